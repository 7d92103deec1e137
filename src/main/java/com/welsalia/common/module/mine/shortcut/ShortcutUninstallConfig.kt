/*
 * Holds three optional, mutable ad position IDs, each null unless set.
 */
package com.welsalia.common.module.mine.shortcut

data class ShortcutUninstallConfig(
    var splashAdPositionId: String? = null,
    var interAdPositionId: String? = null,
    var nativeAdPositionId: String? = null
)

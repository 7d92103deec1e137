package com.welsalia.common.data.bean

/**
 * Every field has a default, so a bare GoodInfo() has id 0 and null details.
 */
data class GoodInfo(
    val id: Long = 0,
    val name: String? = null,
    val sort: Int? = null,
    val displaySwitch: Boolean? = null,
    val discountPrice: Double? = null
)

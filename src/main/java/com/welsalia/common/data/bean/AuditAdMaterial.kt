package com.welsalia.common.data.bean

/**
 * Only material is required; the click target and its type may be absent.
 */
data class AuditAdMaterial(
    /** image url */
    val material: String,
    val materialConf: String? = null,
    /** "0" web page, "1" link */
    val materialConfType: String? = null
)

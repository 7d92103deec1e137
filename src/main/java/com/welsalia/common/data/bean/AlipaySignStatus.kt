package com.welsalia.common.data.bean

/**
 * outTradeNo defaults to null, so AlipaySignStatus() carries no trade number.
 */
data class AlipaySignStatus(val outTradeNo: String? = null)

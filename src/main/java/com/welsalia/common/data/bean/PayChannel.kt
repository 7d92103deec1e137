package com.welsalia.common.data.bean

/**
 * Reordering these entries changes each one's ordinal.
 */
enum class PayChannel { WEPAY, ALIPAY, FUIOU_WEPAY, FUIOU_ALIPAY, HUIFU_ALIPAY, HUIFU_WEPAY }

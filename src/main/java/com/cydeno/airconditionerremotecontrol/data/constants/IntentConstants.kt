/*
 * String keys for values passed between screens, kept in one place so that sender and receiver
 * read the same literal.
 */
package com.cydeno.airconditionerremotecontrol.data.constants

object IntentConstants {
    const val LV_INTENT_BRAND_DATA = "intent_brand_data"
    const val LV_INTENT_HOT_DATA = "intent_hot_data"
    const val LV_INTENT_BRAND_NUM = "intent_brand_num"
    const val LV_INTENT_BRAND_NAME = "intent_brand_name"
    const val LV_INTENT_DIALOG_SHOW = "intent_dialog_show"
    const val LV_INTENT_CHANNEL_NUM = "intent_channel_num"
}

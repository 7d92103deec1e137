/*
 * Constants for ad placements. The first group holds fixed placement IDs for splash, first splash,
 * interstitial, reward and banner slots. The next group holds short switch names for banner,
 * interstitial and reward ads. The rest name the point in each screen where an interstitial or
 * banner can appear.
 */
package com.cydeno.airconditionerremotecontrol.data.constants

object AdConstants {
    const val LV_AD_POSITION_SPLASH = "b680edf3419c5f"
    const val LV_AD_POSITION_FIRST_SPLASH = "b680edf353bea4"

    //插屏广告
    const val LV_AD_POSITION_INTER = "b680edf362817b"

    //激励
    const val LV_AD_POSITION_REWARD = "b680edf382963b"
    /**
     * This banner slot ID has the same format as the IDs above but sits outside their commented
     * groups.
     */
    const val LV_AD_POSITION_BANNER = "b680edf373090d"

    // 横幅
    const val LV_OPEN_RATION_BANNER = "show_bottom_banner"
    // 插屏广告
    const val LV_OPEN_RATION_INTERSTITIAL = "show_interstitial_info"
    // 激励广告
    const val LV_OPEN_RATION_REWARD = "show_reward_info"

    //add ad position id
    const val TV_CONTROLS_INTER = "tv_controls_inter"
    const val FAN_CONTROLS_INTER = "fan_controls_inter"
    const val AIR_CONTROLS_INTER = "air_controls_inter"
    const val AIR_OPEN_RATION_BANNER = "air_open_ration_banner"
    const val HISTORY_OPEN_RATION_BANNER = "history_open_ration_banner"
    //add hardware ad position id
    const val TV_HARDWARE_RATION_BANNER = "tv_hardware_ration_banner"
    const val FAN_HARDWARE_RATION_BANNER = "fan_hardware_ration_banner"
    const val AIR_HARDWARE_RATION_BANNER = "air_hardware_ration_banner"

    /**
     * These interstitial point names cover the evaluate, home tab, home select, history and
     * hardware screens.
     */
    const val LV_EVALUATE_INTER = "lv_evaluate_inter"
    const val HOME_TAB_INTER = "home_tab_inter"
    const val HOME_SELECT_INTER = "home_select_inter"
    const val LV_HISTORY_INTER = "lv_history_inter"
    const val LV_HARDWARE_INTER = "lv_hardware_inter"
}

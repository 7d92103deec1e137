/*
 * Supplies AhzySplashActivity with two splash placement IDs, one interstitial and one reward
 * placement to preload, the layout resource and HomeTabActivity as the navigation target. It also
 * makes the status bar translucent and sets it to light mode.
 */
package com.cydeno.airconditionerremotecontrol.moudle.splash

import android.os.Bundle
import com.welsalia.common.module.AhzySplashActivity
import com.welsalia.topon.TopOnGlobalCallBack
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import statusbar.StatusBarUtil

class SplashActivity : AhzySplashActivity() {
    override fun getPlacementId() = "YOUR_SPLASH_PLACEMENT_ID"

    override fun getPlacementIdOverride(): String {
            return "YOUR_SPLASH_PLACEMENT_ID_OVERRIDE"
        }

    // 预加载 插屏 和 激励
    override fun getPreloadAdConfigs() =
        listOf(
            AhzySplashActivity.PreLoadAdConfig(
                arrayOf(
                    "YOUR_INTERSTITIAL_PLACEMENT_ID"
                ),
                TopOnGlobalCallBack.AdType.INTERSTITIAL
            ),
            AhzySplashActivity.PreLoadAdConfig(
                arrayOf(
                    "YOUR_REWARD_PLACEMENT_ID"
                ),
                TopOnGlobalCallBack.AdType.REWARD
            )
        )

    override fun navigateToMain() {
        // 跳转到你的主页面
        HomeTabActivity.start(this)
    }

    /**
     * Status bar styling runs after super.onCreate, so it is applied once the base setup has
     * finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.applyTranslucent(this)
        StatusBarUtil.applyLightMode(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
}

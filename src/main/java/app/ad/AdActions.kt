/*
 * Contract for ad implementations: show an ad for the application, or apply a demo configuration
 * on an activity.
 */
package app.ad

import android.app.Activity
import android.app.Application
import com.welsalia.common.data.bean.SearchAdResp
import com.welsalia.common.data.bean.SearchDemoConfigResp

open interface AdActions {
    fun showAd(app: Application, searchAdResp: SearchAdResp)
    fun showDemoConfig(activity: Activity, searchDemoConfigResp: SearchDemoConfigResp)
}

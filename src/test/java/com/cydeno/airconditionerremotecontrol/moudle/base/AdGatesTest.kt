package com.cydeno.airconditionerremotecontrol.moudle.base

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.util.AdConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The base fragment's ad gates: reward before an action, and no ads when they are off. */
@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    class HostBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = HostBinding(FrameLayout(inflater.context))
        }
    }

    class HostFragment : MYBaseFragment<HostBinding, BaseViewModel>() {
        private val vm = BaseViewModel(RuntimeEnvironment.getApplication() as Application)
        override fun getViewModel() = vm
    }

    @After
    fun noAds() = AdConfigStore.load(emptyMap())

    private fun host(config: Map<String, Any?>): Pair<FragmentActivity, HostFragment> {
        AdConfigStore.load(config)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun closeControl(activity: FragmentActivity): View? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        return content.findViewWithTag("ad_close")
    }

    @Test
    fun withAdsOffActionsRunAtOnceWithoutAnAd() {
        val (activity, fragment) = host(mapOf("adSwitch" to false, "switches" to mapOf("show_reward_info" to mapOf("enabled" to true))))
        var ran = 0
        fragment.runActionWithAd("show_reward_info") { ran++ }
        fragment.runActionAfterAd("show_reward_info") { ran++ }
        assertEquals(2, ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(closeControl(activity))
        assertTrue(AdConfigStore.isAdRemoved())
    }
}

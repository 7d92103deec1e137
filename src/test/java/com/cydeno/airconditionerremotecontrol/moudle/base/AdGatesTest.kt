/*
 * Hosts a bare MYBaseFragment subclass in a plain FragmentActivity to test its ad gates against
 * configs loaded into AdConfigStore. host() loads the config before the activity and fragment are
 * built, so the fragment sees it from creation. The @After hook loads an empty map to reset the
 * shared store. The tests tell whether an ad overlay is up by looking for a view tagged ad_close
 * in the activity's content.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.User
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
import session.UserPrefs

/** The base fragment's ad gates: reward before an action, and no ads when they are off. */
@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    /**
     * Minimal ViewBinding whose root is a fresh empty FrameLayout; its inflate takes the usual
     * three arguments but ignores the parent and the attach flag.
     */
    class HostBinding(private val root: FrameLayout) : ViewBinding {
        override fun getRoot(): View = root

        companion object {
            @JvmStatic
            fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) = HostBinding(FrameLayout(inflater.context))
        }
    }

    class HostFragment : MYBaseFragment<HostBinding, BaseViewModel>() {
        /**
         * The view model is built directly on the Robolectric application rather than obtained
         * through a ViewModelProvider.
         */
        private val vm = BaseViewModel(RuntimeEnvironment.getApplication() as Application)
        override fun getViewModel() = vm
    }

    @After
    fun noAds() = AdConfigStore.load(emptyMap())

    private fun host(config: Map<String, Any?>): Pair<FragmentActivity, HostFragment> {
        // Loading the config first means the activity and fragment are created with it already in
        // place.
        AdConfigStore.load(config)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        // commitNow attaches the fragment synchronously, so its view exists as soon as host
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    private fun closeControl(activity: FragmentActivity): View? {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Returns null when no view tagged ad_close is in the content, which the tests read as no
        // ad overlay being shown.
        return content.findViewWithTag("ad_close")
    }

    @Test
    fun rewardGatedActionRunsOnlyAfterThePlaceholderRewardAdIsClosed() {
        // adSwitch turns ads on as a whole, and the switches entry enables the show_reward_info
        // placement.
        val (activity, fragment) = host(mapOf("adSwitch" to true, "switches" to mapOf("show_reward_info" to mapOf("enabled" to true))))
        var unlocked = 0
        fragment.runActionWithAd("show_reward_info") { unlocked++ }
        shadowOf(Looper.getMainLooper()).idle()
        val close = closeControl(activity)!!
        assertEquals("关闭", (close as TextView).text)
        // The action must wait: the counter stays 0 while the reward ad's overlay is open.
        assertEquals(0, unlocked)
        close.performClick()
        // Closing the overlay runs the action exactly once and removes the close control.
        assertEquals(1, unlocked)
        assertNull(closeControl(activity))
    }

    @Test
    fun withAdsOffActionsRunAtOnceWithoutAnAd() {
        val (activity, fragment) = host(mapOf("adSwitch" to false, "switches" to mapOf("show_reward_info" to mapOf("enabled" to true))))
        var ran = 0
        fragment.runActionWithAd("show_reward_info") { ran++ }
        fragment.runActionAfterAd("show_reward_info") { ran++ }
        // With adSwitch false, both gates run their action synchronously, before any looper run.
        assertEquals(2, ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(closeControl(activity))
        // The store reports ads as removed even though the placement itself is enabled.
        assertTrue(AdConfigStore.isAdRemoved())
    }

    @Test
    fun vipUserGetsNoAds() {
        val app = RuntimeEnvironment.getApplication()
        // A user saved with mStatus true gets no ads; the finally block clears this user so it
        // does not carry into other tests.
        UserPrefs.saveUser(app, User(mStatus = true))
        try {
            val (activity, fragment) = host(mapOf("adSwitch" to true, "switches" to mapOf("show_reward_info" to mapOf("enabled" to true))))
            var ran = 0
            fragment.runActionWithAd("show_reward_info") { ran++ }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, ran)
            assertNull(closeControl(activity))
        } finally {
            UserPrefs.clearUser(app)
        }
    }
}

/*
 * Covers the base page classes: fragments opened through IntentStarter inside ContainerActivity,
 * and a list page whose TestListViewModel loads each page from a static queue. It also covers the
 * state view for loading, empty and error, EventBus delivery to a view model, and DeviceUtils'
 * device id. TestListViewModel.pages is static, so each list test clears and fills it first. The
 * loading test sets gate and then completes it to let the rows through.
 */
package com.welsalia.base.arch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.welsalia.base.R
import com.welsalia.base.util.DeviceUtils
import com.welsalia.base.util.IntentStarter
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasePagesTest {

    /** Opens the fragment as the app does, from an activity through IntentStarter. */
    private fun openPage(fragment: Class<out Fragment>, extras: (IntentStarter) -> Unit = {}): ContainerActivity {
        // A plain activity launches the page. Its shadow records the intent that startFragment
        // builds, and that intent then starts the ContainerActivity.
        val source = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentStarter.create(source).also(extras).startFragment(fragment)
        val intent: Intent = shadowOf(source).nextStartedActivity
        return Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    }

    /**
     * The fragment that ContainerActivity put in appContent. The !! fails the test if none is
     * there.
     */
    private fun ContainerActivity.page() = supportFragmentManager.findFragmentById(R.id.appContent)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The texts the list shows, after a layout pass: rows, then the load-more footer. */
    private fun shownTexts(activity: Activity): List<String> {
        // A RecyclerView has no children until it is measured and laid out, so this gives it a
        // 1080 by 1920 size first. Rows are TextViews, and any other child is read through its
        // load_more_text.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val child = list.getChildAt(i)
            (child as? TextView ?: child.findViewById(R.id.load_more_text)).text.toString()
        }
    }

    /**
     * Null once the state view has been removed, which the tests take to mean the content is
     * showing.
     */
    private fun stateMessage(activity: Activity) =
        activity.findViewById<View>(R.id.state_view)?.findViewById<TextView>(R.id.state_view_msg)?.text?.toString()

    @Test
    fun fragmentPageGetsTheExtrasAsArguments() {
        // The withData calls chain, so the three typed extras arrive as three arguments.
        val args = openPage(ArgsFragment::class.java) {
            it.withData("intent_brand_name", "Gree").withData("intent_dialog_show", true).withData("intent_brand_num", 2)
        }.page().requireArguments()
        assertEquals("Gree", args.getString("intent_brand_name"))
        assertEquals(true, args.getBoolean("intent_dialog_show"))
        assertEquals(2, args.getInt("intent_brand_num"))
        // A page opened with no extras still gets a Bundle, which its view model reads.
        assertEquals(0, openPage(ArgsFragment::class.java).page().requireArguments().size())
    }

    @Test
    fun listShowsLoadingThenRowsThenNoMoreAfterLoadMore() {
        TestListViewModel.gate = CompletableDeferred()
        // Two pages are queued: two rows, then an empty page that turns loadMore into the no-more
        // footer.
        TestListViewModel.pages.apply { clear(); add(listOf("Gree", "Midea")); add(emptyList()) }
        val activity = openPage(TestListFragment::class.java)
        // The first load is still pending until gate completes, so the loading message shows.
        assertEquals(activity.getString(R.string.state_loading), stateMessage(activity))

        TestListViewModel.gate!!.complete(Unit)
        idle()
        // Once rows arrive, the state view is removed from the hierarchy, not merely hidden.
        assertNull(activity.findViewById(R.id.state_view))
        assertEquals(listOf("Gree", "Midea"), shownTexts(activity))

        (activity.page() as TestListFragment).getViewModel().loadMore()
        idle()
        assertEquals(listOf("Gree", "Midea", activity.getString(R.string.list_no_more)), shownTexts(activity))
    }

    @Test
    fun listWithNoRowsShowsTheEmptyLayout() {
        TestListViewModel.pages.apply { clear(); add(emptyList()) }
        val activity = openPage(TestListFragment::class.java)
        idle()
        assertEquals(activity.getString(R.string.state_empty), stateMessage(activity))
    }

    @Test
    fun failingLoaderShowsTheErrorLayoutAndRetryLoadsAgain() {
        // The null entry makes the first load fail with the message checked below, and the retry
        // takes the next page.
        TestListViewModel.pages.apply { clear(); add(null); add(listOf("Haier")) }
        val activity = openPage(TestListFragment::class.java)
        idle()
        assertEquals("server down", stateMessage(activity))

        activity.findViewById<View>(R.id.state_view_bt_retry).performClick()
        idle()
        assertNull(activity.findViewById(R.id.state_view))
        assertEquals(listOf("Haier"), shownTexts(activity))
    }

    @Test
    fun viewModelReceivesEventsUntilCleared() {
        // A standalone ViewModelStore lets the test clear the view model on demand. clear() calls
        // onCleared, and after that the second post is not received.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory
            .getInstance(RuntimeEnvironment.getApplication())).get(EventViewModel::class.java)
        EventBus.getDefault().post("tab 1")
        store.clear()
        EventBus.getDefault().post("tab 2")
        assertEquals(listOf("tab 1"), viewModel.received)
    }

    @Test
    fun deviceIdIsTheSecureAndroidId() {
        val context = RuntimeEnvironment.getApplication()
        // The shadowed secure settings take the id directly, so the test controls what getDeviceId
        // reads.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        DeviceUtils.cachedDeviceId = ""
        assertEquals("a1b2c3", DeviceUtils.getDeviceId(context))
    }
}

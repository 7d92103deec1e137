/*
 * Walks the home screen's remote flow under Robolectric: a device-kind button opens a brand page
 * in ContainerActivity, and that page opens either brand search or a remote. Robolectric only
 * records started activities, so follow() turns each recorded intent into the next activity, and
 * click() climbs from a label to its nearest clickable ancestor. Other tests cover the side bar's
 * jump and highlight, search filtering with its empty state, and two gates in front of the brand
 * list: a review prompt and, once a review is remembered, an unlock dialog. The @After hook clears
 * the ad config loaded into AdConfigStore.
 */
package com.cydeno.airconditionerremotecontrol.moudle.home

import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.views
import com.cydeno.airconditionerremotecontrol.moudle.home.RemoteTestSupport.texts
import android.app.Activity
import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydeno.airconditionerremotecontrol.R
import com.cydeno.airconditionerremotecontrol.RealTabHost
import com.cydeno.airconditionerremotecontrol.RealTabSpec
import com.cydeno.airconditionerremotecontrol.data.localdata.LocalChannelList
import com.cydeno.airconditionerremotecontrol.moudle.dialog.EvaluationDialog
import com.cydeno.airconditionerremotecontrol.moudle.dialog.UnlockDialog
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.lzj.sidebar.SideBarLayout
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.util.AdConfigStore
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast

/** Home → device kind → brand list (side bar, search) → remote, as a user goes through them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class HomeBrandTest {

    @After
    fun adsOff() = AdConfigStore.load(emptyMap())

    /**
     * Advances the paused main looper by one second of simulated time, so posts delayed by up to
     * that long run too, not only the ones already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Runs the main looper until done holds (list diffs run on their own thread). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds; if the condition never holds it returns quietly and leaves the
        // following asserts to report the failure.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun click(root: View, label: String) {
        // Finds the first shown view whose text equals the label, then climbs parents until one
        // has a click listener; first() throws if no label matches.
        var view: View? = views(root).first { it.isShown && (it as? TextView)?.text?.toString() == label }
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    private fun home(): Pair<HomeTabActivity, View> {
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        idle()
        // The Home tab is selected at start, so the content fragment is the home page.
        return home to home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!.requireView()
    }

    /** Starts the page the activity opened, as the system would, and returns it with its view. */
    private fun follow(from: Activity): Pair<FragmentActivity, View> {
        val intent = shadowOf(from).nextStartedActivity
        // Each step of this flow opens a ContainerActivity; the intent names the fragment it
        // hosts.
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()
        // The hosted page is the first fragment in the container's fragment manager.
        return page to page.supportFragmentManager.fragments.first().requireView()
    }

    private fun list(root: View) = root.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun eachDeviceKindOpensItsBrandListAndABrandOrHotBrandOpensItsRemote() {
        val (home, homeView) = home()
        val kinds = listOf("空调遥控" to "空调", "电视遥控" to "电视", "机顶盒遥控" to "机顶盒", "风扇遥控" to "风扇")
        for ((button, kind) in kinds) {
            click(homeView, button)
            val (brands, brandsView) = follow(home)
            assertTrue(texts(brandsView).contains("选择${kind}品牌"))
            // The A-Z list (under its letter header) for the first two kinds, the hot grid for the others.
            val rows = if (kind == "空调" || kind == "电视") list(brandsView) else brandsView.findViewById(R.id.recyclerViewHot)
            // Letter headers are a single character, so the first text longer than one is a brand
            // name.
            val first = texts(rows).first { it.length > 1 }
            click(rows, first)
            val (_, remoteView) = follow(brands)
            // The remote page shows the brand name followed by the kind word.
            assertTrue("$first$kind", texts(remoteView).contains("$first$kind"))
        }
    }

    @Test
    fun sideBarLetterJumpsToThatLettersFirstBrand() {
        val (home, homeView) = home()
        click(homeView, "空调遥控")
        val (_, brandsView) = follow(home)
        val rows = list(brandsView).layoutManager as LinearLayoutManager
        // Position of the first brand under S, which must start below the visible rows so that the
        // jump has to scroll.
        val firstS = LocalChannelList.airList.indexOfFirst { it.nameWord == "S" }
        assertTrue(firstS > rows.findLastVisibleItemPosition())
        // A letter header heads each group only.
        val shown = texts(list(brandsView))
        val headers = shown.filter { it.length == 1 && it[0] in 'A'..'Z' }
        // No letter header repeats among the rows on screen.
        assertEquals(headers.distinct(), headers)
        // Texts on screen outnumber twice the headers, so brands outnumber the headers they sit
        // under.
        assertTrue(shown.size > 2 * headers.size)

        val bar = brandsView.findViewById<SideBarLayout>(R.id.sidebar)
        // The bar's children run A to Z, so S is child 18.
        val letter = bar.getChildAt("ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf('S'))
        // A DOWN and an UP at the letter's vertical centre select that letter.
        val y = letter.top + letter.height / 2f
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, y, 0))
        // The jump can scroll over several frames, so the list is polled until it is idle.
        waitFor { list(brandsView).scrollState == RecyclerView.SCROLL_STATE_IDLE }
        assertTrue(firstS in rows.findFirstVisibleItemPosition()..rows.findLastVisibleItemPosition())
        assertTrue(texts(list(brandsView)).contains(LocalChannelList.airList[firstS].airName))
        // The bar lights the letter of the first row shown.
        val lit = (0 until bar.childCount).map { bar.getChildAt(it) as TextView }.filter { it.currentTextColor == Color.rgb(0x24, 0x8A, 0xFF) }
        // Exactly one letter is lit, and it is the initial of the first visible row.
        assertEquals(listOf(LocalChannelList.airList[rows.findFirstVisibleItemPosition()].nameWord), lit.map { it.text.toString() })
    }

    @Test
    fun searchFiltersAsTypedShowsTheEmptyStateAndOpensTheRemote() {
        val (home, homeView) = home()
        click(homeView, "空调遥控")
        val (brands, brandsView) = follow(home)
        click(brandsView, "搜索品牌")
        val (search, searchView) = follow(brands)
        val field = searchView.findViewById<EditText>(R.id.et_search)

        val rows = { texts(list(searchView)) }
        // A single typed character already filters, so every row must then contain it.
        field.setText("格")
        waitFor { rows().all { it.contains("格") } }
        assertTrue(rows().contains("格力"))
        assertTrue(rows().all { it.contains("格") })
        assertFalse(texts(searchView).contains("没有找到相关品牌"))

        // A query that matches nothing empties the list and brings up the empty-state text.
        field.setText("无此品牌")
        waitFor { rows().isEmpty() }
        assertTrue(texts(searchView).contains("没有找到相关品牌"))

        // The clear control empties the field and restores the unfiltered list, which is detected
        // by a row without 格.
        click(searchView, "清除")
        waitFor { rows().any { !it.contains("格") } }
        assertEquals("", field.text.toString())

        field.setText("格力")
        // The full name narrows the list to a single row, which then opens its remote.
        waitFor { rows() == listOf("格力") }
        click(list(searchView), "格力")
        val (_, remoteView) = follow(search)
        assertTrue(texts(remoteView).contains("格力空调"))

        for (page in listOf(search, brands)) {
            // Presses the visible back control on the search page and then on the brand page; each
            // press must finish its own page.
            page.window.decorView.let { back -> views(back).first { it.contentDescription == "返回" && it.isShown }.performClick() }
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun withTheReviewGateOnNoKeepsTheListClosedAndAFiveStarReviewOpensItOnce() {
        // Sets the manufacturer and installs the store package that the review prompt is expected
        // to open.
        ShadowBuild.setManufacturer("Xiaomi")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.xiaomi.market" })
        val main = Robolectric.buildActivity(HomeTabActivity::class.java).setup()
        val home = main.get()
        idle()
        // Ads and the lv_evaluate_inter placement are turned on after start but before the first
        // kind button is pressed.
        AdConfigStore.load(mapOf("adSwitch" to true, "switches" to mapOf("lv_evaluate_inter" to mapOf("enabled" to true))))
        val page = home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!
        fun dialog(): View {
            // Each call presses the kind button and expects exactly one EvaluationDialog among the
            // page's child fragments.
            click(page.requireView(), "空调遥控")
            return page.childFragmentManager.fragments.filterIsInstance<EvaluationDialog>().single().requireView()
        }
        /** Yes: the store opens; the user comes back after awayMillis (the prompt reads the wall clock). */
        fun review(awayMillis: Long) {
            click(dialog(), "去好评")
            // The review button must start an intent aimed at the store package.
            assertEquals("com.xiaomi.market", shadowOf(home).nextStartedActivity.`package`)
            // Pausing, waiting and resuming the activity mimic leaving for the store and coming
            // back.
            main.pause()
            idle()
            Thread.sleep(awayMillis)
            main.resume()
            idle()
        }

        // Closing the prompt opens nothing, so the list stays closed.
        dialog().findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertTrue(page.childFragmentManager.fragments.none { it is EvaluationDialog })
        assertNull(shadowOf(home).nextStartedActivity)

        // Coming back at once counts as no review: a toast says so and no list opens.
        review(0)
        assertEquals("未好评", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)

        // After 12 seconds away the review counts: a line from assets/hp.txt is on the clipboard
        // and the brand list opens.
        review(12_000)
        val copied = home.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(home.assets.open("hp.txt").bufferedReader().readLines().contains(copied))
        assertTrue(texts(follow(home).second).contains("选择空调品牌"))
        // Remembered: a later start goes on to the unlock dialog.
        val (again, againView) = home()
        click(againView, "空调遥控")
        // A new home screen now shows UnlockDialog for the same button instead of the prompt, so
        // the review is remembered across activities.
        assertTrue(again.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!.childFragmentManager.fragments.single() is UnlockDialog)
    }

    @Test
    fun withAdsOnTheUnlockDialogsButtonOpensTheListAfterTheReward() {
        val (home, homeView) = home()
        // Only the global switch is on here, with no placement entries.
        AdConfigStore.load(mapOf("adSwitch" to true))
        val page = home.supportFragmentManager.findFragmentById(R.id.realtabcontent)!!
        fun unlock(id: Int) {
            click(homeView, "电视遥控")
            // Each call presses the TV button and taps one control of the single UnlockDialog;
            // either tap must dismiss it.
            page.childFragmentManager.fragments.filterIsInstance<UnlockDialog>().single().requireView().findViewById<View>(id).performClick()
            idle()
            assertTrue(page.childFragmentManager.fragments.none { it is UnlockDialog })
        }
        unlock(R.id.iv_unlock_anim)
        // The animated control closes the dialog without opening the list.
        assertNull(shadowOf(home).nextStartedActivity)
        unlock(R.id.iv_unlock_btn)
        // The button control goes on to the TV brand list, which follow() then opens.
        assertTrue(texts(follow(home).second).contains("选择电视品牌"))
    }
}

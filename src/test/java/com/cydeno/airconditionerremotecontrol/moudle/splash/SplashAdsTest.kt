/*
 * Runs SplashActivity against a local ApiServer that serves the ad config, then checks the
 * counting splash ad and the hand-off to HomeTabActivity. A second test checks that coming back
 * from the background starts SplashActivity with hot_launch set. Both tests leave state behind, so
 * stop() shuts down the server and empties AdConfigStore after each one.
 */
package com.cydeno.airconditionerremotecontrol.moudle.splash

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.net.UrlConfig
import com.cydeno.airconditionerremotecontrol.moudle.main.HomeTabActivity
import com.welsalia.common.R
import com.welsalia.common.util.AdConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.UserPrefs
import stubserver.ApiServer
import java.nio.file.Files
import java.time.Duration

/** The splash ad on cold launch (config from the server replacement) and the hot-launch splash. */
@RunWith(RobolectricTestRunner::class)
class SplashAdsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())
    private var server: ApiServer? = null

    @After
    fun stop() {
        server?.stop()
        AdConfigStore.load(emptyMap())
    }

    /**
     * Collects texts from visible views only, so a hidden parent drops its whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun splashShowsPlaceholderAdCountingDownThenMainScreen() {
        val data = Files.createTempDirectory("server").resolve("server-data.properties")
        // The config the server returns: ads on, with splash_ad enabled and a count of 0.
        Files.write(data, "appConfig={\"adSwitch\":true,\"switches\":{\"splash_ad\":{\"enabled\":true,\"count\":0}}}".toByteArray())
        // The app's requests go to this server's base URL.
        server = ApiServer.start(0, data).also { UrlConfig.setServer(it.base()) }
        UserPrefs.saveAgreement(app)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val container = splash.findViewById<ViewGroup>(R.id.splashAdContainer)
        // The config comes from the server off the main thread. So this waits up to 200 rounds of
        // 25 ms, idling the looper each time, until the ad view is added.
        for (i in 0 until 200) {
            if (container.childCount > 0) break
            Thread.sleep(25)
            looper.idle()
        }
        assertTrue(texts(container).toString(), texts(container).containsAll(listOf("广告", "跳过 5")))
        // Two seconds of looper time take the skip text from 5 to 3, one per second.
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(texts(container).contains("跳过 3"))
        // Four more seconds pass the end of the countdown. By then HomeTabActivity has been
        // started and the splash is finishing.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(HomeTabActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun returningToForegroundOpensHotLaunchSplash() {
        AdConfigStore.load(mapOf("adSwitch" to true, "switches" to mapOf("splash_ad" to mapOf("enabled" to true))))
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        // Stopping the activity, waiting a second and restarting it is the return to the
        // foreground that starts the splash.
        controller.pause().stop()
        looper.idleFor(Duration.ofSeconds(1))
        controller.restart().resume()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("hot_launch", false))
    }
}

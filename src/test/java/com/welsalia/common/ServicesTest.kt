/*
 * Drives AhzyCommon's services in the real application against a local ApiServer whose answers
 * come from a properties file in a temp directory. The tests cover update checks and the update
 * dialog, download and install of the update file, statistics uploads and their retries, and
 * device login with user, goods and payment calls. Each test instance writes the data file, starts
 * the server and points UrlConfig at it, and After stops it. Calls that post to the main thread
 * run in an IO coroutine while the test thread idles the Robolectric main looper, failing after 90
 * seconds.
 */
package com.welsalia.common

import android.app.Activity
import android.os.Looper
import android.view.View
import app.net.NetParams
import app.net.UrlConfig
import com.welsalia.common.module.update.UpdateDialog
import com.welsalia.common.net.AhzyApi
import com.welsalia.retry.RetryManager
import com.welsalia.statistics.StatisticsConfig
import com.welsalia.statistics.StatisticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import stubserver.ApiServer
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

/** The services of AhzyCommon, on the real App, against the server replacement (stubs/stubserver) on a free port. */
@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * A new temp directory per test instance keeps each test's server data separate; update()
     * rewrites this file between checks.
     */
    private val dataFile = Files.createTempDirectory("server").resolve("server-data.properties")
    /**
     * Started as soon as the test instance is built, with no data and port 0; it is a var because
     * the retry tests stop it and start a replacement on the same port.
     */
    private var server = start("", 0)
    private val app = RuntimeEnvironment.getApplication()

    private fun start(data: String, port: Int): ApiServer {
        Files.write(dataFile, data.toByteArray())
        // Every start repoints UrlConfig at the new server's base, so requests built from it reach
        // this server.
        return ApiServer.start(port, dataFile).also { UrlConfig.setServer(it.base()) }
    }

    @After
    fun stop() = server.stop()

    /** Runs block off the main thread while the main looper serves what it posts there. */
    private fun <T> onMainLooper(block: suspend () -> T): T {
        // Dispatchers.IO keeps block off the test thread, which is the main looper's thread under
        // Robolectric, so work block posts to the main thread runs when the loop below idles it.
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        val end = System.currentTimeMillis() + 90_000
        // Alternates idling and a 10 ms sleep until block is done or 90 seconds pass; a block
        // still running then fails the test instead of hanging it.
        while (!result.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        if (!result.isCompleted) fail("still running")
        // runBlocking only collects the finished result and rethrows any exception block raised.
        return runBlocking { result.await() }
    }

    /**
     * Polls check every 20 ms, idling the main looper in between, and fails naming what was
     * awaited once 90 seconds have passed.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 90_000
        while (!check()) {
            if (System.currentTimeMillis() > end) fail("no $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun update(json: String) {
        // json supplies versionCode and the remind or force fields; the content, the download url
        // and installPackageSwitch are the same for every check.
        Files.write(dataFile, "update={$json,\"content\":\"Faster remotes\",\"url\":\"{base}/files/app-update.apk\",\"installPackageSwitch\":true}".toByteArray())
        // The private updateInfo field is reset by reflection, so the next checkUpdate cannot
        // reuse an answer fetched earlier in the test.
        AhzyCommon::class.java.getDeclaredField("updateInfo").apply { isAccessible = true }.set(AhzyCommon, null)
    }

    @Test
    fun newerVersionOffersUpdateWithinRemindCountAndForcedInRange() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The asserts expect versionCode 1 to offer nothing and 2 to show the recommended dialog,
        // which still has a cancel button.
        update("\"versionCode\":1,\"recommendStatus\":true,\"remindCount\":1")
        assertFalse(onMainLooper { AhzyCommon.checkUpdate(activity) })
        update("\"versionCode\":2,\"recommendStatus\":true,\"remindCount\":1")
        assertTrue(onMainLooper { AhzyCommon.checkUpdate(activity) })
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertEquals("Faster remotes", dialog.findViewById<android.widget.TextView>(com.welsalia.common.R.id.updateContent).text)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(com.welsalia.common.R.id.updateCancel).visibility)
        dialog.dismiss()
        // The remind count (1 a day) is used up.
        assertFalse(onMainLooper { AhzyCommon.checkUpdate(activity) })
        // A forced update with both limits at 1 is expected to show even after the remind count is
        // used up, and without a cancel button.
        update("\"versionCode\":2,\"forceStatus\":true,\"lowerLimit\":1,\"upperLimit\":1")
        assertTrue(onMainLooper { AhzyCommon.checkUpdate(activity) })
        val forced = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<View>(com.welsalia.common.R.id.updateCancel).visibility)
    }

    @Test
    fun confirmDownloadsTheFileAndHandsItToTheInstaller() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        update("\"versionCode\":5,\"forceStatus\":true")
        assertTrue(onMainLooper { AhzyCommon.checkUpdate(activity) })
        ShadowDialog.getLatestDialog().findViewById<View>(com.welsalia.common.R.id.updateConfirm).performClick()
        var started: android.content.Intent? = null
        // The download runs after the click, so the application's started activities are polled
        // until the install intent appears.
        waitFor("install") { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals("application/vnd.android.package-archive", started!!.type)
        // The file is named after the version code in the external cache, or in the internal cache
        // when there is none; versionCode 5 gives 5.apk.
        val saved = File(activity.externalCacheDir ?: activity.cacheDir, "5.apk")
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/stubserver/files/app-update.apk")), saved.readBytes())
    }

    @Test
    fun trackedEventReachesServerAndFailedUploadIsRetriedWhenServerIsBack() {
        // Short gaps keep the waits short, and every batch goes out through
        // AhzyCommon.uploadStatistics.
        StatisticsManager.init(app, StatisticsConfig(gapMillSeconds = 100, statisticsHelper = { AhzyCommon.uploadStatistics(it) }))
        RetryManager.init(app, 100)
        AhzyCommon.trackEvent("remote", "click", "power")
        waitFor("upload") { server.kept("statistics").any { it.contains("\"obj\":\"power\"") } }
        val port = server.port()
        // While the server is down the mode event's upload fails; the replacement reuses the old
        // port, so the retried request, still aimed at the old base, reaches it.
        server.stop()
        AhzyCommon.trackEvent("remote", "click", "mode")
        Thread.sleep(1000)
        server = start("", port)
        waitFor("retried upload") { server.kept("statistics").any { it.contains("\"obj\":\"mode\"") } }
    }

    @Test
    fun uploadFailedBeforeARestartIsSentAfterTheNextStart() {
        StatisticsManager.init(app, StatisticsConfig(gapMillSeconds = 100, statisticsHelper = { AhzyCommon.uploadStatistics(it) }))
        RetryManager.init(app, 100)
        val port = server.port()
        server.stop()
        AhzyCommon.trackEvent("remote", "click", "swing")
        Thread.sleep(1000)
        // A new process starts with no retry actions; its start must know the statistics one.
        RetryManager.retryActions.clear()
        server = start("", port)
        (app as AhzyApplication).initApp {}
        waitFor("upload kept from the last run") { server.kept("statistics").any { it.contains("\"obj\":\"swing\"") } }
    }

    @Test
    fun deviceLoginGivesUserAndTokenAndNeedLoginCallsFailWithoutIt() = runBlocking<Unit> {
        // Three goods given out of order with id 3 hidden; the list asserted below is ids 1 then
        // 2.
        Files.write(dataFile, ("goods=[{\"id\":2,\"sort\":2,\"displaySwitch\":true},{\"id\":3,\"displaySwitch\":false}," +
                "{\"id\":1,\"sort\":1,\"displaySwitch\":true}]").toByteArray())
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        var loggedIn: Boolean? = null
        // loggedIn is read right after this call, so the callback is expected to have run by the
        // time loginWithDeviceNum returns.
        AhzyCommon.loginWithDeviceNum { success, _, _ -> loggedIn = success }
        assertEquals(true, loggedIn)
        assertTrue(AhzyCommon.isLoggedIn(app))
        // Login puts a bearer token in the shared NetParams headers used by later calls.
        assertTrue(NetParams.headers["Authorization"].toString().startsWith("Bearer "))
        val user = AhzyCommon.refreshUser(app)!!
        assertEquals(AhzyCommon.getUser(app)!!.packetId, user.packetId)
        assertFalse(AhzyCommon.isVip(app))
        // Shown goods only, by sort; payment answers unpaid, so VIP stays off.
        val goods = AhzyCommon.getGoodList(null, "vip")
        assertEquals(listOf(1L, 2L), goods.map { it.id })
        assertFalse(AhzyCommon.verifyPayment(goods[0], 1))
        assertFalse(AhzyCommon.isVip(app))
        AhzyCommon.clearLoginState()
        assertFalse(AhzyCommon.isLoggedIn(app))
        // With the login state cleared, a direct getUser call must fail with HTTP 401, raised as
        // Retrofit's HttpException.
        try {
            api.getUser()
            fail("user without login")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
    }
}

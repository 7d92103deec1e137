/*
 * Each test writes a properties-style data file and starts the stub server with it. The test then
 * points UrlConfig at the server's base address and builds the API client, and drives a suspend
 * call inside runBlocking. The tests check what the server kept, what it returned, and how an
 * error code becomes an exception plus a bus event. stop() runs after every test and shuts down
 * the server that the test started.
 */
package app.net

import app.network.event.ResponseExceptionEvent
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiServer
import java.nio.file.Files

/** The app's client (AppNetConfig, on the real App) against the server replacement (stubs/stubserver) on a free loopback port. */
@RunWith(RobolectricTestRunner::class)
class AhzyApiTest {
    /**
     * JUnit 4 makes a new instance per test, so each test gets its own temp directory and data
     * file.
     */
    private val dataFile = Files.createTempDirectory("server").resolve("server-data.properties")
    private lateinit var server: ApiServer

    private fun api(data: String): AhzyApi {
        Files.write(dataFile, data.toByteArray())
        // Port 0 lets the server take a free port, and base() then reports the address it chose.
        server = ApiServer.start(0, dataFile)
        UrlConfig.setServer(server.base())
        return AppNetConfig().getAhzyApi()
    }

    /**
     * server is lateinit and assigned only in api(), so a test that never calls api() makes stop()
     * throw UninitializedPropertyAccessException.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun feedbackReachesServerAndIsKept() = runBlocking<Unit> {
        // An empty data file is enough here. Exactly one kept body is expected, and its JSON must
        // contain the content field as sent.
        api("").feedback(Feedback("app", "vivo", "remote stops working", "d1", 3, "me@example"))
        val kept = server.kept("feedback")
        assertEquals(1, kept.size)
        assertTrue(kept[0], kept[0].contains("\"content\":\"remote stops working\""))
    }

    @Test
    fun updateInfoIsWhatTheDataFileHolds() = runBlocking<Unit> {
        // The whole update answer is one property whose value is JSON. The {base} placeholder in
        // url is expected to be replaced with the server's own base address.
        val info = api("update={\"versionCode\":42,\"content\":\"new\",\"forceStatus\":true,\"lowerLimit\":3," +
                "\"recommendStatus\":true,\"remindCount\":2,\"url\":\"{base}/files/app-update.apk\"}")
            .getUpdateInfo("app", "vivo")
        assertEquals(42, info.versionCode)
        assertEquals("new", info.content)
        assertTrue(info.forceStatus)
        assertEquals(3, info.lowerLimit)
        // upperLimit is absent from the stored JSON, so it is expected to come back null.
        assertEquals(null, info.upperLimit)
        assertEquals(2, info.remindCount)
        assertEquals(server.base() + "/files/app-update.apk", info.url)
    }

    /**
     * EventBus subscriber that records each ResponseExceptionEvent it receives; it is registered
     * only for the error test.
     */
    class Events {
        val received = mutableListOf<ResponseExceptionEvent>()

        @Subscribe
        fun onEvent(event: ResponseExceptionEvent) {
            received.add(event)
        }
    }

    @Test
    fun serverErrorCodeBecomesServerExceptionAndPostsEvent() = runBlocking<Unit> {
        val events = Events()
        EventBus.getDefault().register(events)
        try {
            // The data file gives serviceUrl a body plus .code and .msg entries. With code 403,
            // the call is expected to throw a RetrofitException of kind SERVER that carries that
            // code and message.
            api("serviceUrl=\"x\"\nserviceUrl.code=403\nserviceUrl.msg=denied").getServiceUrl()
            // Reached only if the call returns normally.
            fail("no exception")
        } catch (e: RetrofitException) {
            assertEquals(ErrorKind.SERVER, e.kind)
            assertEquals("403", e.response?.code)
            assertEquals("denied", e.response?.msg)
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(events)
        }
        // Exactly one event is expected for the one failed call, and its msg must include the
        // server's message.
        assertEquals(1, events.received.size)
        assertTrue(events.received[0].msg, events.received[0].msg.contains("denied"))
    }
}

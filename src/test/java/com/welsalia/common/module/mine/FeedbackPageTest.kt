package com.welsalia.common.module.mine

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.widget.EditText
import app.net.AhzyConverterFactory
import app.net.UrlConfig
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.base.util.IntentStarter
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.R
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import stubserver.ApiServer
import java.nio.file.Files

/** The feedback page the Mine tab opens, sending to the server replacement (stubs/stubserver). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FeedbackPageTest.ParamsApp::class)
class FeedbackPageTest {
    class ParamsApp : Application(), IAhzyParamsProvider {
        override val appId = "app"
        override val versionCode = 3
        override val isDebug = true
    }

    private lateinit var server: ApiServer

    @Before
    fun start() {
        val dataFile = Files.createTempDirectory("server").resolve("server-data.properties")
        Files.write(dataFile, ByteArray(0))
        server = ApiServer.start(0, dataFile)
        UrlConfig.setServer(server.base())
        val api = object : ApiClient() {
            override fun customizeRetrofit(retrofitBuilder: Retrofit.Builder) {
                retrofitBuilder.addConverterFactory(AhzyConverterFactory.create(moshi))
            }
        }.buildRetrofit(UrlConfig.scheme + "://" + UrlConfig.host + ":" + UrlConfig.port + "/").create(AhzyApi::class.java)
        stopKoin()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module { viewModel { FeedbackViewModel(androidApplication(), api) } })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun emptyFeedbackIsRefusedAndTextReachesServer() {
        val source = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeedbackFragment.start(source)
        val page = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(source).nextStartedActivity).setup().get()
        val submit = page.findViewById<android.view.View>(R.id.btn_feedback_submit)
        submit.performClick()
        idle()
        assertEquals("您的心思我猜不到哦，请直接吩咐吧~", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.et_feedback_content).setText("遥控没反应")
        submit.performClick()
        for (i in 0 until 100) {
            idle()
            if (page.isFinishing) break
            Thread.sleep(50)
        }
        val kept = server.kept("feedback")
        assertEquals(1, kept.size)
        assertTrue(kept[0], kept[0].contains("\"content\":\"遥控没反应\""))
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}

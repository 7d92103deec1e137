/*
 * Shows the consent dialog over a plain activity and checks its three exits. The user agreement
 * link in the message starts ContainerActivity with WebPageFragment and the user URL among its
 * extras. Submit calls the agree callback once and closes only the dialog. Disagree finishes the
 * activity without calling the callback.
 */
package com.welsalia.common.module.policy

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.net.UrlConfig
import com.welsalia.base.arch.ContainerActivity
import com.welsalia.common.R
import com.welsalia.common.module.web.WebPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The consent dialog of the first start: its agreement link, agree and disagree. */
@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun agreementLinkOpensItsPageAndAgreeGoesOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var agreed = 0
        PrivacyPolicy.showPolicyDialog(activity) { agreed++ }
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(R.id.tvMessage)
        val text = message.text as Spanned
        // The link is found by locating its title in the spanned message and taking the single
        // ClickableSpan over its first character, then clicking it as the message view would.
        val link = text.indexOf("《用户协议》")
        text.getSpans(link, link + 1, ClickableSpan::class.java).single().onClick(message)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, page.component!!.className)
        assertEquals(WebPageFragment::class.java.name, page.getStringExtra(ContainerActivity.EXTRA_FRAGMENT_CLASS))
        // The URL is matched against every extra's value, so the test does not depend on the
        // extra's key.
        assertTrue(page.extras!!.keySet().any { page.extras!!.get(it) == UrlConfig.userUrl })

        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        idle()
        assertEquals(1, agreed)
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun disagreeClosesTheApp() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var agreed = 0
        PrivacyPolicy.showPolicyDialog(activity) { agreed++ }
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDisagree).performClick()
        idle()
        assertEquals(0, agreed)
        // Disagreeing must finish the hosting activity, and the agree callback must never run.
        assertTrue(activity.isFinishing)
    }
}

/*
 * Builds the privacy consent text and its dialog. setupMessageText fills a TextView with plain
 * text and two clickable spans. showPolicyDialog shows that text in a dialog that cannot be
 * cancelled, and each of its two buttons dismisses it before running the caller's callback. Each
 * span opens a page through WebPageFragment when tapped: UserAgreementSpan picks the user or
 * privacy URL by urlType, and UrlLinkSpan opens either a given URL or raw content. Both draw
 * without underline, in the theme's colorPrimary unless UrlLinkSpan is given a color.
 */
package com.welsalia.common.module.policy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.net.UrlConfig
import com.welsalia.common.AhzyCommon
import com.welsalia.common.R
import com.welsalia.common.databinding.DialogPrivacyPolicyLayoutBinding
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.util.ConfigUtil
import com.rainy.dialog.bindDialog

object PrivacyPolicy {

    /**
     * urlType 0 selects the user agreement URL; any other value selects the privacy URL.
     */
    fun createUrlSpan(
        context: Context,
        name: String,
        urlType: Int
    ): SpannableString {
        // The span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps text appended at either
        // edge out of the link.
        return SpannableString(name).apply {
            setSpan(
                UserAgreementSpan(urlType, context, name),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * A null color makes the span use the theme's colorPrimary.
     */
    fun createLinkSpan(
        context: Context,
        name: String,
        url: String,
        color: Int?
    ): SpannableString {
        return SpannableString(name).apply {
            setSpan(
                UrlLinkSpan(url, context, name, color),
                0,
                name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setupMessageText(textView: TextView) {
        textView.setLineSpacing(8f, 1f)
        // Without LinkMovementMethod the spans are drawn but taps on them are never dispatched to
        // onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // Assigning text first clears any earlier content, so calling this again does not
        // duplicate the appended parts.
        textView.text = "您点击“同意“即表示您已阅读并同意"
        textView.append(createUrlSpan(textView.context, "《用户协议》", 0))
        textView.append("以及")
        // Type 1 opens the privacy URL and may also register the page listener in
        // UserAgreementSpan.onClick.
        textView.append(createUrlSpan(textView.context, "《隐私政策》", 1))
        textView.append("我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺： \n" +
                        "我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权．我们不会使用您的个人信息用于您未授权的其他途径或目的。")
    }

    fun showPolicyDialog(
        activity: FragmentActivity,
        disAgreeCallback: (() -> Unit)? = null,
        agreeCallback: () -> Unit,
    ) {
        bindDialog<DialogPrivacyPolicyLayoutBinding> {
            setLayoutId(R.layout.dialog_privacy_policy_layout)
            // With back and outside taps disabled, the dialog closes only through one of its two
            // buttons.
            setBackCancel(false)
            setOutsideCancel(false)
            setAction { binding: DialogPrivacyPolicyLayoutBinding, dialog ->
                setupMessageText(binding.tvMessage)
                binding.tvDisagree.setOnClickListener {
                    dialog?.dismiss()
                    // Without a disagree callback the activity is closed
                    disAgreeCallback?.invoke() ?: activity.finish()
                }

                binding.btnSubmit.setOnClickListener {
                    dialog?.dismiss()
                    // Runs only after the dialog is dismissed, so the callback never sees it still
                    // on screen.
                    agreeCallback.invoke()
                }
            }
        }.show(activity)
    }

    class UserAgreementSpan(
        val urlType: Int,
        val context: Context,
        val name: String
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            // Only the privacy link on the "vivo" channel registers a listener, and it is set
            // before the page opens.
            if (urlType == 1 && AhzyCommon.getAppChannel(context) == "vivo") {
                WebPageFragment.setPageListener(PrivacyPolicyWebCallback())
            }
            WebPageFragment.openUrl(
                context,
                if (urlType == 0) UrlConfig.userUrl else UrlConfig.privacyUrl,
                name,
                false,
                null,
                true,
                true
            )
        }

        class PrivacyPolicyWebCallback: WebPageFragment.OnWebPageListener {
            override fun onCountdown(second: Int) {
            }

            /**
             * When the web page closes, the sub-button click count is saved under the key
             * "privacyPolicy".
             */
            override fun onClose() {
                ConfigUtil.saveSubBtnClickNum("privacyPolicy")
            }
        }

        /**
         * Reads colorPrimary on each draw and recycles the TypedArray. If the theme lacks that
         * attribute, the color falls back to green. Any exception is printed, and the paint keeps
         * whatever it held before.
         */
        override fun updateDrawState(ds: TextPaint) {
            try {
                val typedArray = context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.colorPrimary)
                )
                ds.color = typedArray.getColor(0, Color.GREEN)
                typedArray.recycle()
                ds.isUnderlineText = false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    class UrlLinkSpan(
        val url: String,
        val context: Context,
        val name: String,
        val color: Int?
    ) : ClickableSpan() {

        override fun onClick(view: View) {
            // Only these three prefixes load as a URL; a value such as "terms.html" has none and
            // goes to openContent.
            if (
                url.startsWith("http://") ||
                url.startsWith("https://") ||
                url.startsWith("file://")
            ) {
                WebPageFragment.openUrl(
                    context,
                    url,
                    name,
                    false,
                    null,
                    true,
                    true
                )
            } else {
                WebPageFragment.openContent(
                    context,
                    url, name,
                    false,
                    null,
                    true,
                    true
                )
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            try {
                // An explicit color takes priority over the theme, so no TypedArray is read in
                // that case.
                if (color != null) {
                    ds.color = color
                } else {
                    val typedArray = context.obtainStyledAttributes(
                        intArrayOf(android.R.attr.colorPrimary)
                    )
                    ds.color = typedArray.getColor(0, Color.GREEN)
                    typedArray.recycle()
                }
                ds.isUnderlineText = false
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}

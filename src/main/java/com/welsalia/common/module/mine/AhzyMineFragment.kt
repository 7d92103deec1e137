/*
 * Base for the Mine page. When its activity is created, it turns the options menu on or off and
 * writes "V" plus the installed version name into the subclass's text view. The click handlers
 * open the feedback page, a web page at the service URL fetched through the view model, or a
 * two-item dialog that picks one of the agreement pages.
 */
package com.welsalia.common.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import app.net.UrlConfig
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.AhzyCommon
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.web.WebPageFragment

/**
 * The "Mine" page: contact (the service URL the server gives), the feedback page and the
 * agreement pages; provideTextView shows the version.
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : BaseVMFragment<VB, VM>() {

    val mViewModel: VM get() = getViewModel()

    open fun isOptionEnabled(): Boolean = true

    abstract fun provideTextView(): TextView

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(isOptionEnabled())
        val info = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0)
        // If versionName is null, the string template prints it as "Vnull".
        provideTextView().text = "V${info.versionName}"
    }

    fun onClickContact(view: View) {
        // A null or empty URL opens nothing.
        mViewModel.execute { AhzyCommon.fetchServiceUrl() }.onSuccess { url ->
            if (!url.isNullOrEmpty()) WebPageFragment.start(this, url, "联系客服")
        }
    }

    fun onClickFeedback(view: View) {
        FeedbackFragment.start(this)
    }

    fun onClickPrivacyList(view: View) {
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("用户协议", "隐私政策")) { _, which ->
                if (which == 0) WebPageFragment.start(this, UrlConfig.userUrl, "用户协议")
                else WebPageFragment.start(this, UrlConfig.privacyUrl, "隐私政策")
            }
            .show()
    }
}

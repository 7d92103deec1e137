/*
 * In-app web page fragment. The static open helpers put either a URL or HTML content, plus a title
 * and a title flag, into the arguments and start the fragment through IntentStarter. onCreateView
 * builds a vertical layout of an optional title and a WebView that loads the URL or the content. A
 * listener given to setPageListener is taken by the next instance constructed and gets onClose
 * when that instance is destroyed.
 */
package com.welsalia.common.module.web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.IntentStarter

/**
 * In-app web page (agreements, audit ads): a title and a WebView showing a URL or HTML content,
 * opened as a page in the container activity. A listener set before opening hears when it closes.
 */
class WebPageFragment : Fragment() {

    /**
     * Runs at construction: the instance takes the pending listener and clears the static slot, so
     * each listener goes to one page only. An instance the system recreates later gets null unless
     * a new listener was set.
     */
    private val listener = pageListener.also { pageListener = null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val web = WebView(requireContext()).apply {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            val url = args.getString(KEY_URL)
            // A URL wins over content. If neither key is present, an empty HTML string is loaded.
            if (url != null) loadUrl(url) else loadDataWithBaseURL(null, args.getString(KEY_CONTENT) ?: "", "text/html", "utf-8", null)
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The title shows unless the flag is false, and openPage always passes false.
            if (args.getBoolean(KEY_SHOW_TITLE, true)) {
                addView(TextView(context).apply {
                    text = args.getString(KEY_TITLE)
                    textSize = 18f
                    setPadding(32, 24, 32, 24)
                })
            }
            // Height 0 with weight 1 lets the WebView fill whatever space the title leaves.
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs in onDestroy, not onDestroyView, so the listener hears about the close only
        // when the fragment itself is destroyed.
        listener?.onClose()
    }

    interface OnWebPageListener {
        fun onCountdown(second: Int)
        fun onClose()
    }

    companion object {
        private const val KEY_URL = "web_url"
        private const val KEY_CONTENT = "web_content"
        private const val KEY_TITLE = "web_title"
        private const val KEY_SHOW_TITLE = "web_show_title"

        private var pageListener: OnWebPageListener? = null

        /** The listener of the next page opened. */
        fun setPageListener(listener: OnWebPageListener?) {
            pageListener = listener
        }

        fun openUrl(context: Context, url: String, title: String?, fullScreen: Boolean = false, extra: Any? = null, showTitle: Boolean = true, showBack: Boolean = true) {
            open(context, KEY_URL, url, title, showTitle)
        }

        fun openContent(context: Context, content: String, title: String?, fullScreen: Boolean = false, extra: Any? = null, showTitle: Boolean = true, showBack: Boolean = true) {
            open(context, KEY_CONTENT, content, title, showTitle)
        }

        fun openPage(context: Context, url: String) {
            open(context, KEY_URL, url, null, false)
        }

        fun start(fragment: Fragment, url: String, title: String?) {
            open(fragment, KEY_URL, url, title, true)
        }

        private fun open(source: Any, key: String, value: String, title: String?, showTitle: Boolean) {
            IntentStarter.create(source)
                .withData(key, value)
                .withData(KEY_TITLE, title)
                .withData(KEY_SHOW_TITLE, showTitle)
                .startFragment(WebPageFragment::class.java)
        }
    }
}

/*
 * Lays a loading, empty or error view over an activity's or fragment's content, chosen by a
 * PageState, and clears it for the normal state. A Builder holds the component, layouts, ids,
 * background and retry listener, and build() creates the manager. showState asks findHost for the
 * host ViewGroup and a Context, then removeState drops any earlier state view before anything new
 * is added. For a state other than normal, it inflates the matching layout or reuses one from a
 * per-layout cache. bindState then attaches that view and sets its message, its retry button and
 * its click handling.
 */
package app.pagestate

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.welsalia.base.R
import com.welsalia.base.arch.BaseActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import logging.AppLogger

class PageStateManager(private val builder: Builder) {
    /**
     * Keyed by layout resource id, with one inflated view per layout and an initial capacity of
     * three for the three state layouts. Views stay here after removeState detaches them, so a
     * later call with the same layout reuses the view instead of inflating it again.
     */
    private val viewCache = SparseArray<View>(3)

    /**
     * Attaches the state view to the host and fills it in; showState calls this only for states
     * other than normal, after removeState has run.
     */
    private fun bindState(stateContent: View, host: ViewGroup, pageState: PageState) {
        host.addView(stateContent)
        builder.background?.let { stateContent.setBackgroundResource(it) }

        // The layout does not need to contain this TextView; when it is absent, the ?. calls below
        // skip setting the text.
        val tvMsg = stateContent.findViewById<TextView>(R.id.state_view_msg)
        // An explicit message wins over the error's message. Example: message null and error
        // message "timeout" gives "timeout". When both are null the text is not touched, so a
        // reused cached view keeps its earlier text.
        var msg = pageState.message ?: pageState.error?.message
        msg?.let {
            tvMsg?.text = msg
        }

        // bind retry event
        if (pageState.type == PageStateType.ERROR) {
            // The retry listener is bound only for the ERROR type, and only if the layout has this
            // button.
            val btRetry = stateContent.findViewById<View>(R.id.state_view_bt_retry)
            btRetry?.setOnClickListener(builder.onRetryClickListener)
        }

        // bind click
        if (builder.interruptTouchEvent) {
            // Giving the overlay a click listener that does nothing makes it clickable, so it
            // takes taps that would otherwise reach the views beneath it.
            stateContent.setOnClickListener(::onStateClick)
        }
    }

    /**
     * Find who is the cover
     */
    private fun findHost(): Pair<ViewGroup?, Context?>? {

        var host: ViewGroup? = null
        var content: Context? = null

        // For an activity the lookup order is builder.stateContainerId, then appContent, then
        // android.R.id.content. For a fragment it is the fixed appPageStateContainer id (not the
        // builder's), then appContent, then the root view if it is a ViewGroup. Any other
        // component type leaves content null.
        when (val component = builder.component) {
            is BaseActivity -> {
                content = component
                host = component.findViewById(builder.stateContainerId)
                    ?: component.findViewById(R.id.appContent)
                    ?: component.findViewById(android.R.id.content)
            }
            is Fragment -> {
                val view = component.view
                view?.let {
                    host = view.findViewById(R.id.appPageStateContainer)
                        ?: view.findViewById(R.id.appContent)
                        ?: if (view is ViewGroup) view else null
                    // The activity is read only once the fragment has a view, so a fragment
                    // without a view yields a null content.
                    content = component.requireActivity()
                }
            }
        }

        // A null content makes showState log the problem and return without touching any view.
        if (content == null) {
            AppLogger.e("Content is null")
            return null
        } else {
            // A null host also fails this check and throws, so the host!! below is reached only
            // with a non-null host.
            if (host !is FrameLayout && host !is ConstraintLayout && host !is RelativeLayout) {
                throw RuntimeException(
                    builder.component.javaClass.name + ", " + "Host layout must be FrameLayout or ConstraintLayout or RelativeLayout"
                )
            }
        }

        return host!! to content
    }

    /**
     * 移除状态
     */
    private fun removeState(host: ViewGroup?) {
        // Finds the current state view by stateContentId, the id that showState gives every state
        // view it inflates.
        val msgView = host!!.findViewById<View>(builder.stateContentId)
        host.removeView(msgView)
    }

    /**
     * Show state
     */
    @SuppressLint("ResourceType")
    fun showState(pageState: PageState) {

        // find the host
        val (host, content) = findHost(
        ) ?: run {
            AppLogger.e("Can't find host")
            return
        }

        // For NORMAL, the only effect of showState is to remove the existing overlay.
        val silent = PageStateType.NORMAL == pageState.type

        // remove old view
        removeState(host)

        // don't show anything when status is normal
        if (!silent) {

            // inflate new view
            val stateLayoutId = when (pageState.type) {
                // Every type other than LOADING and ERROR, EMPTY included, falls back to the empty
                // layout.
                PageStateType.LOADING -> builder.layoutLoadingId
                PageStateType.ERROR -> builder.layoutErrorId
                else -> builder.layoutEmptyId
            }

            // A cache hit returns the earlier view with its id, listeners and text. A miss
            // inflates with attachToRoot false, leaving bindState to attach the view.
            val view = viewCache[stateLayoutId] ?: run {
                val newView = LayoutInflater
                    .from(content)
                    .inflate(stateLayoutId, host, false)
                // Overwriting the root id lets removeState find this view on the next call,
                // whatever id the layout gave its root.
                newView.id = builder.stateContentId
                viewCache.put(stateLayoutId, newView)
                newView
            }

            bindState(view, host!!, pageState)
        }

    }

    /**
     * The component must be a BaseActivity or a Fragment for findHost to find a host.
     * stateContainerId is read only for activities. The defaults point at the base module's
     * layouts and ids.
     */
    class Builder(
        val component: Any,
        @DrawableRes var background: Int? = null,
        var interruptTouchEvent: Boolean = true,
        var onRetryClickListener: View.OnClickListener,
        @LayoutRes var layoutLoadingId: Int = R.layout.base_layout_loading,
        @LayoutRes var layoutEmptyId: Int = R.layout.base_layout_empty,
        @LayoutRes var layoutErrorId: Int = R.layout.base_layout_error,
        @IdRes var stateContainerId: Int = R.id.appPageStateContainer,
        @IdRes var stateContentId: Int = R.id.state_view
    ) {
        fun build() = PageStateManager(this)
    }

    companion object {
        /**
         * Does nothing; registering it at bindState is what makes the overlay consume clicks.
         */
        private fun onStateClick(view: View) {

        }
    }

}

/*
 * Fragment base that inflates its view binding from the first type argument, runs initView, and
 * observes the view model's page state on the view lifecycle. By default each state is shown
 * through a lazily built PageStateManager. Once the activity exists, the fragment's overridable
 * flags set fullscreen, a translucent or light status bar, and action-bar title visibility and the
 * up button on the host.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.pagestate.PageStateManager
import com.welsalia.base.util.invokeInflate
import statusbar.StatusBarUtil

/**
 * Fragment with a binding inflated from the first type argument and a view model whose page
 * state is shown through PageStateManager; applies its status-bar and title flags to the host.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    val logTag: String get() = javaClass.simpleName

    /**
     * Built on the first page state, when the view already exists.
     */
    private val pageStateManager by lazy { createLayoutConfig().build() }

    abstract fun getViewModel(): VM

    open fun initView(savedInstanceState: Bundle?) {
    }

    open fun isFullScreen(): Boolean = false

    open fun isTitleVisible(): Boolean = true

    open fun isBackEnabled(): Boolean = true

    open fun isBannerHidden(): Boolean = true

    open fun isBackPressHandled(): Boolean = false

    /** When off, the page sets up the status bar itself. */
    open fun isStatusBarEnabled(): Boolean = true

    open fun isTransparentStatusBar(): Boolean = false

    open fun isStatusBarDarkFont(): Boolean = false

    open fun isStatusBarFit(): Boolean = false

    open val retryListener = View.OnClickListener { }

    open fun createLayoutConfig(): PageStateManager.Builder =
        PageStateManager.Builder(this, onRetryClickListener = retryListener)

    open fun onPageStateChanged(pageState: PageState) {
        pageStateManager.showState(pageState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated against container, so layout params come from the parent that
        // hosts the fragment.
        mViewBinding = invokeInflate(this, inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fitsSystemWindows is set only when the status bar is managed here and isStatusBarFit is
        // on; with isStatusBarEnabled off, none of the status-bar flags apply.
        if (isStatusBarEnabled() && isStatusBarFit()) {
            view.fitsSystemWindows = true
        }
        // initView runs before the observation, so subclass views are ready for the first state.
        initView(savedInstanceState)
        // viewLifecycleOwner ends the observation when the view is destroyed, and a recreated view
        // observes again.
        getViewModel().getPageState().observe(viewLifecycleOwner) { onPageStateChanged(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        if (isFullScreen()) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (isStatusBarEnabled()) {
            // Translucency and dark font are applied independently, so both can be on at once.
            if (isTransparentStatusBar()) StatusBarUtil.applyTranslucent(activity)
            if (isStatusBarDarkFont()) StatusBarUtil.applyLightMode(activity)
        }
        (activity as? AppCompatActivity)?.supportActionBar?.let {
            if (isTitleVisible()) it.show() else it.hide()
            it.setDisplayHomeAsUpEnabled(isBackEnabled())
        }
    }

    fun popBack() {
        // Does nothing when the fragment is not attached, because activity is then null.
        activity?.onBackPressed()
    }
}

/*
 * Activity base that inflates its view binding from the first type argument, sets it as the
 * content, and lets subclasses prepare views in initView. It then observes the view model's page
 * state, passing each state to onPageStateChanged, which by default shows it through a
 * PageStateManager built from createLayoutConfig.
 */
package com.welsalia.base.arch

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.pagestate.PageStateManager
import com.welsalia.base.util.invokeInflate

/**
 * Activity with a binding inflated from the first type argument and a view model whose page
 * state is shown through PageStateManager.
 */
abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {

    lateinit var mViewBinding: VB

    /**
     * Lazy, so the manager is built on the first page state, after initView and after subclass
     * overrides of createLayoutConfig are in place.
     */
    private val pageStateManager by lazy { createLayoutConfig().build() }

    abstract fun getViewModel(): VM

    open fun initView(savedInstanceState: Bundle?) {
    }

    open val retryListener = View.OnClickListener { }

    open fun createLayoutConfig(): PageStateManager.Builder =
        PageStateManager.Builder(this, onRetryClickListener = retryListener)

    open fun onPageStateChanged(pageState: PageState) {
        pageStateManager.showState(pageState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = invokeInflate(this, layoutInflater)
        setContentView(mViewBinding.root)
        initView(savedInstanceState)
        // Observation starts after initView, so subclass views exist before the first state
        // arrives.
        getViewModel().getPageState().observe(this) { onPageStateChanged(it) }
    }
}

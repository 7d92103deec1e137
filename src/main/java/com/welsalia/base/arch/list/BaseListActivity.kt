/*
 * Activity counterpart of BaseListFragment. initView hands the root view, view model and adapter
 * to a ListPage, which wires the RecyclerView, pull-to-refresh and load-more footer. Page states
 * go through ListPage first, and only those meant for the overlay reach the base class.
 */
package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.ItemClickListener
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 * Activity page over a BaseListViewModel, the same list as BaseListFragment.
 */
abstract class BaseListActivity<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMActivity<VB, VM>(), ItemClickListener<T> {

    /**
     * Null until initView runs; states arriving earlier are dropped by the safe call in
     * onPageStateChanged.
     */
    private var listPage: ListPage<T>? = null

    abstract fun getAdapter(): CommonAdapter<T>

    open fun isPullToRefresh(): Boolean = true

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    /**
     * Retry on the error overlay restarts from the first page.
     */
    override val retryListener = View.OnClickListener { getViewModel().fetch() }

    override fun onItemClick(itemView: View, view: View, item: T, position: Int) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = getAdapter()
        // An adapter that already has a click listener keeps it.
        if (adapter.onItemClickListener == null) {
            adapter.onItemClickListener = this
        }
        listPage = ListPage(mViewBinding.root, getViewModel(), adapter, isPullToRefresh(), getLoadMoreType()).also {
            it.observe(this, adapter)
        }
    }

    override fun onPageStateChanged(pageState: PageState) {
        // Load-more and previous-page states return null here and never reach the overlay.
        listPage?.pageStateOf(pageState)?.let { super.onPageStateChanged(it) }
    }
}

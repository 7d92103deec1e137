package com.welsalia.base.arch.list

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.ItemClickListener
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreType

/**
 * Fragment page over a BaseListViewModel: rows in `recyclerView`, pull to refresh, load more, and
 * the loading / empty / error states (retry fetches again). A tap on a row goes to onItemClick.
 * Subclasses start loading with getViewModel().fetch().
 */
abstract class BaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseVMFragment<VB, VM>(), ItemClickListener<T> {

    private var listPage: ListPage<T>? = null

    abstract fun getAdapter(): CommonAdapter<T>

    open fun isPullToRefresh(): Boolean = true

    open fun getLoadMoreType(): LoadMoreType = LoadMoreType.AUTO

    override val retryListener = View.OnClickListener { getViewModel().fetch() }

    override fun onItemClick(itemView: View, view: View, item: T, position: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = getAdapter()
        if (adapter.onItemClickListener == null) {
            adapter.onItemClickListener = this
        }
        listPage = ListPage(view, getViewModel(), adapter, isPullToRefresh(), getLoadMoreType()).also {
            it.observe(viewLifecycleOwner, adapter)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPageStateChanged(pageState: PageState) {
        listPage?.pageStateOf(pageState)?.let { super.onPageStateChanged(it) }
    }
}

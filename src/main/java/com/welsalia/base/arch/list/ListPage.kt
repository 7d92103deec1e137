/*
 * Wires a RecyclerView to a BaseListViewModel. The rows adapter is followed by a one-row footer,
 * unless load-more is NONE, and with AUTO a scroll listener asks for the next page at the end of
 * the list. Each data update is submitted as a new list. Page states with MORE or PRE load type
 * drive only the footer, and all others stop the refresh spinner, hide the footer and go on to the
 * overlay.
 */
package com.welsalia.base.arch.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welsalia.base.R
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.loadmore.LoadMoreState
import com.welsalia.base.arch.list.loadmore.LoadMoreType
import ui.binding.setLoadMoreProgress
import ui.binding.setLoadMoreText

/**
 * The list part shared by BaseListFragment and BaseListActivity: the RecyclerView `recyclerView`
 * with the rows and a load-more footer, the optional SwipeRefreshLayout `refreshLayoutView`, and
 * the split of the view model's page states between the page overlay and the footer.
 */
internal class ListPage<T>(
    root: View,
    private val viewModel: BaseListViewModel<T>,
    adapter: CommonAdapter<T>,
    pullToRefresh: Boolean,
    private val loadMoreType: LoadMoreType
) {
    /**
     * A tap on the footer in error state calls loadMore again.
     */
    private val footer = FooterAdapter { viewModel.loadMore() }
    /**
     * Optional; without this view, pull-to-refresh and the spinner reset are skipped.
     */
    private val refreshLayout: SwipeRefreshLayout? = root.findViewById(R.id.refreshLayoutView)

    init {
        val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
        // A layout manager set in XML is kept; otherwise a vertical list is used.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(root.context)
        }
        // With NONE there is no footer, so footer states are tracked but never shown.
        recyclerView.adapter = if (loadMoreType == LoadMoreType.NONE) adapter else ConcatAdapter(adapter, footer)
        if (loadMoreType == LoadMoreType.AUTO) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // itemCount includes the footer row when it is shown. With 20 rows and a
                    // visible footer there are 21 items, so loading fires when position 20 becomes
                    // visible; without the footer it fires at 19. Upward scrolls (dy ≤ 0) and a
                    // false canLoadMore do nothing.
                    if (dy > 0 && manager.findLastVisibleItemPosition() >= manager.itemCount - 1 && viewModel.canLoadMore()) {
                        viewModel.loadMore()
                    }
                }
            })
        }
        // Refresh also restarts through the view model, and pageStateOf turns the spinner off once
        // a non-loading state arrives.
        refreshLayout?.isEnabled = pullToRefresh
        refreshLayout?.setOnRefreshListener { viewModel.refresh() }
    }

    fun observe(owner: LifecycleOwner, adapter: CommonAdapter<T>) {
        // Copies the list because ListAdapter ignores a submit of the same instance, so an
        // in-place change to the view model's list would not be redrawn.
        viewModel.dataLiveData.observe(owner) { adapter.submitList(ArrayList(it)) }
    }

    /** Returns the state the page overlay shows; paging states go to the footer and leave it as it is. */
    fun pageStateOf(pageState: PageState): PageState? {
        // Paging results map to the footer: LOADING shows progress, NORMAL finished, EMPTY end of
        // list and ERROR a retry footer.
        if (pageState.loadType == LoadType.MORE || pageState.loadType == LoadType.PRE) {
            footer.state = when (pageState.type) {
                PageStateType.LOADING -> LoadMoreState.STATE_LOADING
                PageStateType.NORMAL -> LoadMoreState.STATE_FINISHED
                PageStateType.EMPTY -> LoadMoreState.STATE_END
                PageStateType.ERROR -> LoadMoreState.STATE_ERROR
            }
            return null
        }
        // The refresh spinner stays on only while loading.
        if (pageState.type != PageStateType.LOADING) {
            refreshLayout?.isRefreshing = false
        }
        // A first-page or refresh state hides the footer, so a stale end or error footer does not
        // survive a reload.
        footer.state = LoadMoreState.STATE_NONE
        return pageState
    }

    private class FooterAdapter(private val retry: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var state = LoadMoreState.STATE_NONE
            set(value) {
                // Whether the footer row was shown before this change decides which notification
                // fits.
                val shown = field != LoadMoreState.STATE_NONE
                field = value
                when {
                    // A footer that was shown and goes to NONE is removed. Shown to another state
                    // is changed in place, and hidden to a state is inserted. NONE to NONE
                    // notifies nothing.
                    value == LoadMoreState.STATE_NONE -> if (shown) notifyItemRemoved(0)
                    shown -> notifyItemChanged(0)
                    else -> notifyItemInserted(0)
                }
            }

        override fun getItemCount() = if (state == LoadMoreState.STATE_NONE) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.base_layout_load_more, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            setLoadMoreProgress(holder.itemView.findViewById<ProgressBar>(R.id.load_more_progress), state)
            setLoadMoreText(holder.itemView.findViewById<TextView>(R.id.load_more_text), state)
            // A tap retries only in the error state, and the footer's own state is read at tap
            // time.
            holder.itemView.setOnClickListener { if (state == LoadMoreState.STATE_ERROR) retry() }
        }
    }
}

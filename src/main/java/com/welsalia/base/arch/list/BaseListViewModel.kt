/*
 * Keeps a paged list in a ViewModel and drives its loading through four load types: fetch,
 * refresh, more and previous. Each entry point first sets the index fields, then loadData runs the
 * flow from getFlow, marks loading on start and clears it in the finally step. The result is
 * routed by load type to the replace, refresh, append or prepend handler. These update dataList,
 * the page counter and the no-more-data flag, publish the list through dataLiveData and post a
 * PageState; canLoadMore reads both flags to gate further requests.
 */
package com.welsalia.base.arch.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.LoadType
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType
import com.welsalia.base.coroutine.CoroutineFlow
import logging.AppLogger

/**
 * @param <T> Data type
 */
abstract class BaseListViewModel<T>(application: Application) : BaseViewModel(application), PageLoader<T> {
    /** 数据源  */
    val dataList: MutableList<T> = ArrayList()
    /** 当前数据个数  */
    protected var startIndex = 0
    /** 当前数据页码  */
    protected var pageIndex = 0
    /** 上一个页的页码  */
    protected var previousPageIndex = 0
    /**
     * Set true by an empty fetch, more or previous result; cleared by any non-empty result and by
     * an empty refresh.
     */
    private var noMoreData = false
    /**
     * Read by canLoadMore; true from the start step of loadData until its finally step.
     */
    private var loading = false
    /** UI 数据源  */
    val dataLiveData: MutableLiveData<List<T>> = MutableLiveData()

    /**
     * 空数据
     */
    val emptyLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * 刷新
     */
    open fun refresh() {
        // pageIndex is left as is here; refreshData sets it to 1 only when the refresh returns
        // items.
        startIndex = 0
        previousPageIndex = 0
        loadData(LoadType.REFRESH)
    }

    /**
     * 对象是否加载中
     *
     * @return true 对象正在加载 false 对象加载完毕
     */
    open fun isLoading(): Boolean {
        return loading
    }

    open fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * 是否可以加载更多
     */
    // 状态：是否正在加载   是否有更多数据
    open fun canLoadMore(): Boolean {
        synchronized(this) {
            // Example: after an empty MORE result noMoreData is true, so this stays false until a
            // non-empty load or an empty refresh clears it.
            return !noMoreData && !isLoading()
        }
    }

    /**
     * 设置对象是否已加载完毕
     */
    fun setNoMoreData(noMoreData: Boolean) {
        this.noMoreData = noMoreData
    }

    /**
     * 是否为空数据
     *
     * @param list
     * @return true 为空 ， false 非空
     */
    fun isEmptyList(list: List<T>?): Boolean {
        return list == null || list.size == 0
    }

    /**
     * 请求数据
     *
     * @param loadType
     * @return
     */
    open fun loadData(loadType: LoadType): CoroutineFlow<List<T>> {
        // Loading previous from page 1 sets both page fields to -1 before the request is built.
        if (loadType == LoadType.PRE && pageIndex == 1) {
            pageIndex = -1
            previousPageIndex = -1
        }
        // The finally step clears the loading flag, so canLoadMore can return true again after
        // either outcome.
        return execute { getFlow() }
                .onStart {
                    synchronized(this) {
                        this@BaseListViewModel.setLoading(true)
                    }
                    this@BaseListViewModel.onLoadStart(loadType)
                }
                .onSuccess {
                    onLoadSuccess(it, loadType)
                }
                .onError {
                    onLoadFail(it, loadType)
                }
                .onFinally {
                    synchronized(this) {
                        this@BaseListViewModel.setLoading(false)
                    }
                }
    }

    /**
     * @param previousList 旧对象
     * @param currentList 新对象
     */
    fun onDataCompared(previousList: List<T>, currentList: List<T>) {
    }

    /**
     * 首次加载数据
     */
    open fun fetch() {
        startIndex = 0
        previousPageIndex = 0
        pageIndex = 0
        loadData(LoadType.FETCH)
    }

    /**
     * 加载更多
     */
    open fun loadMore() {
        // startIndex becomes the current item count, e.g. 20 after one page of 20; pageIndex
        // itself moves only when appendData receives items.
        previousPageIndex = pageIndex
        startIndex = dataList.size
        loadData(LoadType.MORE)
    }

    /**
     * 加载前一页数据
     */
    open fun loadPrevious() {
        previousPageIndex = pageIndex
        startIndex = dataList.size
        loadData(LoadType.PRE)
    }

    /**
     * 加载首页数据
     */
    override fun fetchFirstPage() {
        fetch()
    }

    fun onLoadStart(loadType: LoadType) {
        AppLogger.d("onLoadStart:" + hashCode() + " loadType " + loadType + " mPagetIndex " + previousPageIndex + " mStartIndex " + startIndex)
        when (loadType) {
            LoadType.FETCH -> getPageState()
                .setValue(PageState(PageStateType.LOADING).withLoadType(LoadType.FETCH))
            // Refresh posts NORMAL rather than LOADING, unlike the other three load types.
            LoadType.REFRESH -> getPageState().setValue(
                PageState(PageStateType.NORMAL).withLoadType(LoadType.REFRESH)
            )
            LoadType.MORE -> getPageState().setValue(PageState(PageStateType.LOADING).withLoadType(LoadType.MORE))
            LoadType.PRE -> getPageState().setValue(PageState(PageStateType.LOADING).withLoadType(LoadType.PRE))
        }
    }

    open fun onLoadSuccess(items: List<T>?, loadType: LoadType) {
        AppLogger.d("onLoadSuccess:@%s loadType %s datasize %s", hashCode(), loadType, items!!.size)
        val empty = isEmptyList(items)
        when (loadType) {
            // After items!! above, items is smart-cast to non-null, so the handlers get it as
            // List<T>.
            LoadType.FETCH -> replaceData(items, empty)
            LoadType.REFRESH -> refreshData(items, empty)
            LoadType.MORE -> appendData(items, empty)
            LoadType.PRE -> prependData(items, empty)
        }
    }

    open fun onLoadFail(throwable: Throwable?, loadType: LoadType) {
        AppLogger.e(throwable, "onLoadFail:@%s loadType %s fail", hashCode(), loadType)
        getPageState().setValue(
            PageState(PageStateType.ERROR, error = throwable).withLoadType(loadType)
        )
    }

    /**
     * @param items
     * @param emptyList 数据是否为空
     */
    open fun replaceData(items: List<T>, emptyList: Boolean) {
        if (emptyList) {
            dataList.clear()
            notifyDataChanged()
            // An empty first page leaves nothing more to load, so canLoadMore returns false.
            setNoMoreData(true)
            getPageState().setValue(PageState(PageStateType.EMPTY).withLoadType(LoadType.FETCH))
        } else {
            setNoMoreData(false)

            dataList.clear()
            insertData(items)
            notifyDataChanged()
            pageIndex++
            getPageState().setValue(PageState(PageStateType.NORMAL).withLoadType(LoadType.FETCH))
        }
    }

    open fun refreshData(items: List<T>, emptyList: Boolean) {
        if (emptyList) {
            dataList.clear()
            notifyDataChanged()
            // An empty refresh still leaves loading more allowed, unlike an empty fetch.
            setNoMoreData(false)
            getPageState().setValue(PageState(PageStateType.EMPTY).withLoadType(LoadType.REFRESH))
        } else {
            dataList.clear()
            insertData(items)
            setNoMoreData(false)

            notifyDataChanged()
            // The counter restarts at 1, matching a first fetch that goes from 0 to 1.
            pageIndex = 1
            getPageState().setValue(PageState(PageStateType.NORMAL).withLoadType(LoadType.REFRESH))
        }
    }

    open fun appendData(items: List<T>, emptyList: Boolean) {
        // An empty page leaves dataList and pageIndex unchanged and only blocks further loads.
        if (emptyList) {
            setNoMoreData(true)
            getPageState()
                .setValue(PageState(PageStateType.EMPTY).withLoadType(LoadType.MORE))
        } else {
            setNoMoreData(false)
            insertData(items)
            pageIndex++
            notifyDataChanged()
            getPageState().setValue(PageState(PageStateType.NORMAL).withLoadType(LoadType.MORE))
        }
    }

    open fun prependData(items: List<T>, emptyList: Boolean) {
        if (emptyList) {
            setNoMoreData(true)
            getPageState()
                .setValue(PageState(PageStateType.EMPTY).withLoadType(LoadType.PRE))
        } else {
            setNoMoreData(false)
            // Items go in at index 0 in their given order, e.g. [a, b] before [c, d] gives [a, b,
            // c, d].
            insertData(items, true)
            pageIndex--
            getPageState()
                .setValue(PageState(PageStateType.NORMAL).withLoadType(LoadType.PRE))
            notifyDataChanged()
        }
    }


    open fun insertData(items: List<T>, insertHeaderPosition: Boolean = false) {
        if (insertHeaderPosition)
            dataList.addAll(0, items)
        else
            dataList.addAll(items)
    }

    fun notifyDataChanged() {
        // Passes dataList itself rather than a copy; setValue must be called on the main thread.
        dataLiveData.setValue(this@BaseListViewModel.dataList)
    }
}

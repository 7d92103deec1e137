package com.welsalia.base.arch

enum class PageStateType { NORMAL, LOADING, EMPTY, ERROR }

/** FETCH: first page; REFRESH: pull to refresh; MORE: next page; PRE: previous page. */
enum class LoadType { FETCH, REFRESH, MORE, PRE }

/**
 * What the page shows: content, loading, empty or error (with the error's message), and for
 * which kind of load.
 */
data class PageState(
    val type: PageStateType,
    val message: String? = null,
    val error: Throwable? = null,
    var loadType: LoadType? = null
) {
    fun withLoadType(loadType: LoadType): PageState = apply { this.loadType = loadType }
}

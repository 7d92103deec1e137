package com.welsalia.base.arch.list

/**
 * Source of a paged list: getFlow loads the current page (the view model's indices say which),
 * fetchFirstPage starts over.
 */
interface PageLoader<T> {
    fun fetchFirstPage()

    suspend fun getFlow(): List<T>
}

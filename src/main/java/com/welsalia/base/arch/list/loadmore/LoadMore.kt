package com.welsalia.base.arch.list.loadmore

/** What the load-more footer shows: nothing, loading, page loaded, failed (tap retries), no more. */
enum class LoadMoreState { STATE_NONE, STATE_LOADING, STATE_FINISHED, STATE_ERROR, STATE_END }

/** NONE: the list never loads more; AUTO: the next page loads when the last row shows. */
enum class LoadMoreType { NONE, AUTO }

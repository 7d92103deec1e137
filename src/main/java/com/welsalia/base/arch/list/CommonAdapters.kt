package com.welsalia.base.arch.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.welsalia.base.arch.list.adapter.CommonAdapter

/** A CommonAdapter with one row layout; rows are the same when their items are equal. */
fun <T> createCommonAdapter(variableId: Int, layoutId: Int): CommonAdapter<T> =
    object : CommonAdapter<T>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }, variableId) {
        override fun getItemLayoutId(viewType: Int) = layoutId
    }

package com.cydeno.airconditionerremotecontrol.common

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Diff callbacks for the list adapters: items are the same, and unchanged, when they are equal.
 */
object ListHelper {
    /**
     * Identity is full equality, so an edited item counts as removed and inserted, not changed in
     * place.
     */
    fun <T> getSimpleItemCallback(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any) = oldItem == newItem
    }
}

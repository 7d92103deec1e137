/*
 * Reports a tap on a list row's child view, with the bound item and its position.
 */
package app.recycler

import android.view.View

interface ItemClickListener<in T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}

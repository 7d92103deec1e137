/*
 * Long-press counterpart of ItemClickListener that returns a Boolean to its caller.
 */
package app.recycler

import android.view.View

interface ItemLongClickListener<in T> {
    fun onItemLongClick(itemView: View, view: View, item: T, position: Int): Boolean
}

/*
 * RecyclerView ListAdapter whose rows are data-binding layouts. Subclasses choose the layout per
 * view type. onBindViewHolder sets the row's item on the variable id, binds immediately, and
 * forwards taps to onItemClickListener with the item and the holder's current position.
 */
package com.welsalia.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.recycler.ItemClickListener

/**
 * itemView is the binding's root, so clicks and layout params apply to the inflated layout.
 */
class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * List adapter over data-binding rows: each row's layout comes from getItemLayoutId, its item is
 * bound to the variable variableId, and a tap on the row goes to onItemClickListener.
 */
abstract class CommonAdapter<T>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val variableId: Int,
    var onItemClickListener: ItemClickListener<T>? = null
) : ListAdapter<T, BindingViewHolder>(diffCallback) {

    abstract fun getItemLayoutId(viewType: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context), getItemLayoutId(viewType), parent, false
            )
        )

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The item is captured at bind time, and a later tap reports this item.
        val item = getItem(position)
        (holder.binding as? ViewDataBinding)?.run {
            setVariable(variableId, item)
            // Binds now, not on the next frame, so a recycled row never shows its previous item.
            executePendingBindings()
        }
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so it follows moves and is
            // RecyclerView.NO_POSITION (-1) if the row has been removed.
            onItemClickListener?.onItemClick(holder.itemView, it, item, holder.bindingAdapterPosition)
        }
    }
}

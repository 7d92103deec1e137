/*
 * Test doubles for the arch base classes. A binding builds a FrameLayout holding a RecyclerView in
 * code, and a row binding wraps a bare TextView. Two fragments get their view models through the
 * application's AndroidViewModelFactory, and a view model records the events it receives. The list
 * view model answers each load from a companion queue of pages and an optional gate. That state is
 * shared by every instance and carries over between view models, so it has to be filled before the
 * list fragment's initView starts the first fetch.
 */
package com.welsalia.base.arch

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welsalia.base.R
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import com.welsalia.base.arch.list.adapter.BindingViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import kotlinx.coroutines.CompletableDeferred
import org.greenrobot.eventbus.Subscribe

/** A page layout as the app's list pages have it: a FrameLayout holding `recyclerView`. */
class TestPageBinding(private val root: FrameLayout) : ViewBinding {
    override fun getRoot() = root

    companion object {
        /**
         * JvmStatic exposes inflate as a static method, matching the static
         * inflate(LayoutInflater, ViewGroup, boolean) shape of generated bindings; parent and
         * attach are ignored, so the layout is never attached here.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            TestPageBinding(FrameLayout(inflater.context).apply {
                // The RecyclerView gets R.id.recyclerView so code that looks the list up by that
                // id finds it in this programmatic layout.
                addView(RecyclerView(inflater.context).apply { id = R.id.recyclerView })
            })
    }
}

/**
 * Row binding whose root is the TextView itself; the list fragment's adapter writes each item's
 * string straight into it.
 */
class TestRowBinding(private val root: TextView) : ViewBinding {
    override fun getRoot() = root
}

class ArgsFragment : BaseVMFragment<TestPageBinding, BaseViewModel>() {
    /**
     * Built through the activity application's AndroidViewModelFactory and scoped to this
     * fragment, so BaseViewModel receives its Application argument.
     */
    override fun getViewModel(): BaseViewModel = ViewModelProvider(
        this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    ).get(BaseViewModel::class.java)
}

/** Pages of rows by page index; the first load waits for gate, a page of null fails. */
class TestListViewModel(application: Application) : BaseListViewModel<String>(application) {
    override suspend fun getFlow(): List<String> {
        // If a test set gate, the load suspends until the test completes it; clearing it right
        // after means only the first load waits.
        gate?.await()
        gate = null
        // Each call consumes the front entry, so pages [a, b] answer the first load with a and the
        // next with b; an empty queue throws IndexOutOfBoundsException.
        val page = pages.removeAt(0)
        return page ?: throw IllegalStateException("server down")
    }

    companion object {
        var gate: CompletableDeferred<Unit>? = null
        val pages = ArrayList<List<String>?>()
    }
}

class TestListFragment : BaseListFragment<TestPageBinding, TestListViewModel, String>() {
    /**
     * Rows are plain strings, so item identity and contents are both string equality; a changed
     * string counts as one row removed and another inserted.
     */
    private val adapter = object : CommonAdapter<String>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }, 13) {
        // Layout id 0 goes with the overridden onCreateViewHolder below, which builds each row
        // view in code.
        override fun getItemLayoutId(viewType: Int) = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BindingViewHolder(TestRowBinding(TextView(parent.context)))

        override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
            // The adapter's own binding runs first; the text is set afterwards so the row shows
            // the string at that position.
            super.onBindViewHolder(holder, position)
            (holder.binding.root as TextView).text = getItem(position)
        }
    }

    override fun getAdapter() = adapter

    override fun isPullToRefresh() = false

    override fun getViewModel(): TestListViewModel = ViewModelProvider(
        this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
    ).get(TestListViewModel::class.java)

    override fun initView(savedInstanceState: Bundle?) {
        // The first load starts from initView, so pages and gate must be set before the fragment
        // reaches it.
        getViewModel().fetch()
    }
}

class EventViewModel(application: Application) : BaseViewModel(application) {
    val received = ArrayList<String>()

    /**
     * Answers true to the base class's event bus check; onEvent, marked Subscribe, appends every
     * String event it receives to received, in delivery order.
     */
    override fun isRegisterEventBus() = true

    @Subscribe
    fun onEvent(event: String) {
        received.add(event)
    }
}

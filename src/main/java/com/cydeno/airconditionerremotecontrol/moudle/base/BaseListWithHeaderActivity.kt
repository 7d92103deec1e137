/*
 * Puts an optional subclass header into the collapsing toolbar layout. Pull-to-refresh works only
 * while the app bar is fully expanded.
 */
package com.cydeno.airconditionerremotecontrol.moudle.base

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.google.android.material.appbar.AppBarLayout
import com.cydeno.airconditionerremotecontrol.databinding.ActivityBaseListWithHeaderBinding

abstract class BaseListWithHeaderActivity<VM : BaseListViewModel<T>, T> :
    BaseListActivity<ActivityBaseListWithHeaderBinding, VM, T>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A null header leaves the toolbar layout untouched.
        getHeaderView()?.let { headerView ->
            mViewBinding.toolbarLayout.addView(headerView)
        }
        // The offset is 0 when fully expanded and negative while collapsing, e.g. -40 disables
        // refresh so a downward drag expands the bar first.
        mViewBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            mViewBinding.refreshLayoutView.setEnabled(verticalOffset >= 0)
        })
    }

    abstract fun getHeaderView(): View?

}

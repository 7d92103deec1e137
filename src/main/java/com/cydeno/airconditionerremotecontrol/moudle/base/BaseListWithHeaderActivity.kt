package com.cydeno.airconditionerremotecontrol.moudle.base

import android.os.Bundle
import android.view.View
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel
import com.google.android.material.appbar.AppBarLayout
import com.cydeno.airconditionerremotecontrol.databinding.ActivityBaseListWithHeaderBinding

abstract class BaseListWithHeaderActivity<VM : BaseListViewModel<T>, T> :
    BaseListActivity<ActivityBaseListWithHeaderBinding, VM, T>() {

    /**
     * refreshLayoutView is enabled only while the app bar offset is 0 or more; any collapse (a
     * negative offset) disables it.
     */
    override fun OooOo0o(savedInstanceState: Bundle?) {
        super.OooOo0o(savedInstanceState)
        getHeaderView()?.let { heaerView ->
            (OooOOo0() as ActivityBaseListWithHeaderBinding).toolbarLayout.addView(heaerView)
        }
        (OooOOo0() as ActivityBaseListWithHeaderBinding).appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            (OooOOo0() as ActivityBaseListWithHeaderBinding).refreshLayoutView.setEnabled(verticalOffset >= 0)
        })
    }

    /**
     * Return null to leave toolbarLayout without a header.
     */
    abstract fun getHeaderView(): View?

}

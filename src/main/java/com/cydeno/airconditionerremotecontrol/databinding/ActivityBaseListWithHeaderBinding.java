/*
 * Abstract binding for the list-with-header layout: it holds the app bar, header slot and refresh
 * layout as final fields set by a subclass constructor. Its static inflate and bind methods all
 * end in ViewDataBinding with R.layout.activity_base_list_with_header, so the data-binding runtime
 * picks the concrete class. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for activity_base_list_with_header: the app bar with its header slot and the
 * refresh layout around the list, found by id.
 */
public abstract class ActivityBaseListWithHeaderBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final SwipeRefreshLayout refreshLayoutView;
    public final FrameLayout toolbarLayout;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already found, so this class never searches the view tree.
     */
    protected ActivityBaseListWithHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, SwipeRefreshLayout refreshLayoutView, FrameLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.refreshLayoutView = refreshLayoutView;
        this.toolbarLayout = toolbarLayout;
    }

    public static ActivityBaseListWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseListWithHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; when it is false, root only
        // supplies layout params.
        return (ActivityBaseListWithHeaderBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.activity_base_list_with_header, root, attachToRoot, component);
    }

    public static ActivityBaseListWithHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseListWithHeaderBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and no attachment, so the caller adds the root view itself.
        return (ActivityBaseListWithHeaderBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.activity_base_list_with_header, null, false, component);
    }

    public static ActivityBaseListWithHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseListWithHeaderBinding bind(View view, Object component) {
        // The view is expected to be the root inflated from this layout.
        return (ActivityBaseListWithHeaderBinding) ViewDataBinding.bind(component, view, (int) R.layout.activity_base_list_with_header);
    }
}

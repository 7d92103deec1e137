/*
 * Holds the tab host of fragment_lv_tab_home and offers static inflate and bind factories. The
 * overloads without a component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one, and those call the ViewDataBinding helpers with the layout
 * id and cast the result.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.widget.tab.StableFragmentTabHost;

/**
 * Base binding for fragment_lv_tab_home: the tab host of the main screen, found by id.
 */
public abstract class FragmentLvTabHomeBinding extends ViewDataBinding {
    /**
     * Found by id and passed in by the subclass constructor.
     */
    public final StableFragmentTabHost tabhost;

    /**
     * Protected, so only a subclass can supply the resolved tab host.
     */
    protected FragmentLvTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, StableFragmentTabHost tabhost) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabhost = tabhost;
    }

    /**
     * Uses the default component and forwards to the four-argument overload.
     */
    public static FragmentLvTabHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvTabHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id tells the framework which binding class to create. The cast relies on that
        // class extending this one.
        return (FragmentLvTabHomeBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.fragment_lv_tab_home, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root.
     */
    public static FragmentLvTabHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvTabHomeBinding inflate(LayoutInflater inflater, Object component) {
        // Same as the overload above with a null root and attachToRoot false.
        return (FragmentLvTabHomeBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.fragment_lv_tab_home, null, false, component);
    }

    /**
     * Forwards to the two-argument bind with the default component.
     */
    public static FragmentLvTabHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvTabHomeBinding bind(View view, Object component) {
        // Works on a view already inflated from fragment_lv_tab_home.
        return (FragmentLvTabHomeBinding) ViewDataBinding.bind(component, view, (int) R.layout.fragment_lv_tab_home);
    }
}

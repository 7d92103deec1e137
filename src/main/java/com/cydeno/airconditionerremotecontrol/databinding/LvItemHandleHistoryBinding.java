/*
 * Declares the binding type for a handle history list item, holding a HistoryEntity as its
 * viewModel variable, with static inflate and bind helpers for lv_item_handle_history.
 * setViewModel is abstract, so a concrete subclass must supply it.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity;

public abstract class LvItemHandleHistoryBinding extends ViewDataBinding {
    /**
     * Held for the bound views to read during rebinding; it is null until a value is stored.
     */
    @Bindable
    protected HistoryEntity mViewModel;
    @NonNull
    public static LvItemHandleHistoryBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LvItemHandleHistoryBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LvItemHandleHistoryBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LvItemHandleHistoryBinding>inflateInternal(inflater, R.layout.lv_item_handle_history, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LvItemHandleHistoryBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, which leaves placing the root view to the
        // caller.
        return ViewDataBinding.<LvItemHandleHistoryBinding>inflateInternal(inflater, R.layout.lv_item_handle_history, null, false, component);
    }

    public static LvItemHandleHistoryBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvItemHandleHistoryBinding bind( @NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view and casts it; the view must come from
        // lv_item_handle_history.
        return (LvItemHandleHistoryBinding)bind(component, view, R.layout.lv_item_handle_history);
    }
    public LvItemHandleHistoryBinding( @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        // The local field count is forwarded unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public HistoryEntity getViewModel() {
        // Returns mViewModel as it stands, which may be null.
        return this.mViewModel;
    }

    public abstract void setViewModel(@Nullable HistoryEntity viewModel);
}

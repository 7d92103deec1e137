/*
 * Declares the nullable AirModel variable that one hot-brand list row reads, plus static factories
 * that inflate or bind lv_item_hot_brand with the default component. The setter is abstract, and
 * LvItemHotBrandBindingImpl stores the model and schedules a rebind.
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
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel;

/**
 * Base binding for lv_item_hot_brand.
 */
public abstract class LvItemHotBrandBinding extends ViewDataBinding {
    /**
     * Null until setViewModel is called. The subclass reads it during each binding pass.
     */
    @Bindable
    protected AirModel mViewModel;


    /**
     * No views are exposed as fields, because the row's bound views are tagged and private to the
     * subclass.
     */
    public LvItemHotBrandBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AirModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations should store the model and mark the binding dirty.
     */
    public abstract void setViewModel(@Nullable AirModel viewModel);

    @NonNull
    public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component for the row layout.
        return ViewDataBinding.<LvItemHotBrandBinding>inflateInternal(inflater, R.layout.lv_item_hot_brand, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LvItemHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, which suits a row the adapter attaches
        // later.
        return inflate(inflater, null, false);
    }

    public static LvItemHotBrandBinding bind(@NonNull View view) {
        // Works only on a view inflated from lv_item_hot_brand.
        return (LvItemHotBrandBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lv_item_hot_brand);
    }
}

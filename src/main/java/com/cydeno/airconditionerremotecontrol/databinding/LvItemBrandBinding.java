/*
 * Declares the binding type for a brand list item, holding an AirModel as its viewModel variable,
 * with static inflate and bind helpers for lv_item_brand. The concrete setter that stores the
 * model and triggers a rebind is left to a subclass.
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

public abstract class LvItemBrandBinding extends ViewDataBinding {
    /**
     * Written by the subclass setter and read during rebinding; it is null until a model is set.
     */
    @Bindable
    protected AirModel mViewModel;
    @NonNull
    public static LvItemBrandBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LvItemBrandBinding inflate( @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LvItemBrandBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal return LvItemBrandBinding without a
        // cast.
        return ViewDataBinding.<LvItemBrandBinding>inflateInternal(inflater, R.layout.lv_item_brand, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LvItemBrandBinding inflate( @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LvItemBrandBinding>inflateInternal(inflater, R.layout.lv_item_brand, null, false, component);
    }

    public static LvItemBrandBinding bind( @NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvItemBrandBinding bind( @NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view; the view must belong to lv_item_brand.
        return (LvItemBrandBinding)bind(component, view, R.layout.lv_item_brand);
    }
    public LvItemBrandBinding( @NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AirModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * LvItemBrandBindingImpl implements this by storing the model, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setViewModel(@Nullable AirModel viewModel);
}

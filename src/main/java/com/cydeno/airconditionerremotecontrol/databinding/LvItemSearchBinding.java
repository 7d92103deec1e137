/*
 * Abstract data binding for the lv_item_search row layout, holding the AirModel the row shows. The
 * inflate and bind factories create the concrete binding through the default binding component,
 * and the subclass's setViewModel stores the model and schedules the rebind that writes its name
 * into the row.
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
 * Base binding for lv_item_search.
 */
public abstract class LvItemSearchBinding extends ViewDataBinding {
    /**
     * Row model read by the layout; only setViewModel in the subclass writes it, and getViewModel
     * returns it unchanged.
     */
    @Bindable
    protected AirModel mViewModel;


    public LvItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public AirModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable AirModel viewModel);

    @NonNull
    public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the concrete class from R.layout.lv_item_search; when attachToRoot is false,
        // root only supplies layout params.
        return ViewDataBinding.<LvItemSearchBinding>inflateInternal(inflater, R.layout.lv_item_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LvItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no layout params, which suits an adapter that attaches the
        // row itself.
        return inflate(inflater, null, false);
    }

    public static LvItemSearchBinding bind(@NonNull View view) {
        // Binds a view already inflated from lv_item_search; the cast fails if the view came from
        // another layout.
        return (LvItemSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lv_item_search);
    }
}

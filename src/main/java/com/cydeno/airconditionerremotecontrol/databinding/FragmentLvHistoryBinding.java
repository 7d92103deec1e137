/*
 * Abstract binding for the history page layout. It keeps the native ad container as a final field
 * from the subclass constructor and stores the page and view model in @Bindable fields that the
 * subclass setters write. inflate and bind go to ViewDataBinding with R.layout.fragment_lv_history
 * and the default component.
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
import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryFragment;
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryViewModel;

/**
 * Base binding for fragment_lv_history.
 */
public abstract class FragmentLvHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ATNativeAdView adContainer;

    @Bindable
    protected LvHistoryFragment mPage;

    @Bindable
    protected LvHistoryViewModel mViewModel;


    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of watched observable fields.
     */
    public FragmentLvHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ATNativeAdView adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @Nullable
    public LvHistoryFragment getPage() {
        return mPage;
    }

    public abstract void setPage(@Nullable LvHistoryFragment page);

    @Nullable
    public LvHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LvHistoryViewModel viewModel);

    @NonNull
    public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the layout to root; the generic call gives the result its type
        // instead of a cast.
        return ViewDataBinding.<FragmentLvHistoryBinding>inflateInternal(inflater, R.layout.fragment_lv_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller adds the root view.
        return inflate(inflater, null, false);
    }

    public static FragmentLvHistoryBinding bind(@NonNull View view) {
        // The view is expected to be this layout's root.
        return (FragmentLvHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lv_history);
    }
}

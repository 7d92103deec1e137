/*
 * Declares the home layout's ad view and two nullable variables, the hosting fragment and its view
 * model, plus static factories that inflate or bind fragment_lv_home with the default component.
 * FragmentLvHomeBindingImpl implements both setters; each stores the value, marks the binding
 * dirty and requests a rebind. The getters only return the stored fields.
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
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeViewModel;

/**
 * Base binding for fragment_lv_home.
 */
public abstract class FragmentLvHomeBinding extends ViewDataBinding {
    /**
     * Found by id and final, so it is fixed at construction time.
     */
    @NonNull
    public final ATNativeAdView adContainer;

    /**
     * The fragment whose click handlers the Impl attaches to the four buttons. It is null until
     * setPage is called.
     */
    @Bindable
    protected LvHomeFragment mPage;

    /**
     * Stored and reported through getViewModel, but the Impl writes no view from it.
     */
    @Bindable
    protected LvHomeViewModel mViewModel;


    /**
     * The ad view comes from slot 5 of the subclass's bindings array.
     */
    public FragmentLvHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ATNativeAdView adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
    }

    @Nullable
    public LvHomeFragment getPage() {
        return mPage;
    }

    /**
     * Setting a page replaces every click target on the next binding pass.
     */
    public abstract void setPage(@Nullable LvHomeFragment page);

    @Nullable
    public LvHomeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LvHomeViewModel viewModel);

    @NonNull
    public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLvHomeBinding>inflateInternal(inflater, R.layout.fragment_lv_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller attaches the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    public static FragmentLvHomeBinding bind(@NonNull View view) {
        // Wraps an already inflated fragment_lv_home view and casts the result to this type.
        return (FragmentLvHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lv_home);
    }
}

/*
 * Declares the views and the nullable view-model variable that a history list screen reads through
 * data binding, plus static factories that inflate or bind fragment_lv_history_list with the
 * default binding component. The subclass FragmentLvHistoryListBindingImpl supplies setViewModel,
 * which stores the variable and schedules a rebind. getViewModel only reads the stored field.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryListViewModel;

/**
 * Base binding for fragment_lv_history_list.
 */
public abstract class FragmentLvHistoryListBinding extends ViewDataBinding {
    /**
     * Resolved once by id when the binding is built and never looked up again, so it stays valid
     * for as long as the binding lives.
     */
    @NonNull
    public final ATNativeAdView adContainer;

    @NonNull
    public final TextView tvName;

    /**
     * Written only by the subclass setter; reading it before any call to setViewModel yields null.
     */
    @Bindable
    protected LvHistoryListViewModel mViewModel;

    /**
     * The two views arrive already resolved from the subclass's mapped bindings array.
     */
    public FragmentLvHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, ATNativeAdView adContainer, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.tvName = tvName;
    }

    @Nullable
    public LvHistoryListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implementations must store the value and mark the binding dirty so that the next frame runs
     * a binding pass.
     */
    public abstract void setViewModel(@Nullable LvHistoryListViewModel viewModel);

    @NonNull
    public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentLvHistoryListBinding>inflateInternal(inflater, R.layout.fragment_lv_history_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentLvHistoryListBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from fragment_lv_history_list. The layout id
        // selects which binding class is built for it.
        return (FragmentLvHistoryListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lv_history_list);
    }
}

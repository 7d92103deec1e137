package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

/**
 * Base binding for ahzy_dialog_test_config: the channel and app-state choices, found by id, and
 * the two button listeners as variables (onClickCancel = 5, onClickConfirm = 7).
 */
public abstract class AhzyDialogTestConfigBinding extends ViewDataBinding {
    /**
     * The constructor sets these once, from the views found by id.
     */
    public final RadioGroup appStateRadioGroup;
    public final RadioGroup channelRadioGroup;

    /**
     * Getters read these fields; only the Impl's setters mark the binding dirty and notify.
     */
    @Bindable
    protected View.OnClickListener mOnClickCancel;
    @Bindable
    protected View.OnClickListener mOnClickConfirm;

    /**
     * appStateRadioGroup comes before channelRadioGroup, so the Impl passes bindings[4] and then
     * bindings[3].
     */
    protected AhzyDialogTestConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioGroup appStateRadioGroup, RadioGroup channelRadioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appStateRadioGroup = appStateRadioGroup;
        this.channelRadioGroup = channelRadioGroup;
    }

    /**
     * The Impl stores the listener, notifies BR id 5 and requests a rebind.
     */
    public abstract void setOnClickCancel(@Nullable View.OnClickListener onClickCancel);

    @Nullable
    public View.OnClickListener getOnClickCancel() {
        return mOnClickCancel;
    }

    public abstract void setOnClickConfirm(@Nullable View.OnClickListener onClickConfirm);

    @Nullable
    public View.OnClickListener getOnClickConfirm() {
        return mOnClickConfirm;
    }

    /**
     * Uses the default binding component; attachToRoot works as in LayoutInflater.inflate.
     */
    public static AhzyDialogTestConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogTestConfigBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AhzyDialogTestConfigBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.ahzy_dialog_test_config, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the view is not attached.
     */
    public static AhzyDialogTestConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogTestConfigBinding inflate(LayoutInflater inflater, Object component) {
        return (AhzyDialogTestConfigBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.ahzy_dialog_test_config, null, false, component);
    }

    /**
     * The view must be this layout's root with its layout tag, or DataBinderMapperImpl throws.
     */
    public static AhzyDialogTestConfigBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AhzyDialogTestConfigBinding bind(View view, Object component) {
        return (AhzyDialogTestConfigBinding) ViewDataBinding.bind(component, view, (int) R.layout.ahzy_dialog_test_config);
    }
}

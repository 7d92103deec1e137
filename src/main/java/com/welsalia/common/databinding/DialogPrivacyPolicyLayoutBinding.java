/*
 * Abstract binding for the privacy policy dialog layout, holding its message text, disagree text
 * and agree button. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

/**
 * Base binding for dialog_privacy_policy_layout: the message, the disagree text and the agree
 * button, found by id.
 */
public abstract class DialogPrivacyPolicyLayoutBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final TextView tvDisagree;
    public final TextView tvMessage;

    protected DialogPrivacyPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, TextView tvDisagree, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.tvDisagree = tvDisagree;
        this.tvMessage = tvMessage;
    }

    /**
     * With attachToRoot true the inflated view is added to root. With false, root only supplies
     * layout parameters.
     */
    public static DialogPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogPrivacyPolicyLayoutBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.dialog_privacy_policy_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned
     * binding's root view to a view tree itself.
     */
    public static DialogPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyPolicyLayoutBinding inflate(LayoutInflater inflater, Object component) {
        return (DialogPrivacyPolicyLayoutBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.dialog_privacy_policy_layout, null, false, component);
    }

    /**
     * view must be the root of an inflated dialog_privacy_policy_layout, because the lookup is
     * made against that layout id and the result is cast to this class.
     */
    public static DialogPrivacyPolicyLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPrivacyPolicyLayoutBinding bind(View view, Object component) {
        return (DialogPrivacyPolicyLayoutBinding) ViewDataBinding.bind(component, view, (int) R.layout.dialog_privacy_policy_layout);
    }
}

/*
 * Declares the binding type for the evaluation dialog layout, exposing its close image and its
 * clickable ShapeFrameLayout. Static inflate and bind helpers pass either the default component or
 * a given one down to ViewDataBinding.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public abstract class LvDialogEvaluationBinding extends ViewDataBinding {
    /**
     * Both fields are set once by the constructor from the mapped views; this layout declares no
     * data variables.
     */
    public final ShapeFrameLayout flClick;
    public final ImageView ivClose;

    public LvDialogEvaluationBinding(Object _bindingComponent2, View _root, int _localFieldCount, ShapeFrameLayout flClick, ImageView ivClose) {
        super(_bindingComponent2, _root, _localFieldCount);
        this.flClick = flClick;
        this.ivClose = ivClose;
    }

    public static LvDialogEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvDialogEvaluationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (LvDialogEvaluationBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.lv_dialog_evaluation, root, attachToRoot, component);
    }

    public static LvDialogEvaluationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvDialogEvaluationBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (LvDialogEvaluationBinding) ViewDataBinding.inflateInternal(inflater, (int) R.layout.lv_dialog_evaluation, null, false, component);
    }

    public static LvDialogEvaluationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LvDialogEvaluationBinding bind(View view, Object component) {
        // Binds a view that is already inflated and casts the result; the view must come from
        // lv_dialog_evaluation.
        return (LvDialogEvaluationBinding) ViewDataBinding.bind(component, view, (int) R.layout.lv_dialog_evaluation);
    }
}

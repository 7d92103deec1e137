/*
 * Typed binding base for the hardware-description layout. It exposes a frame container, a rounded
 * preview image and two text views as final fields, holds the bindable LvHardwareDescFragment, and
 * leaves setPage to a concrete subclass. Every bind and inflate overload ends in ViewDataBinding
 * with R.layout.fragment_lv_hardware_desc and casts the result.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHardwareDescFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class FragmentLvHardwareDescBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final QMUIRadiusImageView ivPreview;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvShowInfo;

    /**
     * The only bindable variable here; unlike the fan binding, there is no view model.
     */
    @Bindable
    protected LvHardwareDescFragment mPage;

    /**
     * i is the observable-field count forwarded to ViewDataBinding; the views are matched by
     * position, so argument order must stay in step with the subclass.
     */
    public FragmentLvHardwareDescBinding(Object obj, View view, int i, FrameLayout frameLayout, QMUIRadiusImageView qMUIRadiusImageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.frameContent = frameLayout;
        this.ivPreview = qMUIRadiusImageView;
        this.tvName = textView;
        this.tvShowInfo = textView2;
    }

    public static FragmentLvHardwareDescBinding bind(@NonNull View view) {
        // Uses the application-wide default DataBindingComponent, which is null unless one was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvHardwareDescBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentLvHardwareDescBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_lv_hardware_desc);
    }

    @NonNull
    public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With z true the root is attached to viewGroup; with z false, viewGroup only supplies layout
     * params.
     */
    @NonNull
    public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentLvHardwareDescBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_hardware_desc, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentLvHardwareDescBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return (FragmentLvHardwareDescBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_hardware_desc, null, false, obj);
    }

    @Nullable
    public LvHardwareDescFragment getPage() {
        return this.mPage;
    }

    /**
     * Abstract: the concrete binding for this layout supplies the storage and the rebind.
     */
    public abstract void setPage(@Nullable LvHardwareDescFragment lvHardwareDescFragment);
}

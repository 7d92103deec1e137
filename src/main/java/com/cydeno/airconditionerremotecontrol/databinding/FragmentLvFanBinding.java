/*
 * Typed binding base for the fan layout. It exposes the views that have ids as final fields, holds
 * the bindable fragment and view model, and leaves their setters to a concrete subclass. Every
 * static bind and inflate overload ends in ViewDataBinding with R.layout.fragment_lv_fan and casts
 * the result; the non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanViewModel;

public abstract class FragmentLvFanBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContent;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ConstraintLayout layoutImgCont;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final TextView tvName;

    /**
     * Read by the subclass during executeBindings and assigned through setPage.
     */
    @Bindable
    protected LvFanFragment mPage;
    @Bindable
    protected LvFanViewModel mViewModel;

    /**
     * i is the observable-field count passed to ViewDataBinding. The views are matched by
     * position, so the argument order must stay in step with the subclass's super call.
     */
    public FragmentLvFanBinding(Object obj, View view, int i, FrameLayout frameLayout, ImageView imageView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout, TextView textView) {
        super(obj, view, i);
        this.frameContent = frameLayout;
        this.imageView3 = imageView;
        this.layoutImgCont = constraintLayout;
        this.relativeLayout2 = relativeLayout;
        this.tvName = textView;
    }

    /**
     * Uses the application-wide default DataBindingComponent, which is null unless one was set.
     */
    public static FragmentLvFanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvFanBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the layout id resolves to a binding of this type.
        return (FragmentLvFanBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_lv_fan);
    }

    @NonNull
    public static FragmentLvFanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * z is attachToParent: when it is true the inflated root is added to viewGroup; when it is
     * false, viewGroup only supplies layout params.
     */
    @NonNull
    public static FragmentLvFanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLvFanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FragmentLvFanBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_fan, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FragmentLvFanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent and false, the root is neither attached nor given parent layout params.
        return (FragmentLvFanBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_fan, null, false, obj);
    }

    @Nullable
    public LvFanFragment getPage() {
        return this.mPage;
    }

    @Nullable
    public LvFanViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The implementation stores the fragment, sets its dirty bit and requests a rebind.
     */
    public abstract void setPage(@Nullable LvFanFragment lvFanFragment);

    public abstract void setViewModel(@Nullable LvFanViewModel lvFanViewModel);
}

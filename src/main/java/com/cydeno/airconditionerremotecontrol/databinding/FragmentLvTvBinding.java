/*
 * Declares the views of fragment_lv_tv and two nullable variables, a page and a view model, and
 * leaves their setters abstract for a subclass. The static factories that take no component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding's helpers with the layout id and cast the result to this type.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvTvViewModel;

/**
 * Base binding for the TV / set-top-box remote layout: the views the Impl hands over and the page and view-model
 * variables, whose setters the Impl provides.
 */
public abstract class FragmentLvTvBinding extends ViewDataBinding {

    /**
     * The three image views, the two rounded layouts and the text view are all final and set once
     * in the constructor.
     */
    @NonNull
    public final ImageView ll0;
    @NonNull
    public final ImageView ll1;
    @NonNull
    public final ImageView ll2;
    /**
     * QMUIRoundLinearLayout is a linear layout from the QMUI library with a rounded background.
     */
    @NonNull
    public final QMUIRoundLinearLayout layoutBack;
    @NonNull
    public final QMUIRoundLinearLayout layoutMenu;
    @NonNull
    public final TextView tvName;

    /**
     * Null until the subclass setter stores a page.
     */
    @Bindable
    protected LvTvFragment mPage;
    /**
     * Null until the subclass setter stores a view model.
     */
    @Bindable
    protected LvTvViewModel mViewModel;

    /**
     * The views must be passed in this exact order, because the constructor assigns them by
     * position. The argument i is the local field count for ViewDataBinding.
     */
    public FragmentLvTvBinding(Object obj, View view, int i, ImageView ll0, ImageView ll1, ImageView ll2, QMUIRoundLinearLayout layoutBack, QMUIRoundLinearLayout layoutMenu, TextView tvName) {
        super(obj, view, i);
        this.ll0 = ll0;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.layoutBack = layoutBack;
        this.layoutMenu = layoutMenu;
        this.tvName = tvName;
    }

    /**
     * Uses the default component and forwards to the deprecated two-argument bind.
     */
    public static FragmentLvTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvTvBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast succeeds only for a view inflated from fragment_lv_tv.
        return (FragmentLvTvBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_lv_tv);
    }

    @NonNull
    public static FragmentLvTvBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the caller must add the root itself.
        return inflate(layoutInflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvTvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default component and forwards to the four-argument overload.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLvTvBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // All three non-deprecated inflate overloads end here.
        return (FragmentLvTvBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_tv, viewGroup, z, obj);
    }

    @Nullable
    public LvTvFragment getPage() {
        // Returns the stored page, or null if none has been set.
        return this.mPage;
    }

    @Nullable
    public LvTvViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Implementations should store the page and mark the binding dirty so that its handlers are
     * applied.
     */
    public abstract void setPage(@Nullable LvTvFragment page);

    /**
     * Implementations should store the view model and mark the binding dirty.
     */
    public abstract void setViewModel(@Nullable LvTvViewModel viewModel);
}

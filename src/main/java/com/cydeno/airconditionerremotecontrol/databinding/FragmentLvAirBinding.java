/*
 * Abstract binding for the air-conditioner remote layout. A subclass constructor supplies the five
 * views as final fields. The page and view-model variables are kept in protected @Bindable fields
 * that the subclass setters write. The static bind and inflate overloads all reach ViewDataBinding
 * with R.layout.fragment_lv_air, and those without a component pass DataBindingUtil's default one.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel;

/**
 * Base binding for the air-conditioner remote layout: the views the Impl hands over and the page and view-model
 * variables, whose setters the Impl provides.
 */
public abstract class FragmentLvAirBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIconBaidong;
    @NonNull
    public final ImageView ivIconLevel;
    @NonNull
    public final ImageView ivCustomBg;
    @NonNull
    public final ImageView ivIconSwitch;
    @NonNull
    public final TextView tvName;

    /**
     * Protected so the subclass setters can store these; the getters below return them as stored,
     * possibly null.
     */
    @Bindable
    protected LvAirFragment mPage;
    @Bindable
    protected LvAirViewModel mViewModel;

    /**
     * i is the count of observable fields the subclass watches, passed on to ViewDataBinding.
     */
    public FragmentLvAirBinding(Object obj, View view, int i, ImageView ivIconBaidong, ImageView ivIconLevel, ImageView ivCustomBg, ImageView ivIconSwitch, TextView tvName) {
        super(obj, view, i);
        this.ivIconBaidong = ivIconBaidong;
        this.ivIconLevel = ivIconLevel;
        this.ivCustomBg = ivCustomBg;
        this.ivIconSwitch = ivIconSwitch;
        this.tvName = tvName;
    }

    public static FragmentLvAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLvAirBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FragmentLvAirBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_lv_air);
    }

    @NonNull
    public static FragmentLvAirBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attachment, so the caller adds binding.getRoot() itself.
        return inflate(layoutInflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvAirBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLvAirBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is attachToRoot: true adds the layout to viewGroup, while false only uses viewGroup
        // for layout params.
        return (FragmentLvAirBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_lv_air, viewGroup, z, obj);
    }

    @Nullable
    public LvAirFragment getPage() {
        return this.mPage;
    }

    @Nullable
    public LvAirViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract: each concrete binding for this layout decides how a new page reaches its views.
     */
    public abstract void setPage(@Nullable LvAirFragment page);

    public abstract void setViewModel(@Nullable LvAirViewModel viewModel);
}

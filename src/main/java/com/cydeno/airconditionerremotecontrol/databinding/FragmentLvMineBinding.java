/*
 * Declares the views and two nullable variables of the mine screen, the App instance and the
 * LvMineFragment page, plus static factories for fragment_lv_mine that use the default binding
 * component. The views are final and handed in by a subclass constructor. The setters are
 * abstract, so a subclass decides how a new value reaches the layout, while the getters return the
 * stored fields.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.App;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.mine.LvMineFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

/**
 * Base binding for fragment_lv_mine: the page and application variables and the id'd views.
 */
public abstract class FragmentLvMineBinding extends ViewDataBinding {
    /**
     * Each view field is fixed at construction and never looked up again.
     */
    @NonNull
    public final ATNativeAdView adContainer;
    @NonNull
    public final QMUIRoundFrameLayout flAdBg;
    /**
     * A linear layout kept under its id name as it stands.
     */
    @NonNull
    public final LinearLayout layoutCremoteCont;
    @NonNull
    public final LinearLayout llContentParent;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setApplication is called by whoever builds the binding.
     */
    @Bindable
    protected App mApplication;
    /**
     * The hosting fragment. It is null until setPage is called.
     */
    @Bindable
    protected LvMineFragment mPage;

    /**
     * Protected, so only a subclass that has already resolved all five views can build this
     * binding. The local field count is passed straight through to ViewDataBinding.
     */
    protected FragmentLvMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ATNativeAdView adContainer, QMUIRoundFrameLayout flAdBg, LinearLayout layoutCremoteCont,
            LinearLayout llContentParent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.flAdBg = flAdBg;
        this.layoutCremoteCont = layoutCremoteCont;
        this.llContentParent = llContentParent;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations are expected to store the value and mark the binding dirty.
     */
    public abstract void setApplication(@Nullable App application);

    @Nullable
    public App getApplication() {
        return mApplication;
    }

    public abstract void setPage(@Nullable LvMineFragment page);

    @Nullable
    public LvMineFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false gives the inflated views the root's layout params
        // without adding them to it.
        return ViewDataBinding.<FragmentLvMineBinding>inflateInternal(inflater, R.layout.fragment_lv_mine, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLvMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the same result as the three-argument overload with a null root and false, by
        // calling inflateInternal directly.
        return ViewDataBinding.<FragmentLvMineBinding>inflateInternal(inflater, R.layout.fragment_lv_mine, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLvMineBinding bind(@NonNull View view) {
        // Works only on a view inflated from fragment_lv_mine, because the layout id selects the
        // binding class.
        return (FragmentLvMineBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_lv_mine);
    }
}

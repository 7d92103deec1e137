/*
 * Gives typed access to the fragment_lv_choose_brand layout. Five views with ids become final
 * fields, and an LvChooseBrandFragment and an LvChooseBrandViewModel can be attached as binding
 * variables through abstract setters that a subclass implements. The inflate and bind factories
 * pass the layout resource to ViewDataBinding. When the caller passes no component,
 * DataBindingUtil's default component is used.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvChooseBrandFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvChooseBrandViewModel;
import com.lzj.sidebar.SideBarLayout;

public abstract class FragmentLvChooseBrandBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SideBarLayout sidebar;

  @Bindable
  protected LvChooseBrandFragment mPage;

  @Bindable
  protected LvChooseBrandViewModel mViewModel;

  /**
   * Called with the views already found in the inflated hierarchy. They are stored once in final
   * fields and never replaced for this binding's lifetime.
   */
  public FragmentLvChooseBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, RecyclerView recyclerView, RecyclerView recyclerViewHot,
      RelativeLayout relativeLayout, SideBarLayout sidebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.recyclerViewHot = recyclerViewHot;
    this.relativeLayout = relativeLayout;
    this.sidebar = sidebar;
  }

  /**
   * Abstract so a subclass can store the page and mark its own dirty state together. getPage
   * returns null until a page has been set.
   */
  public abstract void setPage(@Nullable LvChooseBrandFragment page);

  public abstract void setViewModel(@Nullable LvChooseBrandViewModel viewModel);

  @Nullable
  public LvChooseBrandFragment getPage() {
    return mPage;
  }

  @Nullable
  public LvChooseBrandViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload with root null and attachToRoot false, so the
    // returned root view has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root. With false, root is used only to supply
    // layout parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLvChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_lv_choose_brand, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLvChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both deprecated overloads name the same layout resource, so every factory here produces
    // bindings for one layout only.
    return ViewDataBinding.<FragmentLvChooseBrandBinding>inflateInternal(inflater, R.layout.fragment_lv_choose_brand, null, false, component);
  }

  public static FragmentLvChooseBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvChooseBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_lv_choose_brand, because the result is cast to
    // this type.
    return (FragmentLvChooseBrandBinding)bind(component, view, R.layout.fragment_lv_choose_brand);
  }
}

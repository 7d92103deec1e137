/*
 * Declares the binding for the fragment_lv_search layout. It exposes the search field, the result
 * list and the close text as final view fields, and holds an LvSearchFragment page and an
 * LvSearchViewModel as bindable variables whose setters a subclass supplies. The static inflate
 * and bind helpers all pass this layout's resource id to the base class, using the default binding
 * component unless one is given.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeno.airconditionerremotecontrol.moudle.home.LvSearchFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvSearchViewModel;

public abstract class FragmentLvSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvClose;

  @Bindable
  protected LvSearchFragment mPage;

  @Bindable
  protected LvSearchViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount sizes the base class's
   * slots for observed fields.
   */
  public FragmentLvSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView recyclerView, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  public abstract void setPage(@Nullable LvSearchFragment page);

  @Nullable
  public LvSearchFragment getPage() {
    // Returns what the subclass setter last stored, or null before any set.
    return mPage;
  }

  public abstract void setViewModel(@Nullable LvSearchViewModel viewModel);

  @Nullable
  public LvSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLvSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; with attachToRoot false, root
    // only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentLvSearchBinding>inflateInternal(inflater, com.cydeno.airconditionerremotecontrol.R.layout.fragment_lv_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLvSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvSearchBinding>inflateInternal(inflater, com.cydeno.airconditionerremotecontrol.R.layout.fragment_lv_search, null, false, component);
  }

  @Deprecated
  public static FragmentLvSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_lv_search, since the result is cast to this binding type.
    return (FragmentLvSearchBinding)bind(component, view, com.cydeno.airconditionerremotecontrol.R.layout.fragment_lv_search);
  }
}

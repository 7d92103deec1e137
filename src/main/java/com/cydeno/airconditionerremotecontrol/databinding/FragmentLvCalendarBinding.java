/*
 * Gives typed access to the fragment_lv_calendar layout. The three views that carry ids are
 * exposed as final fields, and a CalendarFragment and a CalendarViewModel can be attached as
 * binding variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout resource. When the
 * caller passes no component, DataBindingUtil's default component is used.
 * FragmentLvCalendarBindingImpl extends this class and implements the setters that store the
 * variables and schedule a rebind.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.haibin.calendarview.CalendarView;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarFragment;
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public abstract class FragmentLvCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adContainer;

  @NonNull
  public final QMUIRoundFrameLayout adFrame;

  @NonNull
  public final CalendarView calendarView;

  @Bindable
  protected CalendarFragment mPage;

  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * Receives views already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observable slots the subclass registers; the calendar subclass passes 8.
   */
  public FragmentLvCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adContainer, QMUIRoundFrameLayout adFrame, CalendarView calendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.calendarView = calendarView;
  }

  /**
   * Abstract so the subclass can store mPage and mark its dirty bit in one call. getPage only
   * returns what the setter last stored, and null before any call.
   */
  public abstract void setPage(@Nullable CalendarFragment page);

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarFragment getPage() {
    return mPage;
  }

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The two-argument overload reaches this with root null and attachToRoot false, so the layout
    // is inflated detached and the caller must add the root view itself.
    return ViewDataBinding.<FragmentLvCalendarBinding>inflateInternal(inflater, R.layout.fragment_lv_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLvCalendarBinding>inflateInternal(inflater, R.layout.fragment_lv_calendar, null, false, component);
  }

  public static FragmentLvCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLvCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for an already inflated view, so the view must come from
    // fragment_lv_calendar.
    return (FragmentLvCalendarBinding)bind(component, view, R.layout.fragment_lv_calendar);
  }
}

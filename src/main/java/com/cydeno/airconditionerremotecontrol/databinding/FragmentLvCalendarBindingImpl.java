/*
 * Keeps the calendar screen's seventeen views in step with a CalendarViewModel and routes two taps
 * to a CalendarFragment. Each of the eight ObservableFields read from the view model is registered
 * under a local slot from 0 to 7. A change to one arrives in onFieldChange, sets that slot's bit
 * in mDirtyFlags and leads to a rebind; setPage, setViewModel and invalidateAll set bits 0x100,
 * 0x200 and 0x400. executeBindings takes and clears the flags, recomputes only the strings and
 * booleans whose mask overlaps them, and pushes those to the views. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.data.adapter.MainAdapterKt;
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarFragment;
import com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarViewModel;

public class FragmentLvCalendarBindingImpl extends FragmentLvCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the three layout ids exposed by the base class to slots 14, 15 and 16 of the array that
   * mapBindings fills; slots 0 to 13 hold the views listed below, which have no entry here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendarView, 14);
    sViewsWithIds.put(R.id.adFrame, 15);
    sViewsWithIds.put(R.id.adContainer, 16);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Row whose throttled click calls the page's onChooseDate; mboundView3 does the same for
   * onBackToday.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Divider whose animated visibility follows showSolarFestival.
   */
  @NonNull
  private final android.view.View mboundView10;

  @NonNull
  private final android.widget.LinearLayout mboundView11;

  /**
   * One of three TextViews, with mboundView4 and mboundView8, that all receive the same
   * monthDayText.
   */
  @NonNull
  private final android.widget.TextView mboundView12;

  @NonNull
  private final android.widget.TextView mboundView13;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.widget.TextView mboundView3;

  @NonNull
  private final android.widget.TextView mboundView4;

  @NonNull
  private final android.widget.TextView mboundView5;

  /**
   * Passed to MainAdapterKt.isShowFestival together with both the festival flag and the solar
   * flag.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView6;

  @NonNull
  private final android.widget.LinearLayout mboundView7;

  @NonNull
  private final android.widget.TextView mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  /**
   * Listener instances are kept across rebinds, and setValue only swaps their target page, so a
   * new page does not allocate a new listener.
   */
  private OnClickListenerImpl mPageOnBackTodayAndroidViewViewOnClickListener;

  private OnClickListenerImpl1 mPageOnChooseDateAndroidViewViewOnClickListener;

  // dirtyFlag
  private  long mDirtyFlags = -1L;

  public FragmentLvCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the size of the view array mapBindings fills, indices 0 to 16, which the private
    // constructor then reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentLvCalendarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 8 is the number of observable slots, matching the local field ids 0 to 7 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 8
        , (com.anythink.nativead.api.ATNativeAdView) bindings[16]
        , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[15]
        , (com.haibin.calendarview.CalendarView) bindings[14]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // mapBindings has already used each view's layout tag to find it, so the tag is cleared here
    // and for every mapped view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.view.View) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.LinearLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    // Stores this binding on the root view, so a later bind or lookup on that view returns this
    // instance instead of mapping again.
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view even before a page or view model
    // is set. With both still null, the visibility flags are false, and any text built by
    // concatenation contains the word "null".
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x400 is part of every mask executeBindings tests, so this single bit forces every
      // computation and every view update.
      mDirtyFlags = 1024L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit set by a setter or field change since the last executeBindings means some view
      // still shows an old value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for a variable id this layout does not declare, so callers that set variables
    // generically can tell it was ignored. A value of the wrong type for page or viewModel fails
    // the cast.
    boolean variableSet = true;
    if (BR.page == variableId) {
      setPage((com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarFragment) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((com.cydeno.airconditionerremotecontrol.moudle.calendar.CalendarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPage(@Nullable CalendarFragment Page) {
    this.mPage = Page;
    synchronized(this) {
      // Bit 0x100 appears only in mask 0x500, so a new page rebuilds just the two click listeners
      // and leaves the texts and visibility untouched.
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BR.page);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable CalendarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x200 is in every mask except 0x500. Replacing the view model therefore re-reads all
      // eight fields, moves their registrations to the new model and refreshes every text and
      // visibility, but not the listeners.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    // requestRebind schedules the work rather than running it here, so several setter calls in a
    // row are folded into one executeBindings pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each case casts the object to the
    // ObservableField type held in that slot. Returning true, which happens only when a bit was
    // marked, makes the base class request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelOHaveFestival((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelOTextLunar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelOTextFestival((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelOHaveSolar((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelOTextYear((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 5 :
        return onChangeViewModelOTextDay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeViewModelOTextSolar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelOTextMonth((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelOHaveFestival(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOHaveFestival, int fieldId) {
    // fieldId 0 is the whole-value change an ObservableField reports from set; any other id leaves
    // the flags unchanged. The seven handlers below follow the same rule with their own bits, 0x2
    // through 0x80.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextLunar(androidx.databinding.ObservableField<java.lang.String> ViewModelOTextLunar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextFestival(androidx.databinding.ObservableField<java.lang.String> ViewModelOTextFestival, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOHaveSolar(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOHaveSolar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextYear(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOTextYear, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextDay(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOTextDay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextSolar(androidx.databinding.ObservableField<java.lang.String> ViewModelOTextSolar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelOTextMonth(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOTextMonth, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Bits 0x1 to 0x80 follow slots 0 to 7: festival flag, lunar, festival text, solar flag, year,
   * day, solar text and month. Bit 0x100 is the page, 0x200 the view model and 0x400 everything.
   * Bits 0x2000 and 0x4000 are set only in the local copy during a pass, to record whether the
   * solar flag read false or true.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one locked step keeps a change flagged after this point
      // in mDirtyFlags for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CalendarFragment page = mPage;
    CalendarViewModel viewModel = mViewModel;
    boolean viewModelOHaveFestivalGet = false;
    boolean viewModelOHaveSolarGet = false;
    boolean showSolarFestival = false;
    String lunarText = null;
    String viewModelOTextFestivalGet = null;
    String viewModelOTextSolarGet = null;
    String yearText = null;
    Integer viewModelOTextDayGet = null;
    String yearMonthText = null;
    String monthDayText = null;

    OnClickListenerImpl pageOnBackTodayAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 pageOnChooseDateAndroidViewViewOnClickListener = null;

    // Mask 0x500 means the page changed or everything is invalid. With a null page both listeners
    // stay null, and that null is what setOnClickThrottled receives.
    if ((dirtyFlags & 0x500L) != 0) {
        // read page == null ? null : page::onBackToday
        pageOnBackTodayAndroidViewViewOnClickListener = (((page) == null) ? (OnClickListenerImpl) null : ((mPageOnBackTodayAndroidViewViewOnClickListener == null) ? (mPageOnBackTodayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnBackTodayAndroidViewViewOnClickListener).setValue(page));
        // read page == null ? null : page::onChooseDate
        pageOnChooseDateAndroidViewViewOnClickListener = (((page) == null) ? (OnClickListenerImpl1) null : ((mPageOnChooseDateAndroidViewViewOnClickListener == null) ? (mPageOnChooseDateAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnChooseDateAndroidViewViewOnClickListener).setValue(page));
    }
    // 0x6ff covers full invalidation, a new view model or any of the eight fields. When none of
    // these is set, every value below keeps its default of false or null.
    if ((dirtyFlags & 0x6ffL) != 0) {

        // Both booleans are read together because the divider depends on both, so a change to
        // either flag re-reads both.
        if ((dirtyFlags & 0x609L) != 0) {
            ObservableField<Boolean> viewModelOHaveFestival = null;
            ObservableField<Boolean> viewModelOHaveSolar = null;
            if (viewModel != null) {
                // read viewModel.oHaveFestival
                viewModelOHaveFestival = viewModel.getOHaveFestival();
                // read viewModel.oHaveSolar
                viewModelOHaveSolar = viewModel.getOHaveSolar();
            }
            // Points slots 0 and 3 at the current fields and drops listeners on fields of an
            // earlier view model. A null field leaves its slot unregistered.
            updateRegistration(0, viewModelOHaveFestival);
            updateRegistration(3, viewModelOHaveSolar);

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oHaveFestival.get())
            viewModelOHaveFestivalGet = ViewDataBinding.safeUnbox(viewModelOHaveFestival != null ? viewModelOHaveFestival.get() : null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oHaveSolar.get())
            viewModelOHaveSolarGet = ViewDataBinding.safeUnbox(viewModelOHaveSolar != null ? viewModelOHaveSolar.get() : null);
            if ((dirtyFlags & 0x4000L) != 0) {
                dirtyFlags |= viewModelOHaveFestivalGet ? 0x1000L : 0x800L;
            }
            // Records which way the solar flag went for the divider step below: 0x4000 when true
            // and 0x2000 when false. safeUnbox has already turned a missing field or a null value
            // into false.
            if ((dirtyFlags & 0x609L) != 0) {
                if (viewModelOHaveSolarGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ObservableField<String> viewModelOTextLunar = null;
            if (viewModel != null) {
                // read viewModel.oTextLunar
                viewModelOTextLunar = viewModel.getOTextLunar();
            }
            updateRegistration(1, viewModelOTextLunar);

            // Prefix and value are concatenated directly, so a missing field or a null value
            // yields the prefix followed by the text "null".
            lunarText = "\u519c\u5386" + (viewModelOTextLunar != null ? viewModelOTextLunar.get() : null);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ObservableField<String> viewModelOTextFestival = null;
            if (viewModel != null) {
                // read viewModel.oTextFestival
                viewModelOTextFestival = viewModel.getOTextFestival();
            }
            updateRegistration(2, viewModelOTextFestival);

            if (viewModelOTextFestival != null) {
                // read viewModel.oTextFestival.get()
                viewModelOTextFestivalGet = viewModelOTextFestival.get();
            }
        }
        // The year string is built once here and reused by yearMonthText below. String.valueOf on
        // a null Integer produces "null", so a missing year still gives a non-null string.
        if ((dirtyFlags & 0x690L) != 0) {
            ObservableField<Integer> viewModelOTextYear = null;
            if (viewModel != null) {
                // read viewModel.oTextYear
                viewModelOTextYear = viewModel.getOTextYear();
            }
            updateRegistration(4, viewModelOTextYear);

            // read String.valueOf(viewModel.oTextYear.get()) + "年"
            yearText = String.valueOf(viewModelOTextYear != null ? viewModelOTextYear.get() : null) + "\u5e74";
        }
        if ((dirtyFlags & 0x6a0L) != 0) {
            ObservableField<Integer> viewModelOTextDay = null;
            if (viewModel != null) {
                // read viewModel.oTextDay
                viewModelOTextDay = viewModel.getOTextDay();
            }
            updateRegistration(5, viewModelOTextDay);

            if (viewModelOTextDay != null) {
                // read viewModel.oTextDay.get()
                viewModelOTextDayGet = viewModelOTextDay.get();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ObservableField<String> viewModelOTextSolar = null;
            if (viewModel != null) {
                // read viewModel.oTextSolar
                viewModelOTextSolar = viewModel.getOTextSolar();
            }
            updateRegistration(6, viewModelOTextSolar);

            if (viewModelOTextSolar != null) {
                // read viewModel.oTextSolar.get()
                viewModelOTextSolarGet = viewModelOTextSolar.get();
            }
        }
        // 0x6b0 joins the year, day and month bits because the month value feeds both combined
        // strings, and each string is then rebuilt only under its own mask. For example, a
        // day-only change (0x20) leaves yearMonthText null and the view showing it untouched.
        if ((dirtyFlags & 0x6b0L) != 0) {
            ObservableField<Integer> viewModelOTextMonth = null;
            Integer viewModelOTextMonthGet = null;
            if (viewModel != null) {
                // read viewModel.oTextMonth
                viewModelOTextMonth = viewModel.getOTextMonth();
            }
            updateRegistration(7, viewModelOTextMonth);

            if (viewModelOTextMonth != null) {
                // read viewModel.oTextMonth.get()
                viewModelOTextMonthGet = viewModelOTextMonth.get();
            }
            if ((dirtyFlags & 0x690L) != 0) {
                // read String.valueOf(viewModel.oTextYear.get()) + "年" + viewModel.oTextMonth.get() + "月"
                yearMonthText = yearText + viewModelOTextMonthGet + "\u6708";
            }
            // Uses the day value read in the 0x6a0 block, which runs under the same mask. A null
            // day gives the month, its suffix, "null" and the day suffix.
            if ((dirtyFlags & 0x6a0L) != 0) {
                // read viewModel.oTextMonth.get() + "月" + viewModel.oTextDay.get() + "日"
                monthDayText = viewModelOTextMonthGet + "\u6708" + viewModelOTextDayGet + "\u65e5";
            }
        }
    }
    // the divider shows only when both the solar term and the festival are present
    if ((dirtyFlags & 0x4000L) != 0) {
        // Reached only when the solar flag read true in this pass, so the result equals the
        // festival flag; solar true with festival false gives false.
        showSolarFestival = viewModelOHaveFestivalGet;
    }
    // Also clears the value when neither flag was re-read. With solar false and festival true the
    // divider stays hidden.
    if ((dirtyFlags & 0x609L) == 0 || !viewModelOHaveSolarGet) {
        showSolarFestival = false;
    }
    if ((dirtyFlags & 0x500L) != 0) {
        BindingAdaptersKt.setOnClickThrottled(this.mboundView1, pageOnChooseDateAndroidViewViewOnClickListener, null);
        BindingAdaptersKt.setOnClickThrottled(this.mboundView3, pageOnBackTodayAndroidViewViewOnClickListener, null);
    }
    if ((dirtyFlags & 0x609L) != 0) {
        BindingAdaptersKt.setVisibleWithAnim(this.mboundView10, showSolarFestival, null, null, null);
        // The festival row's layout is chosen by MainAdapterKt.isShowFestival from both flags, so
        // it is refreshed under the same 0x609 mask as the divider.
        MainAdapterKt.isShowFestival(this.mboundView6, viewModelOHaveFestivalGet, viewModelOHaveSolarGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {
        // Solar row visibility depends only on the solar flag and its dirty bits (0x608), not on
        // the festival flag.
        BindingAdaptersKt.setVisibleWithAnim(this.mboundView11, viewModelOHaveSolarGet, null, null, null);
    }
    if ((dirtyFlags & 0x6a0L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView12, monthDayText);
        TextViewBindingAdapter.setText(this.mboundView4, monthDayText);
        TextViewBindingAdapter.setText(this.mboundView8, monthDayText);
    }
    if ((dirtyFlags & 0x640L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView13, viewModelOTextSolarGet);
    }
    if ((dirtyFlags & 0x690L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, yearMonthText);
    }
    if ((dirtyFlags & 0x602L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView5, lunarText);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        // Festival row visibility follows only the festival flag (0x601), while its text view
        // below follows the festival text (0x604).
        BindingAdaptersKt.setVisibleWithAnim(this.mboundView7, viewModelOHaveFestivalGet, null, null, null);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView9, viewModelOTextFestivalGet);
    }
  }
  // callback impls
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private CalendarFragment value;
    /**
     * Returns this only for a non-null page, so the caller can use the result directly as the
     * listener and get null when there is no page.
     */
    public OnClickListenerImpl setValue(CalendarFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click and the clicked view to onBackToday of whatever page the last setValue
      // stored.
      this.value.onBackToday(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private CalendarFragment value;
    public OnClickListenerImpl1 setValue(CalendarFragment value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Same forwarding as above, to onChooseDate.
      this.value.onChooseDate(arg0); 
    }
  }
}

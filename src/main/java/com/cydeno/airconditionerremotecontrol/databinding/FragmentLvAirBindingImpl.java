/*
 * Binds a screen's views to a page object and a view model held by the base binding class. Setting
 * either variable, or a change in any of five observable fields the view model exposes, sets a bit
 * in a shared dirty mask and requests a rebind. executeBindings later takes and clears that mask
 * under the instance lock and refreshes only the views whose inputs are marked. The page supplies
 * click targets: eight small forwarder objects, created once and then reused, pass clicks on views
 * to its handler methods through a throttled click adapter. View model values feed text setters
 * and adapter functions that show mode, fan level, timer and swing state.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.data.adapter.MainAdapterKt;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Views are found by position in one array. mapBindings fills 21 slots, and the constructor picks
 * each view out by its slot number, so these numbers must stay in line with the layout and with
 * the id table below.
 */
public class FragmentLvAirBindingImpl extends FragmentLvAirBinding {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps two view ids to slots 19 and 20 of the binding array. Those views have no bound
        // expressions and are only handed to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon_switch, 19);
        sViewsWithIds.put(R.id.iv_custom_bg, 20);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final QMUIRoundButton mboundView12;
    @NonNull
    private final QMUIRoundButton mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final QMUIRoundButton mboundView16;
    @NonNull
    private final QMUIRoundButton mboundView17;
    @NonNull
    private final ImageView mboundView18;
    /**
     * Each forwarder is created lazily in executeBindings the first time a page is bound, then
     * kept and reused across later rebinds.
     */
    private OnClickListenerImpl3 mPageOnClickClockAndroidViewViewOnClickListener;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;

    @NonNull
    private final RelativeLayout mboundView9;
    /**
     * There is one cached forwarder per page handler method. Which view each one is attached to is
     * decided in executeBindings.
     */
    private OnClickListenerImpl6 mPageOnClickWindLevelAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickPlusAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickReduceAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnChangeModelAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickSwingAndroidViewViewOnClickListener;

    // 0x1-0x10: view model fields, 0x20: page, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1L;
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPageOnClickCloseAndroidViewViewOnClickListener;

    /**
     * Locates the 21 views under root and hands the filled array to the private constructor.
     */
    public FragmentLvAirBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentLvAirBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable fields this binding can watch. It matches local ids 0 to 4
        // in onFieldChange and in the updateRegistration calls. The five views passed along are
        // slots 3, 6, 20, 19 and 2.
        super(bindingComponent, root, 5
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[20]
                , (ImageView) bindings[19]
                , (TextView) bindings[2]
        );
        // Clearing each tag removes the marker the view was located by, so no view keeps a
        // leftover tag.
        this.ivIconBaidong.setTag(null);
        this.ivIconLevel.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (QMUIRoundButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (QMUIRoundButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (QMUIRoundButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (QMUIRoundButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);

        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // The dirty mask starts at -1, but this resets it to the single full-rebind bit 0x80 and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than adding to it. 0x80 alone already selects every branch
            // of executeBindings, because every mask tested there includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, and again after any
            // setter or field change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the page and viewModel ids are accepted. Any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment Page) {
        // The field is written before the dirty bit is set, so the rebind sees the new page. Bit
        // 0x20 falls only in mask 0xa0, so a page change alone reattaches the click listeners and
        // leaves all view model output untouched.
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel ViewModel) {
        // Bit 0x40 is in every view model mask (0xc0 through 0xdf) but not in 0xa0. A new view
        // model therefore rereads all five fields and the brand name and re-registers field
        // listeners, while the click listeners stay as they are.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings: 0 is mode, 1 is
        // timer, 2 is fan speed, 3 is swing and 4 is temperature text. An unknown id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOModel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelOClock((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeViewModelOLevel((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeViewModelOSwing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelOToString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOModel(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOModel, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set reports) marks the mode
        // bit 0x1. Returning true asks the base class to schedule a rebind, and any other fieldId
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOClock(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOClock, int fieldId) {
        // Same rule as the mode handler, marking bit 0x2 for the timer field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOLevel(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOLevel, int fieldId) {
        // Same rule, marking bit 0x4 for the fan speed field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOSwing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOSwing, int fieldId) {
        // Same rule, marking bit 0x8 for the swing field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOToString(androidx.databinding.ObservableField<java.lang.String> ViewModelOToString, int fieldId) {
        // Same rule, marking bit 0x10 for the temperature text field.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the dirty bits and clears them under the lock. A change that arrives while the
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page and view model are read once, so the whole pass works with one consistent pair.
        com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment page = mPage;
        com.cydeno.airconditionerremotecontrol.moudle.home.LvAirViewModel viewModel3 = mViewModel;
        OnClickListenerImpl backClickListener = null;
        OnClickListenerImpl1 changeModelClickListener = null;
        OnClickListenerImpl2 plusClickListener = null;
        OnClickListenerImpl3 clockClickListener = null;
        OnClickListenerImpl4 reduceClickListener = null;
        OnClickListenerImpl5 swingClickListener = null;
        OnClickListenerImpl6 windLevelClickListener = null;
        OnClickListenerImpl7 closeClickListener = null;
        // These defaults apply when the view model or a field is missing: 0 for numbers and null
        // for text and the drawable.
        int viewModelModeValue = 0;
        int viewModelClockValue = 0;
        int viewModelLevelValue = 0;
        java.lang.String viewModelBrandName = null;
        java.lang.String viewModelSwingText = null;
        Drawable viewModelSwingDrawable = null;
        java.lang.String viewModelGetTemperatureText1 = null;

        // Runs on a full rebind or a new page (0x80 | 0x20). With a null page every listener stays
        // null. Each setValue points the cached forwarder at the current page, so switching pages
        // reuses the same eight objects.
        if ((dirtyFlags & 0xa0L) != 0 && page != null) {
            if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            backClickListener = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnChangeModelAndroidViewViewOnClickListener == null) {
                mPageOnChangeModelAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            changeModelClickListener = mPageOnChangeModelAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickPlusAndroidViewViewOnClickListener == null) {
                mPageOnClickPlusAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            plusClickListener = mPageOnClickPlusAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickClockAndroidViewViewOnClickListener == null) {
                mPageOnClickClockAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            clockClickListener = mPageOnClickClockAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickReduceAndroidViewViewOnClickListener == null) {
                mPageOnClickReduceAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            reduceClickListener = mPageOnClickReduceAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickSwingAndroidViewViewOnClickListener == null) {
                mPageOnClickSwingAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            swingClickListener = mPageOnClickSwingAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickWindLevelAndroidViewViewOnClickListener == null) {
                mPageOnClickWindLevelAndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            windLevelClickListener = mPageOnClickWindLevelAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickCloseAndroidViewViewOnClickListener == null) {
                mPageOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl7();
            }
            closeClickListener = mPageOnClickCloseAndroidViewViewOnClickListener.setValue(page);
        }

        // 0xdf is every low bit except the page bit 0x20, so a page change alone skips all view
        // model work. For example, a mode change sets 0x1: both 0x1 & 0xdf and 0x1 & 0xc1 are
        // non-zero, so only the mode is reread, while 0xc0, 0xc2, 0xc4, 0xc8, 0xd0 and 0xa0 all
        // miss.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Integer> viewModelMode = null;
                if (viewModel3 != null) {
                    viewModelMode = viewModel3.getMode();
                }
                // Registering id 0 routes later set calls on this field to onFieldChange. When
                // there is no view model, null is registered, which drops the listener held on an
                // earlier view model's field.
                updateRegistration(0, viewModelMode);
                // safeUnbox turns a null field or a null value into 0.
                viewModelModeValue = ViewDataBinding.safeUnbox(viewModelMode != null ? viewModelMode.get() : null);
            }

            if ((dirtyFlags & 0xc0L) != 0 && viewModel3 != null) {
                // The brand name is a plain value, not an observable. It is refreshed only when
                // the view model is set or on a full rebind, and never by a field change.
                viewModelBrandName = viewModel3.getBrandName();
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<Integer> viewModelClock = null;
                if (viewModel3 != null) {
                    viewModelClock = viewModel3.getTimer();
                }
                // Registered under id 1, which matches the timer case in onFieldChange.
                updateRegistration(1, viewModelClock);
                viewModelClockValue = ViewDataBinding.safeUnbox(viewModelClock != null ? viewModelClock.get() : null);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<Integer> viewModelLevel = null;
                if (viewModel3 != null) {
                    viewModelLevel = viewModel3.getFanSpeed();
                }
                // Registered under id 2, which matches the fan speed case in onFieldChange.
                updateRegistration(2, viewModelLevel);
                viewModelLevelValue = ViewDataBinding.safeUnbox(viewModelLevel != null ? viewModelLevel.get() : null);
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> viewModelSwing = null;
                if (viewModel3 != null) {
                    viewModelSwing = viewModel3.getSwing();
                }
                updateRegistration(3, viewModelSwing);
                // A missing field or a null value reads as false, so the off drawable and its
                // label are shown.
                boolean viewModelSwingValue = ViewDataBinding.safeUnbox(viewModelSwing != null ? viewModelSwing.get() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelSwingValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // The drawable, loaded with the swing icon's own context, is chosen together with
                // one of two fixed labels, so the icon and the text at slot 4 always change in
                // step.
                if (viewModelSwingValue) {
                    viewModelSwingText = "上下摆动";
                    viewModelSwingDrawable = AppCompatResources.getDrawable(ivIconBaidong.getContext(), R.drawable.lv_icon_swing_on);
                } else {
                    viewModelSwingText = "上下不摆动";
                    viewModelSwingDrawable = AppCompatResources.getDrawable(ivIconBaidong.getContext(), R.drawable.lv_icon_swing_off);
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelGetTemperatureText = null;
                if (viewModel3 != null) {
                    viewModelGetTemperatureText = viewModel3.getTemperatureText();
                }
                // Registered under id 4, which matches the temperature text case in onFieldChange.
                updateRegistration(4, viewModelGetTemperatureText);
                // A missing field leaves the text null, and that null is then written to both
                // temperature views.
                if (viewModelGetTemperatureText != null) {
                    viewModelGetTemperatureText1 = viewModelGetTemperatureText.get();
                }
            }
        }

        // The view writes below are each guarded by the same mask that computed their value, so a
        // view is touched only when its input was recomputed in this pass.
        if ((dirtyFlags & 0xc8L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivIconBaidong, viewModelSwingDrawable);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSwingText);
        }

        if ((dirtyFlags & 0xc4L) != 0) {
            // Fan speed drives two views: the level icon and the text view at slot 7, each through
            // its own adapter.
            MainAdapterKt.showWindLevel(this.ivIconLevel, viewModelLevelValue);
            MainAdapterKt.changeLevel(this.mboundView7, viewModelLevelValue);
        }

        if ((dirtyFlags & 0xa0L) != 0) {
            // Every view gets null as the adapter's third argument. With a null page these calls
            // pass null listeners.
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1, backClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView12, changeModelClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView13, swingClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView14, reduceClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView15, plusClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView16, clockClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView17, windLevelClickListener, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView18, closeClickListener, null);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // The text views at slots 10 and 8 show the same temperature string.
            TextViewBindingAdapter.setText(this.mboundView10, viewModelGetTemperatureText1);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelGetTemperatureText1);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            // The mode feeds three adapters. isShowAuto targets slot 8, the same view that
            // received the temperature text just above, and it runs after that text is written.
            MainAdapterKt.changeModel(this.mboundView11, viewModelModeValue);
            MainAdapterKt.isShowAuto(this.mboundView8, viewModelModeValue);
            MainAdapterKt.isShowCustom(this.mboundView9, viewModelModeValue);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            // The timer value reaches the text view at slot 5 only through showClockTime.
            MainAdapterKt.showClockTime(this.mboundView5, viewModelClockValue);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // Written only with a new view model or on a full rebind, matching when the brand name
            // is read.
            TextViewBindingAdapter.setText(this.tvName, viewModelBrandName);
        }
    }

    // setValue returns null for a null page so that no listener gets attached
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickClose receives clicks. It is replaced on each page rebind.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl7 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 18, to the page's close handler.
            this.value.onClickClose(arg0);
        }
    }

    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickWindLevel receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl6 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 17, to the page's fan level handler.
            this.value.onClickWindLevel(arg0);
        }
    }

    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickSwing receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl5 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 13, to the page's swing handler.
            this.value.onClickSwing(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickReduce receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl4 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 14, to the page's reduce handler.
            this.value.onClickReduce(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickClock receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl3 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 16, to the page's clock handler.
            this.value.onClickClock(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        /**
         * The page whose onClickPlus receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl2 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 15, to the page's plus handler.
            this.value.onClickPlus(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        /**
         * The page whose onChangeModel receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl1 setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 12, to the page's mode change handler.
            this.value.onChangeModel(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The page whose onClickBack receives clicks.
         */
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value;

        public OnClickListenerImpl setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvAirFragment value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, slot 1, to the page's back handler.
            this.value.onClickBack(arg0);
        }
    }
}

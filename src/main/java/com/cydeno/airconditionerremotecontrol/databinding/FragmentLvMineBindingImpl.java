/*
 * Connects the "mine" fragment layout to an LvMineFragment page and to two app-wide
 * ObservableField<Boolean> switches read from App.Companion. The constructor maps the inflated
 * view tree into a bindings array and keeps the seven views that have expressions as fields. It
 * hands the five id-only views to the base class, then calls invalidateAll to schedule a first
 * full pass. setPage and changes to either observed field set bits in mDirtyFlags. executeBindings
 * reads and clears those bits, then refreshes only what they cover: the two switch icons, and six
 * throttled click listeners that forward to the page; mDirtyFlags is the state shared with callers
 * and is guarded by synchronizing on this.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.content.Context;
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

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.App;
import com.cydeno.airconditionerremotecontrol.moudle.mine.LvMineFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public class FragmentLvMineBindingImpl extends FragmentLvMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view's resource id to its index in the bindings array, so mapBindings
        // can place it there and the constructor can pass it on to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cydeno.airconditionerremotecontrol.R.id.tv_title, 7);
        sViewsWithIds.put(com.cydeno.airconditionerremotecontrol.R.id.ll_content_parent, 8);
        sViewsWithIds.put(com.cydeno.airconditionerremotecontrol.R.id.fl_ad_bg, 9);
        sViewsWithIds.put(com.cydeno.airconditionerremotecontrol.R.id.ad_container, 10);
        sViewsWithIds.put(com.cydeno.airconditionerremotecontrol.R.id.layout_cremote_cont, 11);
    }
    /**
     * The root and slots 1 to 6 are views with expressions; mapBindings finds them by tag rather
     * than id, so they are held here instead of in the base class.
     */
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final QMUIRoundLinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    // listeners
    private OnClickListenerImpl mPageOnClickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnCLickShockAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickPrivacyListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPageOnClickVoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPageOnClickCremoteSetAndroidViewViewOnClickListener;

    public FragmentLvMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the size of the bindings array: slots 0 to 6 are views with expressions and
        // slots 7 to 11 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLvMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable slots: slot 0 for oPlayAudio and slot 1 for
        // oIsShack, matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ATNativeAdView) bindings[10]
            , (QMUIRoundFrameLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.frameLayout.setTag(null);
        this.mboundView1 = (QMUIRoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, and every mask in executeBindings includes
                // it, so the next pass refreshes both icons and all listeners; plain assignment is
                // enough because this one bit already selects every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than application or page, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.application == variableId) {
            setApplication((App) variable);
        }
        else if (BR.page == variableId) {
            setPage((LvMineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApplication(@Nullable App Application) {
        // Only stores the value; the icon expressions read App.Companion statics rather than this
        // field, so no dirty bit or rebind follows.
        this.mApplication = Application;
    }
    @Override
    public void setPage(@Nullable LvMineFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 makes the next pass rebuild the six click listeners for the new page.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        // Schedules executeBindings so the OR-ed bits get applied.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for oPlayAudio and 1 for
        // oIsShack. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeApplicationCompanionOPlayAudio((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeApplicationCompanionOIsShack((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplicationCompanionOPlayAudio(ObservableField<Boolean> ApplicationCompanionOPlayAudio, int fieldId) {
        // ObservableField reports a new value with field id 0; other ids are not tracked here.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApplicationCompanionOIsShack(ObservableField<Boolean> ApplicationCompanionOIsShack, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the bits and clears them under the lock, so a change that lands during
            // this pass sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one input bit with the full-invalidation bit 0x10. For example, a page
        // change alone gives 0x8, so only the 0x18 branches run and both icons stay as they were.
        LvMineFragment page = mPage;
        Drawable playAudioDrawable = null;
        Drawable isShackDrawable = null;
        OnClickListenerImpl pageOnClickContact = null;
        OnClickListenerImpl1 pageOnCLickShock = null;
        OnClickListenerImpl2 pageOnClickFeedback = null;
        OnClickListenerImpl3 pageOnClickPrivacyList = null;
        OnClickListenerImpl4 pageOnClickVoice = null;
        OnClickListenerImpl5 pageOnClickCremoteSet = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // read App.Companion.oPlayAudio
            ObservableField<Boolean> applicationCompanionOPlayAudio = App.Companion.getOPlayAudio();
            // Registers a change listener on this field in slot 0, replacing any earlier one if
            // the getter now returns another instance, so later set calls reach onFieldChange.
            updateRegistration(0, applicationCompanionOPlayAudio);

            // read safeUnbox(App.Companion.oPlayAudio.get())
            boolean playAudio = ViewDataBinding.safeUnbox(applicationCompanionOPlayAudio != null ? applicationCompanionOPlayAudio.get() : null);
            if((dirtyFlags & 0x11L) != 0) {
                if(playAudio) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            Context context = mboundView2.getContext();
            // True picks lv_icon_switch_on and false picks lv_icon_switch_off, loaded with the
            // image view's own context.
            playAudioDrawable = playAudio ? AppCompatResources.getDrawable(context, R.drawable.lv_icon_switch_on) : AppCompatResources.getDrawable(context, R.drawable.lv_icon_switch_off);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // read App.Companion.oIsShack
            ObservableField<Boolean> applicationCompanionOIsShack = App.Companion.getOIsShack();
            updateRegistration(1, applicationCompanionOIsShack);

            // read safeUnbox(App.Companion.oIsShack.get())
            boolean isShack = ViewDataBinding.safeUnbox(applicationCompanionOIsShack != null ? applicationCompanionOIsShack.get() : null);
            if((dirtyFlags & 0x12L) != 0) {
                if(isShack) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Same on/off choice for the second switch, held in slot 1 and loaded with
            // mboundView3's context.
            isShackDrawable = isShack ? AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.lv_icon_switch_on) : AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.lv_icon_switch_off);
        }
        // Listeners are built only when a page exists; with a null page all six locals stay null.
        if ((dirtyFlags & 0x18L) != 0 && page != null) {
            if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue points the reused listener at the current page and returns it, or returns
            // null when the page is null.
            pageOnClickContact = mPageOnClickContactAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnCLickShockAndroidViewViewOnClickListener == null) {
                mPageOnCLickShockAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnCLickShock = mPageOnCLickShockAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                mPageOnClickFeedbackAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            pageOnClickFeedback = mPageOnClickFeedbackAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickPrivacyListAndroidViewViewOnClickListener == null) {
                mPageOnClickPrivacyListAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            pageOnClickPrivacyList = mPageOnClickPrivacyListAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickVoiceAndroidViewViewOnClickListener == null) {
                mPageOnClickVoiceAndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            pageOnClickVoice = mPageOnClickVoiceAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickCremoteSetAndroidViewViewOnClickListener == null) {
                mPageOnClickCremoteSetAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            pageOnClickCremoteSet = mPageOnClickCremoteSetAndroidViewViewOnClickListener.setValue(page);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs whenever bit 0x8 or 0x10 is set, even with a null page, in which case each view
            // is passed a null listener.
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1, pageOnClickCremoteSet, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView2, pageOnClickVoice, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView3, pageOnCLickShock, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView4, pageOnClickContact, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView5, pageOnClickFeedback, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView6, pageOnClickPrivacyList, null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only the icon whose own bit, or 0x10, was set gets replaced.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, playAudioDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, isShackDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the page last given to setValue; the binding only installs this listener
            // once setValue has returned it for a non-null page. It is bound to mboundView4.
            this.value.onClickContact(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl1 setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView3, the second switch icon.
            this.value.onCLickShock(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl2 setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView5.
            this.value.onClickFeedback(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl3 setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView6.
            this.value.onClickPrivacyList(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl4 setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView2, the oPlayAudio switch icon.
            this.value.onClickVoice(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private LvMineFragment value;
        public OnClickListenerImpl5 setValue(LvMineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Bound to mboundView1, the rounded layout in slot 1.
            this.value.onClickCremoteSet(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): App.Companion.oPlayAudio
        flag 1 (0x2L): App.Companion.oIsShack
        flag 2 (0x4L): application
        flag 3 (0x8L): page
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(App.Companion.oIsShack.get()) is false
        flag 6 (0x40L): safeUnbox(App.Companion.oIsShack.get()) is true
        flag 7 (0x80L): safeUnbox(App.Companion.oPlayAudio.get()) is false
        flag 8 (0x100L): safeUnbox(App.Companion.oPlayAudio.get()) is true
    flag mapping end*/
}

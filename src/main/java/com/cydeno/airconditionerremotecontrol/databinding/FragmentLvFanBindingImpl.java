/*
 * Binds the fan-control layout to LvFanFragment and LvFanViewModel: a back icon, four control
 * views and the name text. The four controls share one path: each gets a ClickListener with its
 * own id, and _internalCallbackOnClick switches on that id to call the matching fragment method,
 * so these listeners are built once. The setters set dirty bits (1 page, 2 view model) and request
 * a rebind. executeBindings resets the back listener on bit 1 or 4 and the title on bit 2 or 4.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvFanViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import click.ClickListener;

public class FragmentLvFanBindingImpl extends FragmentLvFanBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached back-icon listener; only its target fragment is replaced on rebinds.
     */
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 1 page, 2 view model, 4 full refresh; accessed under the instance lock.
     */
    private long mDirtyFlags;

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final QMUIRoundButton mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Ids 1 to 4 go to the image, the round button and the two rows in executeBindings.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.frameContent, 7);
        sViewsWithIds.put(R.id.layoutImgCont, 8);
        sViewsWithIds.put(R.id.imageView3, 9);
        sViewsWithIds.put(R.id.relativeLayout2, 10);
    }

    public FragmentLvFanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 to 6 hold the tagged views, and 7 to 10 hold the ids from the static map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * 私有方法
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param bindings         绑定objects
     */
    private FragmentLvFanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvName comes from tagged slot 2 because it carries a binding expression, while the other
        // four superclass views come from the id slots 7 to 10.
        super(bindingComponent, root, 0, (FrameLayout) bindings[7], (ImageView) bindings[9], (ConstraintLayout) bindings[8],
                (RelativeLayout) bindings[10], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        // tvName is a superclass field, so its tag is cleared here rather than through a local
        // mboundView field.
        this.tvName.setTag(null);
        setRootTag(root);
        // These numbers are the values the switch in _internalCallbackOnClick dispatches on.
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * @param index      回调编号
     * @param clickView2 被点击的视图
     */
    @Override
    public final void _internalCallbackOnClick(int index, View clickView2) {
        boolean pageNotNil;
        LvFanFragment mPage;
        // An index outside 1 to 4 matches no case and does nothing; each case rereads mPage and
        // skips the call when no fragment is bound.
        switch (index) {
            case 1:
                mPage = this.mPage;
                pageNotNil = (mPage != null);
                if (pageNotNil) {
                    mPage.onFanModeClick();
                }
                break;
            case 2:
                mPage = this.mPage;
                pageNotNil = (mPage != null);
                if (pageNotNil) {
                    mPage.onSpeedClick();
                }
                break;
            case 3:
                mPage = this.mPage;
                pageNotNil = (mPage != null);
                if (pageNotNil) {
                    mPage.onSwingClick();
                }
                break;
            case 4:
                mPage = this.mPage;
                pageNotNil = (mPage != null);
                if (pageNotNil) {
                    mPage.onTimerClick();
                }
                break;
        }
    }

    /**
     * Example: the first pass after construction has flag 4, and both 5&4 and 6&4 are nonzero.
     * With page and view model still null, the back icon gets a null listener, tvName gets null
     * text, and the four control listeners are installed.
     */
    @Override
    public void executeBindings() {
        OnClickListenerImpl onClickListenerImpl;
        String titleResName;
        long flag;
        // Taking and clearing the bits together under the lock keeps a concurrent setter's bit for
        // the next pass.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LvFanFragment page = this.mPage;
        LvFanViewModel viewModel = this.mViewModel;
        long pageDirty = 5L & flag;
        if ((pageDirty != 0) && (page != null)) {
            OnClickListenerImpl oldPageOnClickListener = this.mPageOnClickBackAndroidViewViewOnClickListener;
            if (oldPageOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mPageOnClickBackAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = oldPageOnClickListener;
            }
            // A null page makes setValue return null, so no listener that would call into a null
            // fragment is attached.
            onClickListenerImpl = onClickListenerImpl.setValue(page);
        } else {
            onClickListenerImpl = null;
        }
        long viewModelTitleResDiry = 6L & flag;
        if ((viewModelTitleResDiry == 0L) || (viewModel == null)) {
            // With no view model, the name text is set to null.
            titleResName = null;
        } else {
            titleResName = viewModel.getTitleName();
        }
        if (pageDirty != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1, onClickListenerImpl, null);
        }
        // Only bit 4 triggers this, because these listeners depend on neither variable.
        if ((flag & 4L) != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView3, this.mCallback1, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView4, this.mCallback2, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView5, this.mCallback3, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView6, this.mCallback4, null);
        }
        if (viewModelTitleResDiry != 0L) {
            TextViewBindingAdapter.setText(this.tvName, titleResName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 4, which both masks in executeBindings include, so
            // everything is refreshed.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than page and viewModel return false; a value of the wrong type fails the
        // cast.
        boolean isPage = true;
        if (BR.page == variableId) {
            setPage((LvFanFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LvFanViewModel) variable);
        } else {
            isPage = false;
        }
        return isPage;
    }

    @Override
    public void setPage(@Nullable LvFanFragment viewPage) {
        // The field is assigned before the rebind request, so the scheduled executeBindings reads
        // the new fragment.
        this.mPage = viewPage;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LvFanViewModel viewModel) {
        // Same order as setPage: store the value, set bit 2, notify, then schedule the rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    /**
     * Back-icon listener forwarding to the fragment's onBackClick; one instance is kept per
     * binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LvFanFragment value;

        @Override
        public void onClick(View clickView) {
            this.value.onBackClick(clickView);
        }

        public OnClickListenerImpl setValue(LvFanFragment basePageFragment) {
            this.value = basePageFragment;
            // Returning null for a null fragment lets executeBindings attach no listener.
            return (basePageFragment == null) ? null : this;
        }
    }
}

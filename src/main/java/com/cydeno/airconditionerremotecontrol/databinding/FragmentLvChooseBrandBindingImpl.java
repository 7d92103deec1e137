/*
 * Binds the brand-selection layout to LvChooseBrandFragment and LvChooseBrandViewModel: a back
 * icon, a title text and a tappable rounded row, plus five views without expressions that are
 * passed to the superclass. The setters store a variable, set a dirty bit (1 for page, 2 for view
 * model) and request a rebind. executeBindings then takes and clears the bits and reapplies only
 * the views those bits affect. Bit 4 is the full-refresh bit set by invalidateAll, so the first
 * pass after construction installs every listener and the title even while page and view model are
 * still null.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.data.adapter.MainAdapterKt;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvChooseBrandFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvChooseBrandViewModel;
import com.lzj.sidebar.SideBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import click.ClickListener;

public class FragmentLvChooseBrandBindingImpl extends FragmentLvChooseBrandBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to their slots in the bindings
     * array, after the four tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Cached back-icon listener, reused across rebinds so that only its target fragment changes.
     */
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    /**
     * Bit set of pending changes: 1 page, 2 view model, 4 full refresh; read and written only
     * under the instance lock.
     */
    private long mDirtyFlags;

    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Sends taps on the rounded row to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback19;
    @NonNull
    private final QMUIRoundLinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.recyclerViewHot, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.sidebar, 8);
    }

    public FragmentLvChooseBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the total slot count: indices 0 to 3 hold the tagged root, icon, title and row, and
        // 4 to 8 hold the ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * 私有方法
     *
     * @param bindingComponent 绑定组件
     * @param root             根视图
     * @param bindings         绑定objects
     */
    private FragmentLvChooseBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable-field count given to ViewDataBinding, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0, (ATNativeAdView) bindings[6], (RecyclerView) bindings[7], (RecyclerView) bindings[5],
                (RelativeLayout) bindings[4], (SideBarLayout) bindings[8]);
        // Starts with all bits set; invalidateAll at the end of the constructor replaces this with
        // 4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (QMUIRoundLinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This is the only click id in this binding, so _internalCallbackOnClick ignores its
        // index.
        this.mCallback19 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * @param index      回调编号
     * @param clickView2 被点击的视图
     */
    @Override
    public final void _internalCallbackOnClick(int index, View clickView2) {
        // A local copy means the null check and the call use the same reference; with no fragment
        // bound, taps do nothing.
        LvChooseBrandFragment mPage = this.mPage;
        boolean pageNotNil = (mPage != null);
        if (pageNotNil) {
            mPage.onMoreClick();
        }
    }

    /**
     * Example: after only setViewModel, flag is 2, so 5&2 is 0 and the icon listener is left
     * alone, 6&2 is 2 so the title is refreshed, and bit 4 is clear so the row listener is not
     * touched.
     */
    @Override
    public void executeBindings() {
        OnClickListenerImpl onClickListenerImpl;
        int titleResString;
        long flag;
        // Taking and clearing the bits under the lock means a setter running at the same moment
        // sets its bit for the next pass instead of having it wiped.
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LvChooseBrandFragment page = this.mPage;
        LvChooseBrandViewModel viewModel = this.mViewModel;
        long pageDirty = 5L & flag;
        if ((pageDirty != 0) && (page != null)) {
            OnClickListenerImpl oldPageOnClickListener = this.mPageOnClickBackAndroidViewViewOnClickListener;
            if (oldPageOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mPageOnClickBackAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = oldPageOnClickListener;
            }
            // setValue returns null for a null page, so the icon never gets a listener whose
            // onClick would call into a null fragment.
            onClickListenerImpl = onClickListenerImpl.setValue(page);
        } else {
            // When the page bit is set but the page is null, this null is passed below and removes
            // the icon listener.
            onClickListenerImpl = null;
        }
        long viewModelTitleResDiry = 6L & flag;
        if ((viewModelTitleResDiry == 0L) || (viewModel == null)) {
            // With no view model, 0 is passed to titleName.
            titleResString = 0;
        } else {
            titleResString = viewModel.getBrandNum();
        }
        if (pageDirty != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1, onClickListenerImpl, null);
        }
        if (viewModelTitleResDiry != 0L) {
            MainAdapterKt.titleName(this.mboundView2, titleResString);
        }
        // The row listener never changes, so it is installed only on a full refresh.
        if ((flag & 4L) != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView3, this.mCallback19, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending page or view-model bits are replaced; bit 4
            // alone still refreshes everything because both masks include it.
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

    /**
     * Returns true only for BR.page and BR.viewModel; a value of the wrong type for either id
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isPage = true;
        if (BR.page == variableId) {
            setPage((LvChooseBrandFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LvChooseBrandViewModel) variable);
        } else {
            isPage = false;
        }
        return isPage;
    }

    @Override
    public void setPage(@Nullable LvChooseBrandFragment viewPage) {
        this.mPage = viewPage;
        synchronized (this) {
            // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
            // executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LvChooseBrandViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Back-icon listener that forwards to the fragment's onBackClick; one instance is kept per
     * binding.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private LvChooseBrandFragment value;

        @Override
        public void onClick(View clickView) {
            this.value.onBackClick(clickView);
        }

        public OnClickListenerImpl setValue(LvChooseBrandFragment basePageFragment) {
            this.value = basePageFragment;
            // Returning null for a null fragment lets the caller install no listener at all.
            return (basePageFragment == null) ? null : this;
        }
    }
}

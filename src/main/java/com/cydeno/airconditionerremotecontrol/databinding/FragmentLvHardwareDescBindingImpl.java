/*
 * Binds the two clickable views of the hardware description page to that page. Flag bit 1 marks a
 * page change and bit 2 a full invalidate. executeBindings reads and clears them under the lock,
 * then sets throttled click listeners: the back view's comes from the current page, and the buy
 * button's is one fixed ClickListener that looks up the page at click time.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHardwareDescFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import click.ClickListener;

/**
 * Binding for the hardware description page: slot 1 is the back view (page.onBackClick), slot 2
 * the buy button (page.showBuyPage()); slots 3 to 6 are the id-only views.
 */
public class FragmentLvHardwareDescBindingImpl extends FragmentLvHardwareDescBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 6 are the views handed to the base class; slots 1 and 2 hold the views found
        // by tag.
        sViewsWithIds.put(R.id.frameContent, 3);
        sViewsWithIds.put(R.id.iv_preview, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_show_info, 6);
    }

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentLvHardwareDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentLvHardwareDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[3], (QMUIRadiusImageView) bindings[4],
                (TextView) bindings[5], (TextView) bindings[6]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created once with index 1; it routes clicks to _internalCallbackOnClick.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // mPage is read at click time, so a later setPage reaches the buy button without rebinding
        // it, and a null page makes the click do nothing. The index is not checked because only
        // one callback exists.
        LvHardwareDescFragment page = this.mPage;
        if (page != null) {
            page.showBuyPage();
        }
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final LvHardwareDescFragment page = this.mPage;
        // Mask 3: a page change or a full invalidate rebinds the back view, and a null page sets
        // its throttled listener to null.
        if ((flag & 3L) != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1,
                    page == null ? null : (View.OnClickListener) page::onBackClick, null);
        }
        // Only a full invalidate rebinds the buy button, because its listener never changes.
        if ((flag & 2L) != 0L) {
            BindingAdaptersKt.setOnClickThrottled(this.mboundView2, this.mCallback1, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, so the first bind after construction runs both branches (2 & 3 is
            // nonzero).
            this.mDirtyFlags = 2L;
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
        if (BR.page == variableId) {
            setPage((LvHardwareDescFragment) variable);
            return true;
        }
        return false;
    }

    public void setPage(@Nullable LvHardwareDescFragment page) {
        this.mPage = page;
        synchronized (this) {
            // Bit 1 alone rebinds just the back view: with flags 1, 1 & 3 = 1 but 1 & 2 = 0.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

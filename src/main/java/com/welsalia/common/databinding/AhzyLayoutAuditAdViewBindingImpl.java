/*
 * Concrete binding for the audit ad layout. mapBindings fills four view slots, the constructor
 * clears the views' binding tags and schedules a first full rebind, and each listener setter
 * records its own dirty bit and requests another rebind. executeBindings then copies the stored
 * listeners onto the image and close views, touching only the views whose bits are set.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

/**
 * Binding for ahzy_layout_audit_ad_view: a click on the image runs onClickJump, a click on the
 * close button runs onClickClose. Flag 0x1 is onClickJump, 0x2 onClickClose, 0x4 a full rebind.
 */
public class AhzyLayoutAuditAdViewBindingImpl extends AhzyLayoutAuditAdViewBinding {
    // The variables' BR ids, as the app's DataBinderMapperImpl lists them.
    private static final int BR_ON_CLICK_CLOSE = 6;
    private static final int BR_ON_CLICK_JUMP = 8;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the skip label is looked up by id, at slot 3. The image in slot 1 and the close
        // button in slot 2 reach the array through their binding tags.
        sViewsWithIds.put(R.id.adSkip, 3);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AhzyLayoutAuditAdViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AhzyLayoutAuditAdViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[2], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3]
        );
        // mapBindings has already read the binding tags of the image and close views, so they are
        // reset to null. The skip label, found by id, is left as it is.
        this.adClose.setTag(null);
        this.adImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR_ON_CLICK_JUMP == variableId) {
            setOnClickJump((View.OnClickListener) variable);
        } else if (BR_ON_CLICK_CLOSE == variableId) {
            setOnClickClose((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnClickJump(@Nullable View.OnClickListener onClickJump) {
        this.mOnClickJump = onClickJump;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_ON_CLICK_JUMP);
        super.requestRebind();
    }

    @Override
    public void setOnClickClose(@Nullable View.OnClickListener onClickClose) {
        this.mOnClickClose = onClickClose;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR_ON_CLICK_CLOSE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter running at the same moment then
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnClickJump the flags are 0x1, so 0x1 & 0x5 is nonzero and 0x1 &
        // 0x6 is zero, and only the image gets a new listener. The full-rebind bit 0x4 from
        // invalidateAll matches both masks, so both views are set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.adImage.setOnClickListener(mOnClickJump);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.adClose.setOnClickListener(mOnClickClose);
        }
    }
}

/*
 * Concrete binding for the search row: it tracks pending work in a bit mask and writes
 * AirModel.getAirName() into the row's TextView. setViewModel or invalidateAll set a bit and
 * request a rebind. executeBindings later takes and clears the mask under the lock and updates the
 * text only if a relevant bit was set.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.data.bean.AirModel;

/**
 * Binding for lv_item_search: the row's text (binding_1) is viewModel.getAirName(). Flag 1: viewModel, 2: all.
 */
public class LvItemSearchBindingImpl extends LvItemSearchBinding {
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 0x1 means the view model changed and 0x2 means everything is dirty; the constructor sets
     * it to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LvItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 asks mapBindings for two views: index 0 is the root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LvItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        // The tags are cleared once the views are mapped, so they are not treated as binding
        // markers again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first executeBindings fills the text even before any model is set, which
        // leaves it null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id returns false, and callers such as
        // CommonAdapter.setVariable pass ids through this path.
        if (BR.viewModel == variableId) {
            setViewModel((AirModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AirModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs into the mask, so a pending 0x2 survives: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0, so field
        // changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and reset happen under one lock, so a setViewModel that arrives during the
            // binding sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AirModel viewModel = mViewModel;
        // 0x3 covers both bits: 0x1 from setViewModel and 0x2 from invalidateAll both pass the
        // test, so a mask of 0 skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModel == null ? null : viewModel.getAirName());
        }
    }
}

/*
 * Builds the history list binding from the mapped view array and keeps a long bit mask of pending
 * work, guarded by the instance lock. setViewModel and invalidateAll OR bits into the mask and
 * request a rebind. executeBindings then only clears the mask, because no view is written from a
 * variable.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.history.LvHistoryListViewModel;

/**
 * Binding for fragment_lv_history_list: tvName and adContainer are found by id; the list and the
 * page states fill the rest in code, so nothing is bound from the view model.
 */
public class FragmentLvHistoryListBindingImpl extends FragmentLvHistoryListBinding {
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills in.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so tv_name takes 1 and adContainer takes 2. The private constructor
        // casts them back out by these same indexes.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.adContainer, 2);
    }

    /**
     * Starts as -1, with every bit set, so the binding counts as pending even before invalidateAll
     * in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentLvHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root plus the two id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentLvHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0, (ATNativeAdView) bindings[2], (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so the first frame runs a pass.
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
        if (BR.viewModel == variableId) {
            setViewModel((LvHistoryListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LvHistoryListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing keeps any full-invalidation bit (0x2) that is still pending when the view
            // model changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the mask. The stored view model is kept, but no view is written from it.
            mDirtyFlags = 0;
        }
    }
}

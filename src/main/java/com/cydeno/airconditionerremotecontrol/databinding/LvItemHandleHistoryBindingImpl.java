/*
 * Binds a history row to a nullable HistoryEntity, with the icon going to an image view and the
 * machine name going to a text view. setViewModel ORs bit 0x1 into a lock-guarded mask and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * mask, then writes both views when either bit is set.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.db.entity.HistoryEntity;

/**
 * Binding for a history row: binding_1 shows the entity's icon, binding_2 its machine name.
 * Flag 1: viewModel, 2: all.
 */
public class LvItemHandleHistoryBindingImpl extends LvItemHandleHistoryBinding {
    /**
     * Slot 1 of the bindings array. It shows the entity's icon as a drawable resource.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Slot 2. It shows the machine name.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts at -1 so the binding is pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LvItemHandleHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, all 3 slots (root, image, text) are filled from binding tags in the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LvItemHandleHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the entity is not observed, so later changes to it show
        // only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidation bit.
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
            // The cast assumes the row's viewModel variable is always a HistoryEntity.
            setViewModel((HistoryEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable HistoryEntity viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both views in a pass come from the same entity.
        final HistoryEntity viewModel = mViewModel;
        // 0x3 is viewModel plus all, the only two bits this binding uses, so any pending pass
        // rewrites both views.
        if ((dirtyFlags & 0x3L) != 0) {
            // An icon of 0 counts as no resource. For example, getIcon() == 0 clears the image,
            // while any other value is passed to setImageResource as a resource id.
            if (viewModel == null || viewModel.getIcon() == 0) {
                mboundView1.setImageDrawable(null);
            } else {
                mboundView1.setImageResource(viewModel.getIcon());
            }
            // A null entity sets the text to null, which TextView shows as empty.
            mboundView2.setText(viewModel == null ? null : viewModel.getMachineName());
        }
    }
}

package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

/**
 * Binding for ahzy_dialog_test_config. binding_1 (cancel) and binding_2 (confirm) take the two
 * listener variables; the radio groups are found by id.
 */
public class AhzyDialogTestConfigBindingImpl extends AhzyDialogTestConfigBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id take slots 3 and 4. Slots 0 to 2 are the root and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channelRadioGroup, 3);
        sViewsWithIds.put(R.id.appStateRadioGroup, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    /**
     * -1 marks every flag dirty until the constructor's invalidateAll sets the value to 0x4.
     */
    private long mDirtyFlags = -1L;

    public AhzyDialogTestConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two buttons and two radio groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AhzyDialogTestConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is appStateRadioGroup and slot 3 is channelRadioGroup, matching the base
        // constructor's order.
        super(bindingComponent, root, 0,
                (android.widget.RadioGroup) bindings[4], (android.widget.RadioGroup) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks of executeBindings, so a full rebind sets both listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 and 7 are the BR ids of onClickCancel and onClickConfirm. Any other id returns false.
        if (5 == variableId) {
            setOnClickCancel((View.OnClickListener) variable);
        } else if (7 == variableId) {
            setOnClickConfirm((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickCancel(@Nullable View.OnClickListener OnClickCancel) {
        this.mOnClickCancel = OnClickCancel;
        synchronized (this) {
            // executeBindings checks 0x1 through its 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setOnClickConfirm(@Nullable View.OnClickListener OnClickConfirm) {
        this.mOnClickConfirm = OnClickConfirm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // starts a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickCancel = mOnClickCancel;
        View.OnClickListener onClickConfirm = mOnClickConfirm;

        // 0x5 is cancel (0x1) or full rebind (0x4), and 0x6 is confirm (0x2) or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(onClickCancel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(onClickConfirm);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): onClickCancel
//   flag 1 (0x2L): onClickConfirm
//   flag 2 (0x4L): null
//flag mapping end

/*
 * Concrete binding for the privacy policy dialog. The layout has no variables or expressions, so
 * the binding only looks up its views once, and its rebind pass does nothing but clear the dirty
 * flag.
 */
package com.welsalia.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;

/**
 * Binding for dialog_privacy_policy_layout. No variables: the three views are found by id.
 */
public class DialogPrivacyPolicyLayoutBindingImpl extends DialogPrivacyPolicyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the array from mapBindings. The constructor reads the
        // button from 3, the disagree text from 2 and the message from 1, so these numbers and
        // those casts must change together.
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.tvDisagree, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public DialogPrivacyPolicyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at 0 plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogPrivacyPolicyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.Button) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding tag is cleared once mapBindings has used it.
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply. Clearing the flag makes hasPendingBindings return false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   flag 0 (0x1L): null
//flag mapping end

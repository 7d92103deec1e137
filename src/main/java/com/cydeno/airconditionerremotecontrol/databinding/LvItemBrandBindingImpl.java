/*
 * Fills a brand list item from an AirModel: the name word and the air name go into two TextViews,
 * and the model's isVisible flag is passed to MainAdapterKt.isGone for the name-word view and for
 * a plain View. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * applies all four bindings when either bit is set, reading the model once per pass.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cydeno.airconditionerremotecontrol.BR;

public class LvItemBrandBindingImpl extends LvItemBrandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every mapped view here carries a binding expression, so no id-only slots are needed.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;
    private long mDirtyFlags = -1L;

    public LvItemBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root layout, two TextViews and a View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LvItemBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // initializeBindings
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside the 0x3 mask, so a full rebind refreshes all four views even
            // before a model is set.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.cydeno.airconditionerremotecontrol.data.bean.AirModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cydeno.airconditionerremotecontrol.data.bean.AirModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 also lies inside the 0x3 mask, and since both bits trigger the same block,
            // any change rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a model set during this pass records
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.cydeno.airconditionerremotecontrol.data.bean.AirModel viewModel = mViewModel;
        // viewModel.getNameWord()
        java.lang.String viewModelNameWord = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getAirName()
        java.lang.String viewModelAirName = null;
        // viewModel.isVisible()
        boolean viewModelIsVisibleViewGONEViewVISIBLE = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);

        // 0x3 combines the model bit and the full-rebind bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model both strings stay null and the visibility flag stays false, and
            // those defaults are still written to the views below.
            if (viewModelJavaLangObjectNull) {


                // read viewModel.isVisible()
                viewModelIsVisibleViewGONEViewVISIBLE = viewModel.isVisible();
                // read viewModel.getNameWord()
                viewModelNameWord = viewModel.getNameWord();
                // read viewModel.getAirName()
                viewModelAirName = viewModel.getAirName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameWord);
            // The same isVisible value is passed for both mboundView1 and mboundView2, so the two
            // views always receive the same setting.
            com.cydeno.airconditionerremotecontrol.data.adapter.MainAdapterKt.isGone(this.mboundView1, viewModelIsVisibleViewGONEViewVISIBLE);
            com.cydeno.airconditionerremotecontrol.data.adapter.MainAdapterKt.isGone(this.mboundView2, viewModelIsVisibleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAirName);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): null
//flag mapping end

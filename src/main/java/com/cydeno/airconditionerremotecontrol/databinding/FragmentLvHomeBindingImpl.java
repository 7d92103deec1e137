/*
 * Keeps four clickable views in a fixed-order array and attaches the page's handlers to them
 * during a binding pass. setPage and setViewModel OR their dirty bits into a lock-guarded mask and
 * request a rebind. executeBindings snapshots and clears that mask, then acts only on the bits
 * that affect the listeners.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.anythink.nativead.api.ATNativeAdView;
import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvHomeViewModel;

/**
 * Binding for fragment_lv_home: binding_1..4 click to page.onAirClick / onTvClick /
 * onSpecialTvClick / onFanClick; adContainer is found by id. Flag 1: page, 2: viewModel, 4: all.
 */
public class FragmentLvHomeBindingImpl extends FragmentLvHomeBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the ad view is found by id. Slots 1 to 4 hold views marked for binding and slot 0
        // holds the root.
        sViewsWithIds.put(R.id.adContainer, 5);
    }

    @NonNull
    private final View mboundView0;
    /**
     * The index order ties each view to one handler: 0 air, 1 TV, 2 special TV, 3 fan. Reordering
     * this array would swap the buttons.
     */
    @NonNull
    private final View[] clickViews = new View[4];
    /**
     * Starts as -1 so the binding is pending until the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentLvHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root, four click views, and adContainer at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLvHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ATNativeAdView) bindings[5]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Copies bindings[1] to bindings[4] into clickViews[0] to clickViews[3], matching the
        // order used in executeBindings.
        for (int i = 0; i < 4; i++) {
            clickViews[i] = (View) bindings[i + 1];
            clickViews[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, so the first pass sets every listener.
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
        // Returns false for an unknown id so the caller can tell the variable was not accepted.
        if (BR.page == variableId) {
            setPage((LvHomeFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LvHomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable LvHomeFragment page) {
        this.mPage = page;
        synchronized (this) {
            // Bit 0x1 belongs to the page, the only variable that changes any view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LvHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is recorded, but executeBindings tests no mask that contains it.
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags;
        synchronized (this) {
            // The mask is snapshotted and zeroed under the lock, so setters running during the
            // pass mark a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The page is read once so that all four listeners target the same fragment.
        final LvHomeFragment page = mPage;
        // 0x5 is page (0x1) plus all (0x4). For example, after only setViewModel the mask is 0x2,
        // and 0x2 & 0x5 = 0, so no listener is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            // Each method reference captures the current page. With a null page the listener is
            // set to null, so no old fragment stays attached.
            clickViews[0].setOnClickListener(page == null ? null : page::onAirClick);
            clickViews[1].setOnClickListener(page == null ? null : page::onTvClick);
            clickViews[2].setOnClickListener(page == null ? null : page::onSpecialTvClick);
            clickViews[3].setOnClickListener(page == null ? null : page::onFanClick);
        }
    }
}

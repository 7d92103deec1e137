/*
 * Connects the search screen's input field to the view model's searchText in both directions and
 * shows the empty state from the view model's empty flag. The page's back and clear handlers are
 * attached on the first pass. Two observable fields are registered as local fields 0 and 1. Their
 * changes, together with the setters and invalidateAll, OR bits into a lock-guarded mask that
 * executeBindings snapshots and uses to decide which views to rewrite.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvSearchFragment;
import com.cydeno.airconditionerremotecontrol.moudle.home.LvSearchViewModel;

/**
 * Binding for fragment_lv_search: binding_1 back (page.onBackClick), binding_2 etSearch two-way
 * with viewModel.searchText, binding_3 tvClose (page.clearSearch()), binding_4 the empty state
 * (shown while viewModel.empty), recyclerView by id. Local fields: 0 searchText, 1 empty.
 * Flags: 1 searchText, 2 empty, 4 page, 8 viewModel, 16 all.
 */
public class FragmentLvSearchBindingImpl extends FragmentLvSearchBinding {
    /**
     * Only recyclerView is looked up by id, at slot 5. The other bound views use binding tags at
     * slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    private final View mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView4;
    /**
     * Starts as -1 so the binding counts as pending before invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * The inverse half of the two-way binding: it runs on each text change in etSearch and pushes
     * the text into the view model.
     */
    private final InverseBindingListener etSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // mViewModel is read at change time, so text typed before a view model is set is not
            // stored anywhere.
            LvSearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Setting the field notifies registration 0, which ORs in 0x1 and leads to a pass
                // that writes the same text back. TextViewBindingAdapter.setText skips an
                // unchanged value, so this does not loop.
                viewModel.getSearchText().set(etSearch.getText().toString());
            }
        }
    };

    public FragmentLvSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root, back view, etSearch, tvClose, empty view, and recyclerView
        // at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentLvSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots for searchText (0) and empty (1).
        super(bindingComponent, root, 2, (EditText) bindings[2], (RecyclerView) bindings[5], (TextView) bindings[3]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.etSearch.setTag(null);
        this.tvClose.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all bit. It is the only bit that installs the text watcher.
            mDirtyFlags = 0x10L;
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
        // Returns false for ids this layout does not declare.
        if (BR.page == variableId) {
            setPage((LvSearchFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LvSearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPage(@Nullable LvSearchFragment page) {
        this.mPage = page;
        synchronized (this) {
            // 0x4 makes the next pass rebuild both click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LvSearchViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x8 makes the next pass re-read both observable fields from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two registered fields are handled. Returning true asks the base class to
        // schedule a rebind.
        if (localFieldId == 0 || localFieldId == 1) {
            synchronized (this) {
                // Local field 0 maps to 0x1 and field 1 maps to 0x2, so a text change never
                // touches the empty view's visibility.
                mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LvSearchFragment page = mPage;
        LvSearchViewModel viewModel = mViewModel;
        // With a null view model both fields are null, and the passes below clear the text and
        // hide the empty view.
        ObservableField<String> searchText = viewModel == null ? null : viewModel.getSearchText();
        ObservableField<Boolean> empty = viewModel == null ? null : viewModel.getEmpty();
        // Runs on every pass so the listeners follow the view model's current fields. A null value
        // drops the earlier registration.
        updateRegistration(0, searchText);
        updateRegistration(1, empty);
        // 0x19 is searchText plus viewModel plus all. For example, typing gives 0x1, and 0x1 &
        // 0x19 is non-zero, so the text is rewritten, while 0x1 & 0x1A = 0 leaves visibility
        // alone.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, searchText == null ? null : searchText.get());
        }
        // 0x1A is empty (0x2) plus viewModel (0x8) plus all (0x10).
        if ((dirtyFlags & 0x1AL) != 0) {
            Boolean isEmpty = empty == null ? null : empty.get();
            // Only Boolean.TRUE shows the view. Both null and false give GONE.
            this.mboundView4.setVisibility(Boolean.TRUE.equals(isEmpty) ? View.VISIBLE : View.GONE);
        }
        // 0x14 is page (0x4) plus all (0x10). A null page clears both listeners.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setOnClickListener(page == null ? null : page::onBackClick);
            // The lambda ignores the clicked view and calls clearSearch on the captured page.
            this.tvClose.setOnClickListener(page == null ? null : v -> page.clearSearch());
        }
        // Runs only when the all bit is set, as it is by the constructor's invalidateAll, so the
        // watcher is not re-attached on ordinary passes.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchTextAttrChanged);
        }
    }
}

/*
 * Binds the LV TV fragment layout to an LvTvFragment page and an LvTvViewModel. The constructor
 * locates 18 views through mapBindings, clears their tags, builds twelve ClickListener objects
 * tagged 1 to 12 and calls invalidateAll. setPage and setViewModel store their value, set a dirty
 * bit and request a rebind. executeBindings later takes and clears the bits and refreshes only
 * what they cover: the back-click listener on mboundView1, the throttled click listeners on twelve
 * views, and the tvName text. Clicks on those twelve views come back through
 * _internalCallbackOnClick, which forwards them to the page when one is set.
 */
package com.cydeno.airconditionerremotecontrol.databinding;

import ui.binding.BindingAdaptersKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydeno.airconditionerremotecontrol.BR;
import com.cydeno.airconditionerremotecontrol.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import click.ClickListener;

/**
 * Binding for the LV TV fragment layout. It also receives click callbacks from its ClickListener
 * listeners, each tagged with a source id that _internalCallbackOnClick switches on.
 */
public class FragmentLvTvBindingImpl extends FragmentLvTvBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_0, ll_1 and ll_2 take slots 15 to 17, which the constructor passes to the superclass
        // as its three ImageView fields.
        sViewsWithIds.put(R.id.ll_0, 15);
        sViewsWithIds.put(R.id.ll_1, 16);
        sViewsWithIds.put(R.id.ll_2, 17);
    }

    /**
     * The number in each of these twelve field names is not its source id; the id is set in the
     * constructor, so mCallback15 carries id 11, mCallback5 carries id 1, and so on.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback13;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * This is the root FrameLayout, slot 0 of the bindings array.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Created lazily in executeBindings and kept for later rebinds, so the same listener object is
     * reused when a new page arrives.
     */
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final QMUIRoundButton mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final QMUIRoundLinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    /**
     * Bit 0x1 marks that page changed, 0x2 that viewModel changed and 0x4 a full rebind; starting
     * at -1 sets every bit until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an 18-slot array (indices 0 to 17), which the private
     * constructor then unpacks.
     */
    public FragmentLvTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 2, 3 and 4 become tvName, layoutBack and layoutMenu through the superclass, slots 15
     * to 17 become its ImageViews, and the remaining slots become the mboundView fields below.
     */
    private FragmentLvTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // initializeBindings
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[16],
                (android.widget.ImageView) bindings[17], (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[3],
                (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[4], (android.widget.TextView) bindings[2]
        );
        // Each bound view's tag served only to let mapBindings find it, so it is cleared once the
        // view has been mapped.
        layoutBack.setTag((Object) null);
        layoutMenu.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.mboundView10 = (QMUIRoundButton) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView5 = (QMUIRoundLinearLayout) bindings[5];
        this.mboundView5.setTag((Object) null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag((Object) null);
        tvName.setTag((Object) null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // listeners
        this.mCallback15 = new ClickListener(this, 11);
        // The second argument is the source id that is passed back to _internalCallbackOnClick;
        // ids 1 to 12 are spread over the twelve fields.
        this.mCallback13 = new ClickListener(this, 9);
        this.mCallback11 = new ClickListener(this, 7);
        this.mCallback8 = new ClickListener(this, 4);
        this.mCallback6 = new ClickListener(this, 2);
        this.mCallback16 = new ClickListener(this, 12);
        this.mCallback14 = new ClickListener(this, 10);
        this.mCallback12 = new ClickListener(this, 8);
        this.mCallback10 = new ClickListener(this, 6);
        this.mCallback9 = new ClickListener(this, 5);
        this.mCallback7 = new ClickListener(this, 3);
        this.mCallback5 = new ClickListener(this, 1);
        // Marks everything dirty and requests a rebind, so the first executeBindings sets the
        // listeners and the text even before any variable is assigned.
        invalidateAll();
    }

    /**
     * Receives every click from the twelve ClickListener objects, and sourceId selects the page
     * method. Id 3, the listener set on mboundView5, calls onRemoteKeyPressed; every other id
     * calls onActionPressed. When no page is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            // Id 1 comes from mCallback5, which executeBindings sets on layoutBack.
            case 1: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            // Id 2 comes from mCallback6, which is set on layoutMenu.
            case 2: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onRemoteKeyPressed();
                }
                break;
            }
            // Ids 4 to 7 come from mCallback8 to mCallback11, which are set on mboundView6 to
            // mboundView9.
            case 4: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            // Ids 8 to 12 come from mCallback12 to mCallback16, which are set on mboundView10 to
            // mboundView14.
            case 8: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // page
                com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;


                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {


                    page.onActionPressed();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing it in, and this still covers all the work, because 0x4
            // intersects the 0x5, 0x4 and 0x6 masks tested in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means executeBindings has not yet consumed a
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for an id this layout does not
     * declare, leaving the binding unchanged. A non-null object of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.cydeno.airconditionerremotecontrol.moudle.home.LvTvViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 0x1 falls only inside the 0x5 mask, so a new page rebinds the back listener on
            // mboundView1 but leaves the click listeners and the text untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.cydeno.airconditionerremotecontrol.moudle.home.LvTvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls only inside the 0x6 mask, so a new view model refreshes just tvName.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, because the local field count passed to the superclass
     * is 0, so no field change ever triggers a rebind here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * For example, after setPage alone the flags are 0x1. Because 0x1 & 0x5 is nonzero, the back
     * listener is rebuilt; because 0x1 & 0x4 and 0x1 & 0x6 are zero, the other two blocks are
     * skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // adds its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // page
        com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment page = mPage;
        // viewModel
        com.cydeno.airconditionerremotecontrol.moudle.home.LvTvViewModel viewModel = mViewModel;
        android.view.View.OnClickListener page1 = null;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getTvName()
        java.lang.String viewModelTvName = null;


        pageJavaLangObjectNull = (page) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // This block runs when page changed or on a full rebind; with a null page, page1 stays
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (pageJavaLangObjectNull) {
                // the listener is cached and reused across rebinds
                if (mPageOnClickBackAndroidViewViewOnClickListener == null) {
                    mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue stores the page in the cached listener and returns that listener, or
                // returns null for a null page.
                page1 = mPageOnClickBackAndroidViewViewOnClickListener.setValue(page);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Without a view model the text stays null.
            if (viewModelJavaLangObjectNull) {


                viewModelTvName = viewModel.getTvName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Clicks on mboundView1 go to page.onButtonClick through the cached listener, not
            // through _internalCallbackOnClick.
            BindingAdaptersKt.setOnClickThrottled(this.mboundView1, page1, null);
        }
        // Only a full rebind reaches this block, since these listeners are final and never change
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdaptersKt.setOnClickThrottled(this.layoutBack, this.mCallback5, null);
            BindingAdaptersKt.setOnClickThrottled(this.layoutMenu, this.mCallback6, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView10, this.mCallback12, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView11, this.mCallback13, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView12, this.mCallback14, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView13, this.mCallback15, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView14, this.mCallback16, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView5, this.mCallback7, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView6, this.mCallback8, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView7, this.mCallback9, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView8, this.mCallback10, null);
            BindingAdaptersKt.setOnClickThrottled(this.mboundView9, this.mCallback11, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for a new view model or a full rebind; viewModelTvName is null when viewModel
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelTvName);
        }
    }

    /**
     * Forwards View.OnClickListener clicks to onButtonClick of the page it currently holds; one
     * instance is reused across rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment value;

        public OnClickListenerImpl setValue(com.cydeno.airconditionerremotecontrol.moudle.home.LvTvFragment value) {
            this.value = value;
            // Returning null for a null page means the caller has no listener object to bind in
            // that case.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            this.value.onButtonClick(arg0);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): page
//   flag 1 (0x2L): viewModel
//   flag 2 (0x4L): null
//flag mapping end

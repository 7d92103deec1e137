/*
 * Abstract base for the audit ad layout binding. It holds the three views that the generated
 * subclass passes in, and the two click listeners that only the subclass's setters write and its
 * rebind applies to the views.
 */
package com.welsalia.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for ahzy_layout_audit_ad_view: the ad image, the skip countdown label and the close
 * button, and the two click variables.
 */
public abstract class AhzyLayoutAuditAdViewBinding extends ViewDataBinding {
    public final View adClose;
    public final ImageView adImage;
    public final TextView adSkip;
    /**
     * Both listeners stay null until they are set. The getters return the last value set, even if
     * no rebind has applied it to a view yet.
     */
    protected View.OnClickListener mOnClickJump;
    protected View.OnClickListener mOnClickClose;

    public AhzyLayoutAuditAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View adClose, ImageView adImage, TextView adSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adClose = adClose;
        this.adImage = adImage;
        this.adSkip = adSkip;
    }

    public abstract void setOnClickJump(View.OnClickListener onClickJump);

    public View.OnClickListener getOnClickJump() {
        return mOnClickJump;
    }

    public abstract void setOnClickClose(View.OnClickListener onClickClose);

    public View.OnClickListener getOnClickClose() {
        return mOnClickClose;
    }
}

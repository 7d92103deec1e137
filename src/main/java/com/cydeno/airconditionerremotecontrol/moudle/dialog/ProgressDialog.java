/*
 * Shows a waiting dialog. bindView reads the optional "msg" argument and finds the spinner and
 * text views, and onStart, after the base class lays out the window, starts an endless rotation on
 * the spinner.
 */
package com.cydeno.airconditionerremotecontrol.moudle.dialog;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydeno.airconditionerremotecontrol.R;

import common.ViewHolder;

public class ProgressDialog extends BaseDialog {

    public String message;
    public ImageView spinnerIcon;
    public TextView messageView;
    public AnimationSet spinAnimation;

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        BaseBundle bundle = dialog.getArguments();
        if (bundle != null) {
            message = bundle.getString("msg");
        }
        spinnerIcon = (ImageView) holder.findViewById(R.id.im_wait);
        messageView = (TextView) holder.findViewById(R.id.tv_msg);
        // With no arguments or an empty message, the layout's own text stays in place.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        buildSpinAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lv_dialog_progress_layout;
    }

    public final void buildSpinAnimation() {
        spinAnimation = new AnimationSet( true);
        // Pivots at the icon's centre (half its own width and height) and turns from 0 to 359
        // degrees.
        Animation rotate = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Repeats without end at one turn per 1000 ms, and the linear interpolator keeps the speed
        // constant across repeats.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        rotate.setInterpolator(new LinearInterpolator());
        spinAnimation.addAnimation(rotate);
    }

    @Override
    public void onStart() {
        super.onStart();
        // spinnerIcon and spinAnimation are set in bindView during onCreateView, which runs before
        // onStart.
        spinnerIcon.startAnimation(spinAnimation);
    }
}

/*
 * Base for dialog fragments whose subclasses supply a layout id and a bind step. onCreate applies
 * the no-title Dialog_Base style and fetches the layout id, onCreateView inflates it and passes a
 * ViewHolder over the root to bindView, and onStart sizes and places the window from the public
 * fields. Those fields (dim, bottom gravity, dp size, margins, animation, cancelable) are read
 * each time onStart runs, so changes made later take effect only on the next start.
 */
package com.cydeno.airconditionerremotecontrol.moudle.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydeno.airconditionerremotecontrol.R;

import common.ViewHolder;

public abstract class BaseDialog extends DialogFragment {

    public Context hostContext;
    @LayoutRes
    public int layoutResId;
    public View rootView = null;
    public float dimAmount = 0.5f;
    public boolean bottomAligned;
    public int horizontalMarginDp = 0;
    public int widthDp;
    public int heightDp;
    public int animationStyle = 0;
    public boolean cancelable = true;
    public String label = "";
    public View.OnClickListener clickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeResId = R.style.Dialog_Base;
        setStyle(STYLE_NO_TITLE, themeResId);
        // Must run before onCreateView, which inflates layoutResId; getLayoutId is called once per
        // fragment creation.
        layoutResId = getLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutResId, container, false);
        bindView(ViewHolder.wrap(rootView), this);
        return rootView;
    }

    public final void applyWindowLayout() {
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = dimAmount;
            if (bottomAligned) {
                layoutParams.gravity = Gravity.BOTTOM;
            }
            // A zero widthDp means screen width minus the margin on both sides: widthPixels 1080,
            // density 3 and horizontalMarginDp 16 give 1080 - 48*2 = 984 px.
            layoutParams.width = (widthDp == 0) ? getScreenWidth(getContext()) - dpToPx(getContext(), horizontalMarginDp) * 2 : dpToPx(getContext(), widthDp);
            // A zero heightDp lets the window wrap its content.
            layoutParams.height = (heightDp == 0) ? WindowManager.LayoutParams.WRAP_CONTENT : dpToPx(getContext(), heightDp);

            if (animationStyle != 0) {
                window.setWindowAnimations(animationStyle);
            }
            window.setAttributes(layoutParams);
        }
        setCancelable(cancelable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so that the dialog's window exists when the layout is applied.
        applyWindowLayout();
    }

    public BaseDialog withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public abstract void bindView(ViewHolder holder, BaseDialog dialog);

    public abstract int getLayoutId();

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 5dp at
        // density 1.5 is 7.5 + 0.5, which truncates to 8.
        return (int) (dp * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}

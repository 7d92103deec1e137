package com.cydeno.airconditionerremotecontrol.moudle.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cydeno.airconditionerremotecontrol.R;

import common.ViewHolder;

public class UnlockDialog extends BaseDialog {
    public ImageView iconView;
    public ImageView unlockButton;

    /**
     * Arguments are always set, even when empty, so getArguments() is non-null for this dialog.
     */
    public static UnlockDialog newInstance() {
        UnlockDialog newDialog = new UnlockDialog();
        Bundle args = new Bundle();
        newDialog.setArguments(args);
        return newDialog;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        iconView = (ImageView) holder.findViewById(R.id.iv_unlock_anim);
        unlockButton = (ImageView) holder.findViewById(R.id.iv_unlock_btn);
        // The animation only dismisses the dialog; the "确定解锁" button takes the unlock listener.
        iconView.setOnClickListener(this::dismissDialog);
        // Reads clickListener at bind time, so setClickListener must be called before the view is
        // created; a later call does not reach unlockButton.
        unlockButton.setOnClickListener(clickListener);
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_unlock;
    }
}

/*
 * Shows ProgressDialog with a "msg" argument inside a plain FragmentActivity. It checks that the
 * dialog is up, that tv_msg shows the argument, and that im_wait runs the dialog's own spin
 * animation. The test reads the fragment's rootView and spinAnimation fields directly, so both
 * must stay visible to this package.
 */
package com.cydeno.airconditionerremotecontrol.moudle.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.cydeno.airconditionerremotecontrol.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {

    @Test
    public void showsTheMessageArgumentAndSpins() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog();
        Bundle args = new Bundle();
        // The dialog takes its message from the msg key of its arguments.
        args.putString("msg", "Saving");
        dialog.setArguments(args);
        // Committed at once: the spinner never stops, so the looper is not run after it starts.
        dialog.showNow(activity.getSupportFragmentManager(), "progress");

        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Saving", ((TextView) dialog.rootView.findViewById(R.id.tv_msg)).getText().toString());
        // assertSame needs the very animation object the dialog holds; an equal copy would fail.
        assertSame(dialog.spinAnimation, dialog.rootView.findViewById(R.id.im_wait).getAnimation());
    }
}

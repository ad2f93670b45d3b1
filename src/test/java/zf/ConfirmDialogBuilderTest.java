/*
 * Checks that the confirm dialog's buttons call the listener with the dialog and the activity that
 * created it, and which button closes the dialog. The negative button closes it, while the
 * positive one leaves closing to the listener.
 */
package zf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.ll.jiaoyi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogBuilderTest {
    private final List<String> clicks = new ArrayList<>();
    private Activity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.setMessage("确认返回？");
        // Like a dialog with an input to check: the positive listener leaves it open.
        builder.setListener(new ConfirmDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog d, Context context) {
                // Both arguments are checked by identity. The dialog field is assigned below
                // before any click, so the check compares against what create returned.
                assertSame(activity, context);
                assertSame(dialog, d);
                clicks.add("positive");
            }

            @Override
            public void onNegativeClick(Dialog d, Context context) {
                assertSame(dialog, d);
                clicks.add("negative");
            }
        });
        dialog = builder.create(activity);
        dialog.show();
    }

    @Test
    public void positiveReachesTheListenerWhichDecidesOnClosing() {
        dialog.findViewById(R.id.confirm_dialog_positive).performClick();

        assertEquals(List.of("positive"), clicks);
        // The dialog is still showing after the positive click, because the builder does not
        // dismiss it and this listener does not either.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void negativeReachesTheListenerAndCloses() {
        dialog.findViewById(R.id.confirm_dialog_negative).performClick();

        assertEquals(List.of("negative"), clicks);
        // The negative click both tells the listener and closes the dialog.
        assertFalse(dialog.isShowing());
    }
}

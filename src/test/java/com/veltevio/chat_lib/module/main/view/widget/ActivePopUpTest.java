/*
 * Shows an ActivePopUp for a value of 5 through XPopup and checks its text. It then steps the main
 * looper: the popup must still be open at 1.9 seconds and closed by 2.1 seconds, which brackets a
 * close delay of about two seconds.
 */
package com.veltevio.chat_lib.module.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivePopUpTest {
    @Test
    public void showsTheAddedValueThenClosesItselfAfterTwoSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivePopUp popUp = new ActivePopUp(activity, 5);
        new XPopup.Builder(activity).dimBackground(false).dismissOnTouchOutside(true).asCustom(popUp).show();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("活跃度+5", popUp.getBinding().activeValue.getText().toString());

        // 1900 ms of looper time: still short of the close delay, so the dialog must be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(dialog.isShowing());
        // 200 ms more, 2100 ms in all, which must pass the close delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}

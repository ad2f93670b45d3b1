/*
 * Runs SplashActivity under the application class the manifest names, since no @Config replaces
 * it, and tests both answers on the privacy sheet. Agreeing stores a flag in LoginStore and starts
 * the main activity. Declining stores nothing, starts nothing, and shows a reminder whose confirm
 * button brings the sheet back.
 */
package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ll.jiaoyi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ji.LoginStore;

/** The app's start, under its own LLApplication: the privacy consent before the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The buttons are looked up in the privacy dialog, because they live in the dialog's window
     * and not in the activity's.
     */
    private static View sheetButton(SplashActivity splash, int id) {
        return splash.privacyDialog.findViewById(id);
    }

    @Test
    public void agreeingStoresTheConsentAndOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.privacyDialog.isShowing());

        sheetButton(splash, R.id.agree_bottom_button).performClick();
        // Moves the main looper four seconds ahead so the work the tap queued, including any
        // delayed steps, has run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // false is the default when the key is missing, so this passes only if agreeing wrote
        // true.
        assertTrue(LoginStore.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.ll.llgame.module.main.view.activity.LLMainActivity", next.getComponent().getClassName());
    }

    @Test
    public void decliningRemindsAndLeadsBackToTheConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        sheetButton(splash, R.id.no_use_now_bottom_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginStore.getBoolean("KEY_OF_PRIVACY_POLICY_ADMIT_NEW", false));
        // Null means the decline started no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        android.app.Dialog reminder = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(reminder.isShowing());
        reminder.findViewById(R.id.confirm_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same privacy dialog object is showing again once the reminder is confirmed.
        assertTrue(splash.privacyDialog.isShowing());
    }
}

/*
 * Checks that tapping the update row in settings, with no sign-in, leads to the update dialog
 * activity being started.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.settings.view.activity.SettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingScreenTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void checkingForAnUpdateOpensTheUpdateDialogOnTheNewerVersion() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.more_update).performClick();
        // The check reaches the server first, so the test peeks until a launch is recorded before
        // taking the intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ll.llgame.view.activity.UpdateDialogActivity", opened.getComponent().getClassName());
    }
}

/*
 * Builds a LoginBottomLayout inside a bare Activity and gives it a BottomConfig. It then checks
 * which of the other login ways are visible for that login type, and that a click on an entry
 * reaches the config's listener with the clicked view itself.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The login pages' bottom bar: the other login ways, and no one-tap login without a carrier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginBottomLayoutTest {

    @Test
    public void thePhoneLoginPageOffersPasswordLoginAndNoOneTapLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Null attributes because the bar is built in code, not inflated.
        LoginBottomLayout bar = new LoginBottomLayout(activity, null);
        // A one-element array, so the lambda can record the view that was clicked.
        View[] clicked = new View[1];
        View.OnClickListener listener = v -> clicked[0] = v;
        LoginBottomLayout.BottomConfig config = new LoginBottomLayout.BottomConfig();
        // 100001 is the type the test name calls the phone login page: its own phone-and-code
        // entry and the one-tap entry are hidden, while password login and register stay.
        config.setLoginType(100001);
        config.setClickListener(listener);

        bar.setData(config);

        assertEquals(View.VISIBLE, bar.findViewById(R.id.login_bottom_layout_login_with_account_and_psw).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.login_bottom_layout_login_with_phone_and_verify_code).getVisibility());
        assertEquals(View.GONE, bar.findViewById(R.id.login_bottom_layout_one_pass).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.login_bottom_layout_register).getVisibility());
        View register = bar.findViewById(R.id.login_bottom_layout_register);
        // The listener must get the very view clicked, hence assertSame rather than equals.
        register.performClick();
        assertSame(register, clicked[0]);
    }
}

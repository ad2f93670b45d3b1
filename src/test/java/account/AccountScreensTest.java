/*
 * Starts each test from ServerRule.signedIn and drives real activities under Robolectric. Because
 * network answers reach the screen asynchronously, each test polls with ServerRule.await, using
 * shows or findText to search a window's view tree for text. It then asserts the same condition
 * again, so a wait that ends without the condition holding still fails the test.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findText;
import static testsupport.ServerRule.shows;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.account.view.activity.AccountLoginActivity;
import com.ll.llgame.module.settings.view.activity.ServerAndHelpActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.veltevio.share.wechat.WXCallBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fb.UserInfoManager;
import router.ActivityRouter;
import testsupport.ServerRule;

/** The account screens as a user meets them: service and help, binding WeChat, a deregistering user's login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountScreensTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    @Test
    public void serviceAndHelpOpensWithTheNumberedQuestions() throws Exception {
        Activity activity = Robolectric.buildActivity(ServerAndHelpActivity.class).setup().get();
        // The page prefixes each question with its list number, so this checks both the server's
        // first help entry and the page's numbering.
        await(() -> shows(activity.getWindow().getDecorView(), "1、忘记密码怎么办？"));
        assertTrue(shows(activity.getWindow().getDecorView(), "1、忘记密码怎么办？"));
    }

    @Test
    public void bindingWechatAsksWechatAndItsAuthAnswerBindsTheUser() throws Exception {
        // In this environment binding cannot reach WeChat and shows the no-WeChat toast, so the
        // test then supplies WeChat's auth answer itself.
        ActivityRouter.bindWechat();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gp_game_webview_no_wx_tips),
                ShadowToast.getTextOfLatestToast());

        SendAuth.Resp answer = new SendAuth.Resp();
        // The auth code is handed to onResp the way WeChat would hand it over; the nickname
        // checked below comes from the server's answer to that code.
        answer.code = "openid1234";
        Robolectric.buildActivity(WXCallBackActivity.class).create().get().onResp(answer);
        // The nickname reaches UserInfoManager only after the bind call is answered, so it is
        // polled.
        await(() -> "微信用户1234".equals(UserInfoManager.getUserInfo().getWeChatNickName()));
        assertEquals("微信用户1234", UserInfoManager.getUserInfo().getWeChatNickName());
    }

    @Test
    public void confirmingADeregisteringUsersLoginLeavesNoLoadingUp() throws Exception {
        // Logged out first so that the login page performs a real login.
        UserInfoManager.logout();
        // Granted before the activity is built, so its setup runs with both permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each input is a composite widget; the EditText sits inside it under
        // widget_game_input_edit.
        Activity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_input_user_id).findViewById(R.id.widget_game_input_edit)).setText("yunfan02");
        ((EditText) login.findViewById(R.id.activity_login_input_password).findViewById(R.id.widget_game_input_edit)).setText("abc12345");
        login.findViewById(R.id.activity_login_btn_login).performClick();
        // Logging in as this user stops at a confirm dialog, so the wait is for a shown dialog
        // that has a "确定" button.
        await(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        await(() -> UserInfoManager.getUserInfo().isLogined());
        assertTrue(UserInfoManager.getUserInfo().isLogined());
        // This is the point of the test: after confirming, every dialog that was shown must be
        // closed, the loading one included.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}

/*
 * Opens a member's red package through its cover popup and checks that the claim ends in the
 * result popup; the class also holds the await helper that other red-package and group-chat tests
 * import. The attachment is parsed from the IM's JSON and placed in a KouLingRedPackageHelper
 * along with a listener. The helper is then handed to the cover. A successful open calls
 * onOpenSuccess, which builds and shows the result popup from the same helper. A tap on a quick
 * reply comes back through onReply.
 */
package com.veltevio.chat_lib.module.red_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageResultPopUp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import attachment.CustomAttachParser;
import attachment.CustomUserRedPackageAttachment;
import b7.KouLingRedPackageHelper;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPackagePopUpTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(42);
    /**
     * Null until onOpenSuccess runs, which is what the await condition waits on.
     */
    private UserRedPackageResultPopUp result;
    private final List<String> replies = new ArrayList<>();

    /** Runs the main looper (delays and animations included) until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 5 ms real sleep plus 50 ms of looper time: up to 20 s of looper
        // time and about 2 s of wall time. The real sleep lets work on other threads progress
        // between looper steps.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails with a plain assertion if the condition never held; when it already held on entry,
        // the loop body never runs.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theCoverClaimsAShareThenTheResultShowsItWithTheWishAndQuickReplies() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A member's red package as the group's message carries it: 5.00 in welfare coins, 5 shares.
        CustomUserRedPackageAttachment pack = (CustomUserRedPackageAttachment) new CustomAttachParser().parse(
                "{\"type\": 3, \"data\": {\"id\": 9003, \"redPackageType\": 2, \"userName\": \"林间小鹿\","
                        + " \"userDesc\": \"发了一个红包\", \"wish\": \"大吉大利\", \"gameId\": 101}}");
        // As the message row does: the cover first, the result once the cover reports the claim.
        KouLingRedPackageHelper<CustomUserRedPackageAttachment> params = new KouLingRedPackageHelper<>();
        // The listener is set on the helper before the cover is built, so the cover's claim can
        // call back into it.
        params.setAttachment(pack);
        params.setListener(new KouLingRedPackageHelper.OpenSuccessListener() {
            public void onOpenSuccess() {
                result = new UserRedPackageResultPopUp(activity, params);
                new XPopup.Builder(activity).asCustom(result).show();
            }

            public void onReply(TextView textView) {
                replies.add(textView.getText().toString());
            }
        });
        UserRedPackageCoverPopUp cover = new UserRedPackageCoverPopUp(activity, params);
        new XPopup.Builder(activity).asCustom(cover).show();
        assertEquals("林间小鹿", cover.getBinding().userNickName.getText().toString());
        // The cover's type name follows from redPackageType 2 in the JSON.
        assertEquals("豪华红包祝福", cover.getBinding().redPackageTypeName.getText().toString());

        cover.getBinding().redPackageOpenButton.performClick();
        // The result popup exists only after onOpenSuccess, and its gain text is filled after
        // that, so both must hold.
        await(() -> result != null && result.getBinding().redPackageGain.getText().length() > 0);

        // The cover must have closed once the result is up.
        assertFalse(cover.isShown());
        assertEquals("￥1.00", result.getBinding().redPackageGain.getText().toString());
        assertEquals("福利币已放入你的账户", result.getBinding().redPackageGainTip.getText().toString());
        assertEquals("大吉大利", result.getBinding().redPackageWishContent.getText().toString());
        assertNotNull(pack.getRedPackageInfo());
        // The claim writes its outcome back into the attachment: status 2 and one gain record.
        assertEquals(2, pack.getRedPackageInfo().getRedPackageStatus());
        assertEquals(1, pack.getGainRecords().size());

        // Tapping the first quick reply passes its text to onReply.
        result.getBinding().replyContentFlowLayout.getChildAt(0).performClick();
        assertEquals(List.of("谢谢老板"), replies);
    }
}

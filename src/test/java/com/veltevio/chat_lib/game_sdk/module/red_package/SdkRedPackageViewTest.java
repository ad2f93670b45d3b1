/*
 * Tests the in-game user red packet. A JSON attachment is parsed, and a KouLingRedPackageHelper
 * carries it with a listener. The cover view is shown over the screen through ImagePreviewHelper.
 * Tapping open runs the listener, which builds and shows UserRedPackageResultView. The test
 * expects the cover gone, the result showing the gain and wish, and close removing the result.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageCoverView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageResultView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import attachment.CustomAttachParser;
import attachment.CustomUserRedPackageAttachment;
import b7.KouLingRedPackageHelper;
import preview.ImagePreviewHelper;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkRedPackageViewTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(43);
    /**
     * A field rather than a local, so the listener can assign it and the wait lambda can read it.
     */
    private UserRedPackageResultView result;

    @Test
    public void inTheGameTheCoverOverTheScreenClaimsAndGivesWayToTheResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The parser returns a general type; the cast holds only because this JSON gives "type":
        // 3.
        CustomUserRedPackageAttachment pack = (CustomUserRedPackageAttachment) new CustomAttachParser().parse(
                "{\"type\": 3, \"data\": {\"id\": 9003, \"redPackageType\": 3, \"userName\": \"赵子龙\","
                        + " \"userDesc\": \"发了一个红包\", \"wish\": \"开服快乐\", \"gameId\": 101}}");
        // As the in-game message row does: the cover over the screen, then the result.
        KouLingRedPackageHelper<CustomUserRedPackageAttachment> params = new KouLingRedPackageHelper<>();
        params.setAttachment(pack);
        params.setListener(new KouLingRedPackageHelper.OpenSuccessListener() {
            public void onOpenSuccess() {
                // The result view is built from the same helper, so it reads the same attachment
                // as the cover.
                result = new UserRedPackageResultView(activity, params);
                ImagePreviewHelper.getInstance().show(result);
                result.onHide();
            }

            public void onReply(TextView textView) {
            }
        });
        UserRedPackageCoverView cover = new UserRedPackageCoverView(activity, params);
        ImagePreviewHelper.getInstance().show(cover);
        // Fills the cover's texts from the attachment; the assertions below depend on this call.
        cover.refreshData();
        assertEquals("赵子龙", cover.getBinding().userNickName.getText().toString());
        assertEquals("至臻红包祝福", cover.getBinding().redPackageTypeName.getText().toString());

        cover.getBinding().redPackageOpenButton.performClick();
        // onOpenSuccess runs only after the open completes, so the result may still be null when
        // the click returns.
        await(() -> result != null && result.getVisibility() == View.VISIBLE);

        // The cover is expected to leave once the result takes its place.
        assertNull(cover.getParent());
        assertEquals("￥1.00", result.getBinding().redPackageGain.getText().toString());
        assertEquals("开服快乐", result.getBinding().redPackageWishContent.getText().toString());
        result.getBinding().redPackageClose.performClick();
        assertNull(result.getParent());
    }
}

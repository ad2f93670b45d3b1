/*
 * Covers the red-package wallet for user 10001. It checks the list of games with per-kind counts,
 * opening a game's kinds screen, that screen's rules link, and sending two of one kind with a
 * wish. openKinds builds RedPackageGroupActivity with the same extras the list passes on, plus the
 * game id. The send is checked three ways: the kind's remaining count drops, a tip dialog confirms
 * it, and the IM delivers a custom red-package message to team-101. An observer registered just
 * before the send collects that message, and the test deletes it afterwards.
 */
package com.veltevio.chat_lib.module.red_package;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.text;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attachment.CustomUserRedPackageAttachment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.red_package.view.RedPackageGroupActivity;
import com.veltevio.chat_lib.module.red_package.view.RedPackageListActivity;
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageGroupHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import redpackage.RedPackageGroup;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RedPackageWalletTest {
    @Rule
    public final ServerRule app = ServerRule.inChat(10001);

    @Test
    public void myRedPackagesListEachGameWithItsCountsAndOpenTheGamesKinds() throws Exception {
        RedPackageListActivity activity = Robolectric.buildActivity(RedPackageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.game_red_package_list);
        // BaseQuickAdapter's getData is the list backing the rows; the test waits for three games.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);

        assertEquals("星河远征", text(list, 0, R.id.game_name));
        assertEquals("X1", text(list, 0, R.id.luxury_red_package_count));
        // Luxury and mystic counts are shown separately, each prefixed with X.
        assertEquals("X3", text(list, 0, R.id.mystic_red_package_count));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // shadowOf(activity) reads intents started by this activity, so the row's click is the one
        // captured.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPackageGroupActivity.class.getName(), next.getComponent().getClassName());
        // The game's id 101 travels as INTENT_KEY_APP_ID.
        assertEquals(101L, next.getLongExtra("INTENT_KEY_APP_ID", 0));
        assertEquals("星河远征", next.getStringExtra("INTENT_KEY_GAME_NAME"));
    }

    private static RedPackageGroupActivity openKinds() {
        // App id and game id are both 101 here.
        Intent intent = new Intent().putExtra("INTENT_KEY_APP_ID", 101L).putExtra("INTENT_KEY_GAME_ID", 101L)
                .putExtra("INTENT_KEY_GAME_NAME", "星河远征");
        return Robolectric.buildActivity(RedPackageGroupActivity.class, intent).setup().get();
    }

    @Test
    public void theGameCardsHowToGetLinkShowsTheRulesPage() throws Exception {
        RecyclerView list = openKinds().findViewById(R.id.game_red_package_group);
        // Four entries: the game card at position 0, then three kinds.
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 4);
        // The result is discarded; row 0 is read before its holder is fetched below.
        text(list, 0, R.id.game_name);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_how_get_red_package).performClick();

        // The rules page is a WebView inside the latest dialog; getLastLoadedUrl gives the URL it
        // was asked to load.
        WebView rules = ShadowDialog.getLatestDialog().findViewById(R.id.red_package_rule_web_view);
        assertEquals("https://service.example/rule/red-package.html", shadowOf(rules).getLastLoadedUrl());
    }

    @Test
    public void sendingTwoOfAKindWithAWishLeavesOneAndSaysSo() throws Exception {
        RedPackageGroupActivity activity = openKinds();
        RecyclerView list = activity.findViewById(R.id.game_red_package_group);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        await(() -> adapter.getData().size() == 4);
        // The game card, then the kinds held: 3 mystic, 1 luxury, and the supreme one that expired.
        assertEquals("剩余3个", text(list, 1, R.id.tv_red_package_count));
        assertEquals("神秘红包", text(list, 1, R.id.red_package_group_name));
        // Position 3 is the expired kind: none left, with the expired count in parentheses.
        assertEquals("剩余0个 (已过期1个)", text(list, 3, R.id.tv_red_package_count));

        ((RedPackageGroupHolder) list.findViewHolderForAdapterPosition(1)).getBinding().redPackageSend.performClick();
        // The send dialog opened from position 1's button, the mystic kind.
        Dialog send = ShadowDialog.getLatestDialog();
        assertEquals("神秘红包祝福", ((TextView) send.findViewById(R.id.red_package_type_title)).getText().toString());
        send.findViewById(R.id.iv_count_add).performClick();
        // One tap on add raises the count from 1 to 2.
        assertEquals("2", ((TextView) send.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) send.findViewById(R.id.et_red_package_wish_input)).setText("一起冲榜");
        List<IMMessage> delivered = new ArrayList<>();
        Observer<List<IMMessage>> im = delivered::addAll;
        // Registered before the send, with true, so the message the send puts into team-101 is
        // collected; the call with false below removes it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(im, true);
        send.findViewById(R.id.tv_send_red_package_ok).performClick();

        // Waits until a newer dialog, the tip, has replaced the send dialog as the latest.
        await(() -> ShadowDialog.getLatestDialog() != send);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("成功发出2个神秘红包祝福，快去群聊里看看吧",
                ((TextView) tip.findViewById(R.id.tv_tip_content)).getText().toString());

        tip.findViewById(R.id.tv_pop_up_negative_button).performClick();
        // After the tip is closed, the list must still hold four entries and position 1 must show
        // 3 - 2 = 1 left.
        await(() -> adapter.getData().size() == 4
                && ((RedPackageGroup) adapter.getData().get(1)).getAllLeftCount() == 1);
        assertTrue(!tip.isShowing());
        // The red package reached the group through the IM; its store lives on through later tests.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(im, false);
        // The first delivered message is the one the send produced; its attachment carries the
        // wish, the sender's name and the description.
        CustomUserRedPackageAttachment card = (CustomUserRedPackageAttachment) delivered.get(0).getAttachment();
        assertEquals("team-101|一起冲榜|星河旅人|发了一个神秘红包", delivered.get(0).getSessionId() + "|"
                + card.getWishContent() + "|" + card.getUserName() + "|" + card.getUserDesc());
        // Removed from the IM's local history so later tests reading team-101 don't find this
        // message.
        NIMClient.getService(MsgService.class).deleteChattingHistory(delivered.get(0), false);
    }
}

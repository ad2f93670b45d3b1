/*
 * Tests the in-game chat's message rows, where popups are views added to the activity's content
 * frame rather than dialogs. setUp starts the chat, switches it to the game start, logs in, and
 * collects every shared account in the shared list. tearDown removes that listener, turns SDK mode
 * off, releases the message panel and clears the image preview helper, so the next test starts
 * without them. Each test calls rows once, which saves one message of each kind into a new group
 * and builds the list. The messages field is only set after that call, and tearDown relies on it.
 */
package com.veltevio.chat_lib.game_sdk;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.GameChatStartKt;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding;
import com.veltevio.chat_lib.databinding.HolderGameSdkMsgPicBinding;
import com.veltevio.chat_lib.databinding.HolderGameSdkOfficialRedPkgBinding;
import com.veltevio.chat_lib.databinding.HolderGameSdkRedPackageReservationBinding;
import com.veltevio.chat_lib.databinding.HolderGameSdkShareAccountBinding;
import com.veltevio.chat_lib.databinding.HolderGameSdkUserRedPackageBinding;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;
import com.veltevio.chat_lib.game_sdk.module.choose_pic.view.SdkCheckBigImageView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingRedPackageResultView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageCoverView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.OfficialRedPackageResultView;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.UserRedPackageCoverView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import j7.AccountShareConfig;
import j7.AppConfig;
import manager.RedPackageManager;
import preview.ImagePreviewHelper;
import uikit.NimUIKit;
import testsupport.Chat;
import testsupport.ServerRule;

/** The in-game chat's message rows, each bound from its message in the group's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkMessageRowsTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * Static and never reset, so each call of rows names a new group and no test sees another's
     * history.
     */
    private static int teams;
    private Chat.Messages messages;
    /**
     * The saved messages in row order: index 1 is the official red package, and 5 is the shared
     * account that the last test compares by identity.
     */
    private final List<IMMessage> history = new ArrayList<>();
    /**
     * Filled by the AccountShareConfig listener set in setUp each time a shared account is shared;
     * tearDown sets the listener back to null.
     */
    private final List<IMMessage> shared = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Chat.start();
        // The game start runs after Chat.start and before logging in; tearDown turns SDK mode back
        // off.
        GameChatStartKt.startForGame(NimUIKit.INSTANCE, RuntimeEnvironment.getApplication());
        Chat.logIn(42);
        AccountShareConfig.getInstance().setListener(shared::add);
    }

    @After
    public void tearDown() {
        AccountShareConfig.getInstance().setListener(null);
        // Turns SDK mode off so the tests that follow do not inherit it.
        AppConfig.getInstance().setSdkMode(false);
        // The list stops hearing the IM and is let go, as the chat screen's panel is when it closes.
        messages.panel.removeObservers();
        messages.panel.release();
        // Clears what the preview helper kept, for example after the picture test's big image.
        ImagePreviewHelper.getInstance().clear();
    }

    /**
     * A group whose history holds one message of each kind (picture, official red package, user red
     * package, password record, reservation, shared account), shown in the in-game message list;
     * the rows in that order.
     */
    private List<ViewBaseChatItemBinding> rows() {
        String team = "team-sdk-" + (++teams);
        // An empty extra message, so the shared account card hides its extra line; 102 is passed
        // on as is.
        history.addAll(Chat.saveOneOfEachKind(team, "", 102));
        messages = new Chat.Messages(team);
        assertEquals(history.size(), messages.rows.size());
        return messages.rows;
    }

    /** The view shown over the game screen last. */
    private View overTheScreen() {
        ViewGroup content = messages.activity.findViewById(android.R.id.content);
        // The last child of the content frame is the view added most recently, which is where the
        // popups of this chat go.
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void aWidePictureShowsInTheWideFrameAndATapShowsItBigOverTheGame() {
        ViewBaseChatItemBinding row = rows().get(0);
        HolderGameSdkMsgPicBinding picture = HolderGameSdkMsgPicBinding.bind(row.messageItemContent.getChildAt(0));
        // For this wide picture only verticalCustomerPicture shows; the square and horizontal
        // frames stay hidden.
        assertEquals(View.VISIBLE, picture.verticalCustomerPicture.getVisibility());
        assertEquals(View.GONE, picture.squareCustomerPicture.getVisibility());
        assertEquals(View.GONE, picture.horizontalCustomerPicture.getVisibility());

        row.messageItemContent.performClick();
        assertTrue(overTheScreen() instanceof SdkCheckBigImageView);
    }

    @Test
    public void theOfficialRedPackageOpensFromItsRowWhichThenStaysOpened() throws Exception {
        ViewBaseChatItemBinding row = rows().get(1);
        HolderGameSdkOfficialRedPkgBinding card = HolderGameSdkOfficialRedPkgBinding.bind(row.messageItemContent.getChildAt(0));
        assertEquals("开服庆典红包", card.redPackageContent.getText().toString());
        assertEquals("打开红包", card.redPackageButton.getText().toString());

        row.messageItemContent.performClick();
        assertTrue(overTheScreen() instanceof OfficialRedPackageCoverView);
        ((OfficialRedPackageCoverView) overTheScreen()).getBinding().redPackageOpenButton.performClick();
        // Opening asks the server, so the test waits until the result view is on top before
        // checking.
        await(() -> overTheScreen() instanceof OfficialRedPackageResultView);

        // 10.00 in 4 shares with 3.00 taken: a third of the rest.
        assertEquals("红包已打开", card.redPackageButton.getText().toString());
        // The amount appears to be in cents: (1000 - 300) / 3 = 233.33, and the check expects 233,
        // so the fraction is dropped.
        assertEquals(233, RedPackageManager.getInstance().getInfo(history.get(1)).getRedPackageMoney());
    }

    @Test
    public void theUserRedPackageShowsItsSenderAndATapShowsItsCover() {
        ViewBaseChatItemBinding row = rows().get(2);
        HolderGameSdkUserRedPackageBinding card = HolderGameSdkUserRedPackageBinding.bind(row.messageItemContent.getChildAt(0));
        assertEquals("赵子龙", card.redPackageUserName.getText().toString());
        assertEquals("发了一个至臻红包", card.redPackageUserDesc.getText().toString());
        assertEquals("打开红包", card.redPackageButton.getText().toString());

        row.messageItemContent.performClick();
        // The cast fails the test if the view on top is not the user red package cover.
        UserRedPackageCoverView cover = (UserRedPackageCoverView) overTheScreen();
        assertEquals("赵子龙", cover.getBinding().userNickName.getText().toString());
    }

    @Test
    public void thePasswordRecordIsCentredWithItsWordsInRedAndATapShowsTheResult() {
        ViewBaseChatItemBinding row = rows().get(3);
        assertEquals(View.GONE, row.messageItemPortrait.getVisibility());
        // The password record is centred: both the portrait and the nickname are hidden.
        assertEquals(View.GONE, row.messageItemNickname.getVisibility());
        Spanned text = (Spanned) HolderGameSdkKouLingRecordBinding.bind(row.messageItemContent.getChildAt(0)).tvKouLingContent.getText();
        assertEquals("你已领取了一个口令红包", text.toString());
        // The first colour span is the red one, and cutting the text at its start and end gives
        // just 口令红包.
        ForegroundColorSpan red = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#FC564C"), red.getForegroundColor());
        assertEquals("口令红包", text.subSequence(text.getSpanStart(red), text.getSpanEnd(red)).toString());

        row.messageItemContent.performClick();
        assertTrue(overTheScreen() instanceof KouLingRedPackageResultView);
    }

    @Test
    public void theReservationFillsItsTemplateWithMonthDayAndTime() {
        ViewBaseChatItemBinding row = rows().get(4);
        assertEquals("红包将于3月8日20:00开抢", HolderGameSdkRedPackageReservationBinding.bind(
                row.messageItemContent.getChildAt(0)).reservationContent.getText().toString());
    }

    @Test
    public void theSharedAccountShowsItsGameMoneyAndPlatformAndATapSharesIt() {
        ViewBaseChatItemBinding row = rows().get(5);
        HolderGameSdkShareAccountBinding card = HolderGameSdkShareAccountBinding.bind(row.messageItemContent.getChildAt(0));
        assertEquals("游戏：星河远征", card.accountGameName.getText().toString());
        assertEquals("累计消费：￥1234.50", card.resume.getText().toString());
        assertEquals("售价：￥888.00", card.price.getText().toString());
        assertEquals("满级账号", card.title.getText().toString());
        assertEquals("安卓", card.platform.getText().toString());
        // Hidden because rows saved an empty extra message.
        assertEquals(View.GONE, card.extraMsg.getVisibility());

        row.messageItemContent.performClick();
        // One tap shares exactly one message.
        assertEquals(1, shared.size());
        // assertSame checks identity, so the listener got the saved history message object itself,
        // not an equal copy.
        assertSame(history.get(5), shared.get(0));
    }
}

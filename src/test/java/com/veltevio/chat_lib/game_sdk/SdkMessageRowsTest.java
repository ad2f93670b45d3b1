package com.veltevio.chat_lib.game_sdk;

import static com.veltevio.chat_lib.module.red_package.RedPackagePopUpTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
import com.veltevio.chat_lib.module.contact_list.GroupChatListLoaderTest;
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import j7.AccountShareConfig;
import j7.AppConfig;
import manager.RedPackageManager;
import message.MessageCache;
import preview.ImagePreviewHelper;
import q4.ChatSessionConfig;
import uikit.NimUIKit;
import testsupport.ServerRule;

/** The in-game chat's message rows, each bound from its message in the group's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkMessageRowsTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private static int teams;
    private Activity activity;
    private MessageListPanelEx panel;
    private final List<IMMessage> history = new ArrayList<>();
    private final List<IMMessage> shared = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        GroupChatListLoaderTest.startChat();
        GameChatStartKt.startForGame(NimUIKit.INSTANCE, RuntimeEnvironment.getApplication());
        GroupChatListLoaderTest.logIn(42);
        AccountShareConfig.getInstance().setListener(shared::add);
    }

    @After
    public void tearDown() {
        AccountShareConfig.getInstance().setListener(null);
        AppConfig.getInstance().setSdkMode(false);
        // The list stops hearing the IM and is let go, as the chat screen's panel is when it closes.
        panel.removeObservers();
        panel.release();
        ImagePreviewHelper.getInstance().clear();
    }

    private static long reservationTime() {
        Calendar time = Calendar.getInstance();
        time.set(2026, Calendar.MARCH, 8, 20, 0, 0);
        return time.getTimeInMillis();
    }

    /**
     * A group whose history holds one message of each kind (picture, official red package, user red
     * package, password record, reservation, shared account), shown in the in-game message list;
     * the rows in that order.
     */
    private List<ViewBaseChatItemBinding> rows() {
        String team = "team-sdk-" + (++teams);
        String[] attachments = {
            "{\"type\": 1, \"data\": {\"url\": \"http://127.0.0.1:1/p.png\", \"width\": 300, \"height\": 200}}",
            "{\"type\": 2, \"data\": {\"id\": 9001, \"title\": \"开服庆典红包\", \"gameId\": 101}}",
            "{\"type\": 3, \"data\": {\"id\": 9003, \"redPackageType\": 3, \"userName\": \"赵子龙\", \"userDesc\": \"发了一个至臻红包\","
                + " \"wish\": \"开服快乐\", \"gameId\": 101}}",
            "{\"type\": 4, \"data\": {\"bannerId\": 71, \"kouLing\": \"星河启航\", \"resultText\": \"你已领取了一个口令红包\"}}",
            "{\"type\": 5, \"data\": {\"time\": " + reservationTime() + ", \"template\": \"红包将于%s月%s日%s开抢\"}}",
            "{\"type\": 6, \"data\": {\"accountId\": 7, \"gameName\": \"星河远征\", \"consume\": 123450, \"price\": 88800,"
                + " \"title\": \"满级账号\", \"extra\": \"\", \"platform\": 102}}",
        };
        long now = System.currentTimeMillis();
        MsgService service = NIMClient.getService(MsgService.class);
        for (int i = 0; i < attachments.length; i++) {
            IMMessage message = new IMMessage(team, SessionTypeEnum.Team, MsgTypeEnum.custom, "u_gm", "", attachments[i],
                    now - (attachments.length - i) * 60_000L);
            service.saveMessageToLocal(message, false);
            history.add(message);
        }

        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.message_list_view);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        ChatSessionConfig config = new ChatSessionConfig(activity, "", 0, 101, "", SessionTypeEnum.Team, text -> true);
        panel = new MessageListPanelEx(config, root, new MessageCache());
        panel.updateSessionInfo(team, 5001, 101, "星河远征官方群");
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();

        List<ViewBaseChatItemBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(ViewBaseChatItemBinding.bind(list.getChildAt(i)));
        }
        assertEquals(attachments.length, rows.size());
        return rows;
    }

    /** The view shown over the game screen last. */
    private View overTheScreen() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void aWidePictureShowsInTheWideFrameAndATapShowsItBigOverTheGame() {
        ViewBaseChatItemBinding row = rows().get(0);
        HolderGameSdkMsgPicBinding picture = HolderGameSdkMsgPicBinding.bind(row.messageItemContent.getChildAt(0));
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
        await(() -> overTheScreen() instanceof OfficialRedPackageResultView);

        // 10.00 in 4 shares with 3.00 taken: a third of the rest.
        assertEquals("红包已打开", card.redPackageButton.getText().toString());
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
        UserRedPackageCoverView cover = (UserRedPackageCoverView) overTheScreen();
        assertEquals("赵子龙", cover.getBinding().userNickName.getText().toString());
    }

    @Test
    public void thePasswordRecordIsCentredWithItsWordsInRedAndATapShowsTheResult() {
        ViewBaseChatItemBinding row = rows().get(3);
        assertEquals(View.GONE, row.messageItemPortrait.getVisibility());
        assertEquals(View.GONE, row.messageItemNickname.getVisibility());
        Spanned text = (Spanned) HolderGameSdkKouLingRecordBinding.bind(row.messageItemContent.getChildAt(0)).tvKouLingContent.getText();
        assertEquals("你已领取了一个口令红包", text.toString());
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
        assertEquals(View.GONE, card.extraMsg.getVisibility());

        row.messageItemContent.performClick();
        assertEquals(1, shared.size());
        assertSame(history.get(5), shared.get(0));
    }
}

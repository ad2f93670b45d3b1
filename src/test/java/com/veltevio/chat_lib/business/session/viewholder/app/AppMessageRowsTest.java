package com.veltevio.chat_lib.business.session.viewholder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.AppChatStartKt;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding;
import com.veltevio.chat_lib.databinding.HolderMsgShareAccountBinding;
import com.veltevio.chat_lib.databinding.HolderRedPackageBinding;
import com.veltevio.chat_lib.databinding.HolderRedPackageReservationBinding;
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp;
import com.veltevio.chat_lib.module.contact_list.GroupChatListLoaderTest;
import com.veltevio.chat_lib.module.main.view.panel.MessageListPanelEx;
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageCoverPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import message.MessageCache;
import q4.ChatSessionConfig;
import uikit.NimUIKit;
import testsupport.ServerRule;

/** The in-app chat's rows of the library's own message kinds, bound from the group's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMessageRowsTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private static int teams;
    private List<ViewBaseChatItemBinding> rows;

    @Before
    public void setUp() throws Exception {
        GroupChatListLoaderTest.startChat();
        AppChatStartKt.startForApp(NimUIKit.INSTANCE, RuntimeEnvironment.getApplication());
        GroupChatListLoaderTest.logIn(42);
        Calendar reservation = Calendar.getInstance();
        reservation.set(2026, Calendar.MARCH, 8, 20, 0, 0);
        String team = "team-app-" + (++teams);
        String[] attachments = {
            "{\"type\": 1, \"data\": {\"url\": \"http://127.0.0.1:1/p.png\", \"width\": 300, \"height\": 200}}",
            "{\"type\": 2, \"data\": {\"id\": 9001, \"title\": \"开服庆典红包\", \"gameId\": 101}}",
            "{\"type\": 3, \"data\": {\"id\": 9003, \"redPackageType\": 3, \"userName\": \"赵子龙\", \"userDesc\": \"发了一个至臻红包\","
                + " \"wish\": \"开服快乐\", \"gameId\": 101}}",
            "{\"type\": 4, \"data\": {\"bannerId\": 71, \"kouLing\": \"星河启航\", \"resultText\": \"你已领取了一个口令红包\"}}",
            "{\"type\": 5, \"data\": {\"time\": " + reservation.getTimeInMillis() + ", \"template\": \"红包将于%s月%s日%s开抢\"}}",
            "{\"type\": 6, \"data\": {\"accountId\": 7, \"gameName\": \"星河远征\", \"consume\": 123450, \"price\": 88800,"
                + " \"title\": \"满级账号\", \"extra\": \"可议价\", \"platform\": 101}}",
        };
        long now = System.currentTimeMillis();
        for (int i = 0; i < attachments.length; i++) {
            NIMClient.getService(MsgService.class).saveMessageToLocal(new IMMessage(team, SessionTypeEnum.Team,
                    MsgTypeEnum.custom, "u_gm", "", attachments[i], now - (attachments.length - i) * 60_000L), false);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setId(R.id.message_list_view);
        root.addView(list, new FrameLayout.LayoutParams(1080, 20000));
        activity.setContentView(root);
        ChatSessionConfig config = new ChatSessionConfig(activity, "", 0, 101, "", SessionTypeEnum.Team, text -> true);
        new MessageListPanelEx(config, root, new MessageCache()).updateSessionInfo(team, 5001, 101, "星河远征官方群");
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 20000);
        shadowOf(Looper.getMainLooper()).idle();
        rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(ViewBaseChatItemBinding.bind(list.getChildAt(i)));
        }
        assertEquals(attachments.length, rows.size());
    }

    private View content(int row) {
        return rows.get(row).messageItemContent.getChildAt(0);
    }

    /** Taps the row and tells whether a popup of that kind then shows. */
    private boolean tapShows(int row, Class<?> popup) {
        rows.get(row).messageItemContent.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), popup);
    }

    private static boolean holds(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), type)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eachKindShowsItsCard() {
        HolderRedPackageBinding official = HolderRedPackageBinding.bind(content(1));
        assertEquals("开服庆典红包|打开红包", official.redPackageContent.getText() + "|" + official.redPackageButton.getText());
        HolderUserRedPackageBinding user = HolderUserRedPackageBinding.bind(content(2));
        assertEquals("赵子龙|发了一个至臻红包", user.redPackageUserName.getText() + "|" + user.redPackageUserDesc.getText());
        assertEquals(View.GONE, rows.get(3).messageItemPortrait.getVisibility());
        assertEquals("你已领取了一个口令红包",
                HolderGameSdkKouLingRecordBinding.bind(content(3)).tvKouLingContent.getText().toString());
        assertEquals("红包将于3月8日20:00开抢",
                HolderRedPackageReservationBinding.bind(content(4)).reservationContent.getText().toString());
        HolderMsgShareAccountBinding account = HolderMsgShareAccountBinding.bind(content(5));
        assertEquals("游戏：星河远征|累计消费：￥1234.50|售价：￥888.00|满级账号|可议价|ios",
                account.accountGameName.getText() + "|" + account.resume.getText() + "|" + account.price.getText()
                        + "|" + account.title.getText() + "|" + account.extraMsg.getText() + "|" + account.platform.getText());
    }

    @Test
    public void aTapOpensEachKindsPopupOrPage() {
        assertTrue(tapShows(0, CheckBigImagePopUp.class));
        assertTrue(tapShows(1, OfficialRedPackageCoverPopUp.class));
        assertTrue(tapShows(2, UserRedPackageCoverPopUp.class));
        assertTrue(tapShows(3, KouLingRedPackageResultPopUp.class));
        rows.get(5).messageItemContent.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent()
                .getClassName().endsWith("AccountDetailActivity"));
    }
}

/*
 * Tests the in-app chat's message rows, using a new group for each test. setUp saves one message
 * of each kind into a new group through Chat and builds that group's rows with Chat.Messages. Each
 * row's content child is rebound with the generated binding of its kind so the card text can be
 * read. Taps are checked by looking for a view of the popup's class in the latest showing dialog,
 * or by the activity started. Rows 0 to 5 follow the saved history: picture, official red package,
 * user red package, password record, reservation, shared account.
 */
package com.veltevio.chat_lib.business.session.viewholder.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding;
import com.veltevio.chat_lib.databinding.HolderMsgShareAccountBinding;
import com.veltevio.chat_lib.databinding.HolderRedPackageBinding;
import com.veltevio.chat_lib.databinding.HolderRedPackageReservationBinding;
import com.veltevio.chat_lib.databinding.HolderUserRedPackageBinding;
import com.veltevio.chat_lib.databinding.ViewBaseChatItemBinding;
import com.veltevio.chat_lib.module.choose_pic.view.CheckBigImagePopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageCoverPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.OfficialRedPackageResultPopUp;
import com.veltevio.chat_lib.module.red_package.view.widget.UserRedPackageCoverPopUp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.Chat;
import testsupport.ServerRule;

/** The in-app chat's rows of the library's own message kinds, bound from the group's history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppMessageRowsTest {
    /**
     * The rule itself opens the chat through inChat with the app's start hook; the in-game test
     * instead starts its chat in setUp.
     */
    @Rule
    public final ServerRule app = ServerRule.inChat(42, Chat::startForApp);
    /**
     * A static counter never reset, so each test gets a new group name and sees no other test's
     * history.
     */
    private static int teams;
    private List<ViewBaseChatItemBinding> rows;
    private String team;

    @Before
    public void setUp() throws Exception {
        team = "team-app-" + (++teams);
        // The second argument shows up as the shared account's extra text, which
        // eachKindShowsItsCard reads back; 101 is passed on as is.
        List<IMMessage> history = Chat.saveOneOfEachKind(team, "可议价", 101);
        rows = new Chat.Messages(team).rows;
        // One row per saved message, so the indexes used below match the history order.
        assertEquals(history.size(), rows.size());
    }

    private View content(int row) {
        // The kind's own layout is the first child of the common row's content frame, and that
        // child is what the kind bindings bind to.
        return rows.get(row).messageItemContent.getChildAt(0);
    }

    /** Taps the row and tells whether a popup of that kind then shows. */
    private boolean tapShows(int row, Class<?> popup) {
        rows.get(row).messageItemContent.performClick();
        // Idles the main looper so whatever the tap queued has run before the popup is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        return shown(popup) != null;
    }

    /** The popup of that kind showing last; null if none. */
    private static View shown(Class<?> popup) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was made, when the latest one no longer shows, or when no view in it
        // is of that class.
        return dialog == null || !dialog.isShowing() ? null : ServerRule.find(dialog.getWindow().getDecorView(), popup::isInstance);
    }

    @Test
    public void eachKindShowsItsCard() {
        HolderRedPackageBinding official = HolderRedPackageBinding.bind(content(1));
        assertEquals("开服庆典红包|打开红包", official.redPackageContent.getText() + "|" + official.redPackageButton.getText());
        HolderUserRedPackageBinding user = HolderUserRedPackageBinding.bind(content(2));
        assertEquals("赵子龙|发了一个至臻红包", user.redPackageUserName.getText() + "|" + user.redPackageUserDesc.getText());
        // The password record row hides the sender's portrait.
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
        // The shared account opens an activity instead of a popup, so the check reads the class
        // name of the next started activity; row 4, the reservation, is not tapped.
        rows.get(5).messageItemContent.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent()
                .getClassName().endsWith("AccountDetailActivity"));
    }

    @Test
    public void anOpenedOfficialRedPackageReadsOpenedWhenTheChatIsEnteredAgain() throws Exception {
        assertTrue(tapShows(1, OfficialRedPackageCoverPopUp.class));
        ((OfficialRedPackageCoverPopUp) shown(OfficialRedPackageCoverPopUp.class)).binding.redPackageOpenButton.performClick();
        ServerRule.await(() -> shown(OfficialRedPackageResultPopUp.class) != null);
        // Rebuilding the list from the same group stands for entering the chat again; row 1 must
        // now read as opened, so the opened state outlives the first list.
        rows = new Chat.Messages(team).rows;
        assertEquals("红包已打开", HolderRedPackageBinding.bind(content(1)).redPackageButton.getText().toString());
    }
}

/*
 * Walks a signed-in user through entries reached from a game's page. Screens are started through
 * ActivityRouter or by posting an event. next() opens whichever screen was started last, and
 * closePages destroys each opened screen after the test. The tests claim a voucher and find it
 * under my vouchers, follow the discount dialog's report into a search for the game, and read the
 * day shown on the server row. Lists lay out on frames, so checks go through shown(), which moves
 * the main looper's clock before looking for text.
 */
package detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.shows;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.voucher.view.activity.GameVoucherActivity;
import com.ll.llgame.module.voucher.view.activity.MyVoucherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;
import proto.SoftData;
import qb.GameDetailDiscountEvent;
import router.ActivityRouter;
import testsupport.ServerRule;

/** A game's page and its entries as a user meets them: its vouchers, its discount dialog's report, its server row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailEntriesTest {
    /**
     * Each test starts from the state given by ServerRule.signedIn.
     */
    @Rule public final ServerRule app = ServerRule.signedIn();
    /**
     * Not cleared after each test. JUnit makes a new instance for every test method, so each test
     * starts with an empty list.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closePages() {
        DialogHelper.dismiss();
        for (ActivityController<?> page : opened) {
            page.pause().stop().destroy();
        }
    }

    /** The screen the app started last, opened. */
    private <T extends Activity> T next(Class<T> screen) {
        // Each call takes the next recorded intent, so calls must follow the order in which the
        // app started screens.
        ActivityController<T> page = Robolectric.buildActivity(screen,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        opened.add(page);
        return page.get();
    }

    /** Whether view shows text once the clock has moved on to the next frame (the lists lay out on frames). */
    private static boolean shown(View view, String text) {
        // Advancing 20 ms covers more than one frame at 60 Hz (about 16.7 ms), so pending frame
        // callbacks run before the text is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return shows(view, text);
    }

    @Test
    public void aVoucherClaimedOnItsGamesPageShowsInMyVouchers() throws Exception {
        ActivityRouter.receiveVoucher("", "星河远征", 101, SoftData.newBuilder().setId(101).build());
        GameVoucherActivity vouchers = next(GameVoucherActivity.class);
        View list = vouchers.findViewById(R.id.voucher_list);
        // The claim page's list must first show this game's voucher, with its amount and its
        // minimum spend.
        await(() -> shown(list, "星河远征10元券"));
        assertTrue(shows(list, "¥10") && shows(list, "满60元使用"));

        // Clicking the voucher's layout claims it. The same list should then show it as claimed.
        vouchers.findViewById(R.id.root_voucher_layout).performClick();
        await(() -> shown(list, "已领取"));
        assertTrue(shows(list, "已领取"));

        ActivityRouter.jumpToMyVoucher();
        View mine = next(MyVoucherActivity.class).getWindow().getDecorView();
        await(() -> shown(mine, "星河远征10元券"));
        assertTrue(shows(mine, "星河远征10元券"));
    }

    @Test
    public void theDiscountDialogsReportSearchesTheGame() throws Exception {
        // No context is passed here; the started intent is still taken by next().
        ActivityRouter.jumpToGameDetail(null, "", "", 101);
        next(GameDetailActivity.class);
        GameDetailDiscountEvent event = new GameDetailDiscountEvent();
        event.setId(101);
        EventBus.getDefault().post(event);
        // The discount dialog is read straight after the post, and its report entry is clicked to
        // start the search screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.game_detail_discount_dialog_discount_report).performClick();

        SearchMainActivity search = next(SearchMainActivity.class);
        View results = search.findViewById(R.id.search_result_list);
        await(() -> shown(results, "星河远征"));
        TextView input = search.findViewById(R.id.search_input_edit);
        // The search box is prefilled with the game's name, and the results list shows the game.
        assertTrue("星河远征".contentEquals(input.getText()) && shows(results, "星河远征"));
    }

    @Test
    public void theServerRowShowsTheOpeningDay() throws Exception {
        ActivityRouter.jumpToGameDetail(null, "", "", 101);
        GameDetailActivity page = next(GameDetailActivity.class);
        await(() -> shown(page.getWindow().getDecorView(), "新服：远征97服"));
        TextView time = page.findViewById(R.id.tv_game_detail_sub_module_server_title);
        // The server opens on 2030-01-01: its day shows with the hour.
        assertTrue(time.getText().toString(), time.getText().toString().matches("(12-31|01-01) \\d\\d:\\d\\d"));
    }
}

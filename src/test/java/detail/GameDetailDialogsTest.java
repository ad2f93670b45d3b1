/*
 * Opens each dialog of the game detail page by posting its event on the default EventBus while a
 * page for game 101 is open. It then reads the dialog Robolectric saw last, waiting where content
 * arrives later. The rebate, introduction, discount and price-protect tests check the rows, text,
 * URL and lists each dialog shows. The remind-me test signs in first, checks the recommended games
 * and their order, and submits a contact. It then expects the dialog to close and a success toast
 * to show. Pages and dialogs are closed after each test by DetailPageTest.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findText;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import config.AppConstants;
import entity.GameItem;
import model.OpenServerRemindMeGameData;
import qb.GameDetailDiscountEvent;
import qb.GameDetailIntroductionEvent;
import qb.GameDetailPriceProtectEvent;
import qb.GameDetailRebateEvent;
import qb.ShowOpenServerRemindMeEvent;

/** The dialogs the game detail page opens from its header labels and its server entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailDialogsTest extends DetailPageTest {

    /**
     * Unchecked cast: the list with this id must exist in the dialog and hold a BaseQuickAdapter
     * of GameItem rows. Otherwise the call fails with a NullPointerException or a
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<GameItem, ?> listOf(Dialog dialog, int id) {
        RecyclerView list = dialog.findViewById(id);
        return (BaseQuickAdapter<GameItem, ?>) list.getAdapter();
    }

    @Test
    public void rebateDialogShowsTheRebateTableWelfareRecycleVouchersAndTheReport() throws Exception {
        GameDetailActivity page = open(101);
        GameDetailRebateEvent event = new GameDetailRebateEvent();
        event.setId(101);
        // The page answers this event by showing the dialog, which is read straight after the
        // post.
        EventBus.getDefault().post(event);
        Dialog dialog = ShadowDialog.getLatestDialog();
        BaseQuickAdapter<GameItem, ?> rows = listOf(dialog, R.id.fanli_recycler_view);
        // The rows are filled after the dialog shows, so the test waits for data before reading
        // their types.
        await(() -> !rows.getData().isEmpty());

        List<Integer> types = new ArrayList<>();
        for (GameItem row : rows.getData()) {
            types.add(row.getViewType());
        }
        // One row of each view type, in exactly this order.
        assertEquals(List.of(1, 3, 15, 18), types);
        View table = dialog.findViewById(R.id.game_detail_rebate);
        assertNotNull(findText(table, "单日充值100元"));
        // A fourth rebate goes under the table's bottom description.
        assertEquals(View.VISIBLE, table.findViewById(R.id.bottom_desc).getVisibility());
        // Searched in the whole dialog window, since this text sits outside the rebate table.
        assertNotNull(findText(dialog.getWindow().getDecorView(), "首充送新手礼包"));
        RecyclerView vouchers = dialog.findViewById(R.id.recycle_voucher_module_grid);
        assertEquals(2, vouchers.getAdapter().getItemCount());
    }

    @Test
    public void introductionDialogShowsTheTextAndGuessesOtherGamesOfTheCategory() throws Exception {
        open(101);
        GameDetailIntroductionEvent event = new GameDetailIntroductionEvent();
        event.setId(101);
        EventBus.getDefault().post(event);
        // The dialog can show before its guess-you-like section is added, so the wait covers both.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.game_guess_you_like) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup firstColumn = dialog.findViewById(R.id.ll_first_column);
        assertEquals(2, firstColumn.getChildCount());
        assertNotNull(findText(firstColumn, "剑与星辰"));
        assertNotNull(findText(dialog.findViewById(R.id.game_description_holder), "舰队与星图的远征"));
    }

    @Test
    public void discountDialogShowsTheFirstAndRenewDiscounts() throws Exception {
        open(101);
        GameDetailDiscountEvent event = new GameDetailDiscountEvent();
        event.setId(101);
        EventBus.getDefault().post(event);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView discount = dialog.findViewById(R.id.game_detail_discount_dialog_discount);
        // The exact text shows both discounts, including the "· " separator between them.
        assertEquals("首充5折· 续充8折", discount.getText().toString());
    }

    @Test
    public void priceProtectDialogShowsItsRulesPage() throws Exception {
        open(101);
        GameDetailPriceProtectEvent event = new GameDetailPriceProtectEvent();
        event.setId(101);
        EventBus.getDefault().post(event);

        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.game_detail_dialog_price_protect_introduction_title);
        assertEquals("价格保护详细规则", title.getText().toString());
        WebView rules = dialog.findViewById(R.id.game_detail_dialog_price_protect_introduction_webview);
        // The rules page is checked by the URL last loaded into the WebView, not by its content.
        assertEquals(AppConstants.PRICE_PROTECT_URL, shadowOf(rules).getLastLoadedUrl());
    }

    @Test
    public void remindMeKeepsTheContactAndRecommendsGamesOpeningServersSoonest() throws Exception {
        // The test signs in before opening the page, since the contact is submitted for a
        // signed-in user.
        assertTrue(logIn());
        open(101);
        ShowOpenServerRemindMeEvent event = new ShowOpenServerRemindMeEvent();
        // This event carries its game in setSoftId rather than setId.
        event.setSoftId(101);
        EventBus.getDefault().post(event);
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.open_server_remind_me_view_edit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The rows are cast to OpenServerRemindMeGameData, so every recommended row must be that
        // type. Game 108 is expected before 104.
        List<Long> games = new ArrayList<>();
        for (GameItem row : listOf(dialog, R.id.open_server_remind_me_ai_recommend_list).getData()) {
            games.add(((OpenServerRemindMeGameData) row).getSoftData().getId());
        }
        assertEquals(List.of(108L, 104L), games);
        assertEquals("问道3服 仙缘开启", ((OpenServerRemindMeGameData) listOf(dialog,
                R.id.open_server_remind_me_ai_recommend_list).getData().get(0)).getServerName());

        ((EditText) dialog.findViewById(R.id.open_server_remind_me_view_edit)).setText("wx_xinghe");
        // Submitting after typing the contact should close the dialog once the submit completes.
        // The wait ends on that close.
        dialog.findViewById(R.id.open_server_remind_me_view_submit_btn).performClick();
        await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("提交成功，开服前会提醒您", ShadowToast.getTextOfLatestToast());
    }
}

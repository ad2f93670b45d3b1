/*
 * Exercises AccountDetailPresenter directly, with a Detail view that stores each callback's value
 * in fields the tests assert on. The load helper waits until loadData reports success or error and
 * returns the rows. The types helper reduces those rows to view-type codes, so a test can check
 * which sections appear. Tests compare rows across constructor flags and check an off-shelf goods
 * id, the VIP tips refresh, order confirmation and counter-offer refusal.
 */
package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import contract.AccountDetailView;
import entity.GameItem;
import loader.LoadDataCallback;
import model.ShareGroupChatParams;
import presentation.AccountDetailPresenter;
import proto.BuyItem;
import proto.GoodsItem;
import xb.AccountDetailItem;
import testsupport.ServerRule;

/** The goods detail's presenter against the server stand-in, signed in as a buyer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GoodsDetailPresenterTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /**
     * Each field keeps only the latest value from its callback. isAlive answers true throughout,
     * and the layout, share and group-chat callbacks are left empty because no test checks them.
     */
    private static class Detail implements AccountDetailView {
        GoodsItem item;
        String error;
        int errorCode;
        BuyItem order;
        JSONObject tips;
        boolean tipsEmpty;

        public boolean isAlive() {
            return true;
        }

        public void onItemLoaded(GoodsItem item) {
            this.item = item;
        }

        public void onLoadError(String errMsg, int errCode) {
            error = errMsg;
            errorCode = errCode;
        }

        public void setBottomLayoutVisibility(int visibility) {
        }

        public void onVipTipsLoaded(JSONObject vipTips) {
            tips = vipTips;
        }

        public void onVipTipsEmpty() {
            tipsEmpty = true;
        }

        public void onBuyItem(BuyItem buyItem) {
            order = buyItem;
        }

        public void onShareChannel(int channel) {
        }

        public void onGroupChatSelected(ShareGroupChatParams params) {
        }
    }

    /**
     * An error also sets done, so the wait ends on failure too. The rows stay as collected, and
     * tests read the error from the view instead.
     */
    private static List<GameItem> load(AccountDetailPresenter presenter, long goodsId) throws InterruptedException {
        List<GameItem> rows = new ArrayList<>();
        boolean[] done = {false};
        presenter.loadData(true, goodsId, new LoadDataCallback<GameItem>() {
            public void onSuccess(List<GameItem> list) {
                rows.addAll(list);
                done[0] = true;
            }

            public void onError(int code, String message) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return rows;
    }

    private static List<Integer> types(List<GameItem> rows) {
        List<Integer> types = new ArrayList<>();
        for (GameItem row : rows) {
            types.add(row.getViewType());
        }
        return types;
    }

    @Test
    public void marketGoodsShowTheAccountVipShareAndSimilarGoods() throws Exception {
        Detail view = new Detail();
        // The flags (true, 1, true) used here, against (false, 2, false) in the own-sale test, are
        // what the tests vary to get different rows.
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, 1, true);
        presenter.attach(view);
        List<GameItem> rows = load(presenter, 5001);

        assertEquals(5001, view.item.getId());
        List<Integer> types = types(rows);
        // Type 101 must come first, and that first row is cast to AccountDetailItem to read its
        // counter-offer flag.
        assertEquals(Integer.valueOf(101), types.get(0));
        assertTrue(types.containsAll(List.of(106, 107, 108, 109, 4001)));
        assertTrue(((AccountDetailItem) rows.get(0)).getCanCounterOffer());
        // The group-chat share params prepared during the load must carry a reduce price of 128.0
        // for goods 5001.
        assertEquals(128.0, presenter.getGroupChatParams().reducePrice, 0.001);

        presenter.refreshVipTips();
        // Either tips callback ends the wait. The test then needs onVipTipsLoaded with two data
        // entries.
        await(() -> view.tips != null || view.tipsEmpty);
        assertEquals(2, view.tips.getJSONArray("data").length());
    }

    @Test
    public void ownSaleShowsNoSimilarGoodsNorShareAndOffShelfGoodsAreReported() throws Exception {
        Detail view = new Detail();
        AccountDetailPresenter presenter = new AccountDetailPresenter(false, 2, false);
        presenter.attach(view);
        List<Integer> types = types(load(presenter, 5003));
        // Neither type 108 nor type 4001 may appear among the rows loaded with these flags.
        assertTrue(!types.contains(108) && !types.contains(4001));

        // An unknown goods id must reach onLoadError with the off-shelf message. The rows returned
        // are not checked.
        load(presenter, 999999);
        assertEquals("该商品已下架", view.error);
    }

    @Test
    public void buyingPlacesAnUnpaidOrderAndACounterOfferBelowSixYuanIsRefused() throws Exception {
        Detail view = new Detail();
        AccountDetailPresenter presenter = new AccountDetailPresenter(true, 1, true);
        presenter.attach(view);
        presenter.confirmOrder(5003);
        // Waiting on either field lets a refusal end the wait, and the assertNotNull that follows
        // then fails on it.
        await(() -> view.order != null || view.error != null);
        assertNotNull(view.order);
        assertEquals(2, view.order.getStatus());

        presenter.commitCounterOffer(500, 5004);
        // view.error is still null after the successful order, so this wait ends only when the
        // counter-offer of 500 on goods 5004 is refused.
        await(() -> view.error != null);
        assertEquals("还价金额需不低于6元且低于售价", view.error);
    }
}

/*
 * Runs the trading presenters against the ServerRule server. The rule starts anonymous, and tests
 * sign in as seeded users with logIn. Each test attaches a small view that records the callbacks
 * it needs in fields or one-element arrays, then polls with await. Page collects the rows a
 * presenter loads. The server's exchange() helpers let a test mark an order paid or read the last
 * SMS code, which drives state changes the presenters must notice.
 */
package exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import contract.AccountRecommendView;
import contract.CommentView;
import contract.RecycleView;
import data.GoodsViewData;
import entity.GameItem;
import fb.UserInfoManager;
import g.PageHost;
import impl.AccountRecommendPresenterImpl;
import net.NetResult;
import presenter.CommentPresenterImpl;
import proto.AccountDetailSuccess;
import proto.AccountExchangeProto;
import proto.AccountExchangeRes;
import proto.ConsignmentRequestBuilder;
import proto.MyRecycleGame;
import proto.SaleItem;
import recycle.RecyclePresenterImpl;
import service.LoginService;
import vb.MineIncomeView;
import vb.PurchaseRecordView;
import vb.SaleRecordView;
import xb.CounterOfferData;
import xb.GameRecycleItem;
import xb.IncomeInfo;
import xb.PurchaseRecordItemData;
import xb.RecycleNotLoginItem;
import xb.SaleRecordData;
import yb.AccountRecyclePresenterImpl;
import yb.IncomePresenterImpl;
import yb.PurchaseRecordPresenterImpl;
import yb.SaleRecordPresenterImpl;
import zb.ExchangeApi;
import zb.ExchangeCallback;
import contract.SaleAccountView;
import model.AccountGroupItem;
import model.AccountSaleChildData;
import presenter.SaleAccountPresenterImpl;
import proto.AccountGame;
import proto.BuyItem;
import proto.GoodsItem;
import proto.PayResult;
import vb.OrderFormDetailView;
import vb.PayAccountView;
import vb.VerifyCodeView;
import xb.AccountDetailItem;
import xb.PayMethodData;
import yb.OrderFormDetailPresenterImpl;
import yb.PayAccountPresenterImpl;
import yb.VerifyCodePresenterImpl;
import testsupport.ServerRule;
import testsupport.ServerRule.Page;

/** The trading presenters against the server stand-in, signed in as the seeded users; the server knows them by their sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangePresentersTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    private void logIn(String account) throws InterruptedException {
        // Every seeded account used here signs in with the same password.
        ServerRule.signIn(account, "abc12345");
    }

    private static class CommentResult implements CommentView {
        boolean success;
        NetResult error;
        /**
         * Set on both success and error, so the await ends either way and the assertions tell the
         * two apart.
         */
        boolean answered;

        @Override
        public PageHost getPages() {
            return () -> true;
        }

        @Override
        public void onCommentSuccess() {
            success = true;
            answered = true;
        }

        @Override
        public void onCommentError(NetResult error) {
            this.error = error;
            answered = true;
        }
    }

    @Test
    public void buyerCommentsOnAFinishedPurchaseOnlyOnce() throws Exception {
        logIn("xinghe01");
        CommentPresenterImpl presenter = new CommentPresenterImpl();
        CommentResult first = new CommentResult();
        presenter.attachView(first);
        // The call comments on order EX202406010001 with rating 1 and an empty text; the same call
        // repeats below for the second attempt.
        presenter.commitComment("EX202406010001", 1, "");
        await(() -> first.answered);
        assertTrue(first.success);

        CommentResult again = new CommentResult();
        presenter.attachView(again);
        presenter.commitComment("EX202406010001", 1, "");
        await(() -> again.answered);
        assertNotNull(again.error);
        // The refusal's data is an AccountExchangeProto that carries the server's message.
        assertEquals("您已评价过该订单", ((AccountExchangeProto) again.error.data).getErrMsg());
    }

    private static class IncomeResult implements MineIncomeView {
        IncomeInfo loaded;
        boolean failed;

        @Override
        public void onIncomeLoaded(IncomeInfo income) {
            loaded = income;
        }

        @Override
        public void onLoadError() {
            failed = true;
        }

        @Override
        public boolean isAlive() {
            return true;
        }
    }

    private static IncomeResult loadIncome() throws InterruptedException {
        IncomeResult result = new IncomeResult();
        IncomePresenterImpl presenter = new IncomePresenterImpl();
        presenter.attach(result);
        presenter.load();
        // Returns on either callback, so the logged-out case ends with failed set instead of
        // timing out.
        await(() -> result.loaded != null || result.failed);
        return result;
    }

    @Test
    public void sellerIncomeIsTheSalesLessTheWithdrawals() throws Exception {
        logIn("xinghe01");
        assertEquals(45.0, loadIncome().loaded.totalIncome, 0.001);
    }

    @Test
    public void loggedOutIncomeFails() throws Exception {
        // No logIn runs here, so the income request has no session and must report failure.
        IncomeResult result = loadIncome();
        assertTrue(result.failed);
        assertNull(result.loaded);
    }

    private static long goodsId(GameItem row) {
        // Each row the recommend presenter loads is a GoodsViewData.
        return ((GoodsViewData) row).getGoods().getId();
    }

    @Test
    public void officialPicksShowOnlyThePlatformsGoods() throws Exception {
        boolean[] content = {false};
        AccountRecommendPresenterImpl presenter = new AccountRecommendPresenterImpl();
        presenter.attachView(new AccountRecommendView() {
            public PageHost getUiHost() {
                return () -> true;
            }

            public void showContent() {
                content[0] = true;
            }

            public void showEmptyState() {
            }
        });
        Page page = new Page();
        presenter.loadData(0, 10, "", page);
        page.await();
        assertTrue(content[0]);
        List<Long> ids = new ArrayList<>();
        page.rows.forEach(r -> ids.add(goodsId(r)));
        assertEquals(3, ids.size());
        // Exactly three goods, and all three of these ids among them, so no other goods may
        // appear.
        assertTrue(ids.containsAll(List.of(5001L, 5002L, 5005L)));
    }

    @Test
    public void buyerCancelsAnUnpaidOrderFromThePurchaseRecords() throws Exception {
        logIn("xinghe01");
        // Stays null until the server answers; a refusal stores an empty string, so the await ends
        // and the next assertion fails.
        String[] number = {null};
        ExchangeApi.createOrder(5002, new ExchangeCallback() {
            public void onDone(AccountExchangeRes res) {
                number[0] = res.getBuyItem().getOrderNumber();
            }

            public void onRefused(int code, String message) {
                number[0] = "";
            }
        });
        await(() -> number[0] != null);
        assertFalse(number[0].isEmpty());

        int[] refreshed = {0};
        PurchaseRecordPresenterImpl presenter = new PurchaseRecordPresenterImpl();
        presenter.attachView(new PurchaseRecordView() {
            public PageHost getPageView() {
                return () -> true;
            }

            public void refreshList() {
                refreshed[0]++;
            }
        });
        Page page = new Page();
        presenter.requestList(0, 10, page);
        page.await();
        assertEquals(3, page.rows.size());
        // The order just created comes first, with status 2, the unpaid state.
        assertEquals(2, ((PurchaseRecordItemData) page.rows.get(0)).getBuyItem().getStatus());

        presenter.cancelOrder(number[0]);
        // cancelOrder answers through refreshList, so a refresh count above 0 means the cancel
        // came back.
        await(() -> refreshed[0] > 0);
        Page again = new Page();
        presenter.requestList(0, 10, again);
        again.await();
        // After the cancel, the same order comes first again, now with status 4.
        assertEquals(4, ((PurchaseRecordItemData) again.rows.get(0)).getBuyItem().getStatus());
    }

    /**
     * Records the sale-record callbacks: the listing handed to the sheet, the offer sheet opened,
     * refreshes, the last error code and whether the top views were last shown or hidden.
     */
    private static class Sales implements SaleRecordView {
        SaleItem sheetItem;
        long sheetOpened;
        int refreshed;
        int error;
        Boolean topShown;

        public PageHost getCallback() {
            return () -> true;
        }

        public void refreshList() {
            refreshed++;
        }

        public void setSaleItem2(SaleItem item) {
            sheetItem = item;
        }

        public void onError(int code) {
            error = code;
        }

        public void showCounterOfferList(long offerId) {
            sheetOpened = offerId;
        }

        public void showTopViews() {
            topShown = true;
        }

        public void hideTopViews() {
            topShown = false;
        }
    }

    @Test
    public void sellerSeesACounterOfferAndLowersThePrice() throws Exception {
        logIn("xinghe01");
        boolean[] offered = {false};
        // The buyer xinghe01 offers 10000 on goods 5001; the seller is then signed in to see that
        // offer.
        ExchangeApi.counterOffer(5001, 10000, new ExchangeCallback() {
            public void onDone(AccountExchangeRes res) {
                offered[0] = true;
            }

            public void onRefused(int code, String message) {
            }
        });
        await(() -> offered[0]);
        UserInfoManager.logout();
        boolean[] back = {false};
        LoginService.requestLogin("yunfan02", new g.NetCallback() {
            public void onSuccess(net.NetResult result) {
                back[0] = true;
            }
        });
        await(() -> back[0]);
        logIn("yunfan02");

        Sales view = new Sales();
        SaleRecordPresenterImpl presenter = new SaleRecordPresenterImpl();
        presenter.attachView(view);
        Page page = new Page();
        presenter.requestSaleRecords(5001, 0, 10, page);
        page.await();
        SaleItem listing = ((SaleRecordData) page.rows.get(0)).getSaleItem();
        assertEquals(5001, listing.getId());
        // Loading the sale records opens the counter-offer sheet for listing 5001 by itself.
        assertEquals(5001, view.sheetOpened);

        Page offers = new Page();
        presenter.requestCounterOffers(5001, 0, 15, offers);
        offers.await();
        assertTrue(view.topShown);
        assertEquals(5001, view.sheetItem.getId());
        assertEquals(10000, ((CounterOfferData) offers.rows.get(0)).getOffer().getPrice());

        presenter.requestChangePrice(listing.toBuilder().setItem(listing.getItem().toBuilder().setPrice(500)).build());
        await(() -> view.error != 0);
        // A price of 500 is answered with error code 1.
        assertEquals(1, view.error);
        presenter.requestChangePrice(listing.toBuilder().setItem(listing.getItem().toBuilder().setPrice(9900)).build());
        await(() -> view.refreshed > 0);
        Page after = new Page();
        presenter.requestCounterOffers(5001, 0, 15, after);
        after.await();
        // After a price of 9900 is accepted, the offer list comes back empty and the top views are
        // hidden.
        assertEquals(9900, view.sheetItem.getItem().getPrice());
        assertTrue(after.rows.isEmpty());
        assertFalse(view.topShown);
    }

    @Test
    public void theServerKnowsTheUserByTheSessionNotByTheUinSent() throws Exception {
        logIn("xinghe01");
        UserInfoManager.logout();
        int[] code = {0};
        ExchangeApi.purchaseList(0, 10, new ExchangeCallback() {
            public void onDone(AccountExchangeRes res) {
                code[0] = -1;
            }

            public void onRefused(int c, String message) {
                code[0] = c;
            }
        });
        await(() -> code[0] != 0);
        // Once signed out, the purchase list is refused with code 1001; the uin the client sends
        // is not enough.
        assertEquals(1001, code[0]);
        assertNotNull(app.server);
    }

    private static AccountExchangeRes call(java.util.function.Consumer<ExchangeCallback> send, int[] refused)
            throws InterruptedException {
        AccountExchangeRes[] got = {null};
        boolean[] answered = {false};
        send.accept(new ExchangeCallback() {
            public void onDone(AccountExchangeRes res) {
                got[0] = res;
                answered[0] = true;
            }

            public void onRefused(int code, String message) {
                refused[0] = code;
                answered[0] = true;
            }
        });
        await(() -> answered[0]);
        return got[0];
    }

    @Test
    public void userRecyclesAnAccountAndRedeemsItFromTheBalance() throws Exception {
        AccountRecyclePresenterImpl list = new AccountRecyclePresenterImpl();
        list.attach(() -> () -> true);
        Page loggedOut = new Page();
        list.loadData(0, 10, loggedOut);
        loggedOut.await();
        // Signed out, the recycle list is a single login row.
        assertEquals("立即登录", ((RecycleNotLoginItem) loggedOut.rows.get(0)).getLoginButtonText());

        logIn("xinghe01");
        Page games = new Page();
        list.loadData(0, 10, games);
        games.await();
        assertEquals(2, games.rows.size());
        MyRecycleGame orchard = ((GameRecycleItem) games.rows.get(1)).getMyRecycleGame();
        // The second game is the orchard, and its first account is valued at 20 in vouchers.
        assertEquals(20.0, orchard.getAccounts(0).getVoucherValue(), 0.001);

        AccountDetailSuccess[] detail = {null};
        RecyclePresenterImpl presenter = new RecyclePresenterImpl();
        presenter.attachView(new RecycleView() {
            public PageHost getPages() {
                return () -> true;
            }

            public void onDataLoaded(AccountDetailSuccess d) {
                detail[0] = d;
            }
        });
        // Game 103 and account or-10001 match the orchard account whose detail is checked next.
        presenter.requestAccountDetail(103, "or-10001", new Page());
        await(() -> detail[0] != null);
        assertEquals(2, detail[0].getDetailData().getUniversalGameVoucherCount());
        assertEquals(10.0, detail[0].getDetailData().getTransformGameVoucherList(0).getVoucherList(0).getAmount(), 0.001);

        int[] refused = {0};
        AccountExchangeRes recycled = call(cb -> ExchangeApi.recycle(ConsignmentRequestBuilder.newBuilder()
                .setGameUinInfo(detail[0].getDetailData().getGameUinInfo()).build(), cb), refused);
        // The id of the first recycle log is the record used for the redeem calls and the result
        // query.
        long record = recycled.getRecycleLogs(0).getId();
        Page left = new Page();
        list.loadData(0, 10, left);
        left.await();
        // After the recycle, only one game is left in the list.
        assertEquals(1, left.rows.size());

        AccountExchangeRes asked = call(cb -> ExchangeApi.redeem(record, false, cb), refused);
        // Redeem with false answers with redeem type 1; the call with true then carries the redeem
        // out.
        assertEquals(1, asked.getRedeemType());
        call(cb -> ExchangeApi.redeem(record, true, cb), refused);
        AccountExchangeRes result = call(cb -> ExchangeApi.recycleResult(record, cb), refused);
        // State 4 is what the recycle log reports after the redeem.
        assertEquals(4, result.getRecycleLogs(0).getState());
        assertEquals(0, refused[0]);
    }

    private static BuyItem order(long goodsId) throws InterruptedException {
        int[] refused = {0};
        AccountExchangeRes res = call(cb -> ExchangeApi.createOrder(goodsId, cb), refused);
        assertEquals(0, refused[0]);
        // Asserts there was no refusal, so every caller gets a real order.
        return res.getBuyItem();
    }

    private static class OrderDetail implements OrderFormDetailView {
        final List<BuyItem> updates = new ArrayList<>();
        String number;

        public PageHost getPageHost() {
            return () -> true;
        }

        public void setBottomLayoutVisibility(int visibility) {
        }

        public void showOrderNum(String orderNum) {
            number = orderNum;
        }

        public void updateBuyItem(BuyItem buyItem) {
            updates.add(buyItem);
        }
    }

    @Test
    public void orderDetailTellsTheScreenOnlyOfAChangedOrder() throws Exception {
        logIn("xinghe01");
        BuyItem unpaid = order(5002);
        OrderDetail view = new OrderDetail();
        OrderFormDetailPresenterImpl presenter = new OrderFormDetailPresenterImpl();
        presenter.attachView(view);
        Page same = new Page();
        presenter.loadDataByBuyItem(unpaid, same);
        same.await();
        assertEquals(unpaid.getOrderNumber(), view.number);
        // Loading an order the server still holds unchanged shows its number and sends no update
        // to the screen.
        assertTrue(view.updates.isEmpty());
        assertEquals(6600, ((AccountDetailItem) same.rows.get(0)).getPrice());

        // Marking the order paid on the server makes the next load differ from the order passed
        // in.
        app.server.exchange().markPaid(unpaid.getItemId());
        Page changed = new Page();
        presenter.loadDataByBuyItem(unpaid, changed);
        changed.await();
        assertEquals(1, view.updates.size());
        // Exactly one update follows, carrying state 1.
        assertEquals(1, view.updates.get(0).getState());
    }

    private static class Pay implements PayAccountView {
        PayResult result;
        boolean finished;
        boolean errorDialog;
        String error;

        public PageHost getPageHost() {
            return () -> true;
        }

        public void onPayResult(PayResult result) {
            this.result = result;
        }

        public void onPayFinished() {
            finished = true;
        }

        public void showPayErrorDialog() {
            errorDialog = true;
        }

        public void setPayButtonVisibility(int visibility) {
        }

        public void showPayError(String message) {
            error = message;
        }
    }

    @Test
    public void anOrderStaysUnpaidUntilTheChannelReportsItPaid() throws Exception {
        logIn("xinghe01");
        BuyItem unpaid = order(5005);
        Pay view = new Pay();
        PayAccountPresenterImpl presenter = new PayAccountPresenterImpl();
        presenter.attachView(view);
        Page rows = new Page();
        presenter.loadPayOrderItems(rows, unpaid);
        rows.await();
        // Row 1 holds the payment choices: 99 to pay, a balance of 120.5 and the order's own
        // deadline.
        PayMethodData methods = (PayMethodData) rows.rows.get(1);
        assertEquals(99.0, methods.getAmount(), 0.001);
        assertEquals(120.5, methods.getBalance(), 0.001);
        assertEquals(unpaid.getPayDeadline(), methods.getDeadline());

        presenter.payWithChannels(List.of(0, 8192), unpaid.getItemId());
        await(() -> view.result != null);
        // The channel call's result reports no success while the server still holds the order
        // unpaid.
        assertFalse(view.result.getIsSuccess());
        presenter.checkPayResult(unpaid.getItemId());
        await(() -> view.errorDialog);
        // While the order is still unpaid, checking the result shows the error dialog and does not
        // finish.
        assertFalse(view.finished);

        app.server.exchange().markPaid(unpaid.getItemId());
        presenter.checkPayResult(unpaid.getItemId());
        // Once the server marks the order paid, the same check ends with onPayFinished.
        await(() -> view.finished);
        assertTrue(view.finished);
    }

    @Test
    public void payingWithNothingChosenSendsNothing() throws Exception {
        Pay view = new Pay();
        PayAccountPresenterImpl presenter = new PayAccountPresenterImpl();
        presenter.attachView(view);
        presenter.payWithChannels(new ArrayList<>(), 1);
        // The error is checked with no await, since an empty list is reported before any request
        // goes out.
        assertEquals("请选择支付方式", view.error);
    }

    private static class Verify implements VerifyCodeView {
        boolean sent;
        boolean failed;

        public android.app.Activity getActivity() {
            // Each call builds and creates a new bare Activity.
            return org.robolectric.Robolectric.buildActivity(android.app.Activity.class).create().get();
        }

        public PageHost getHost() {
            return () -> true;
        }

        public void dismissLoading() {
        }

        public void onCodeSent() {
            sent = true;
        }

        public void onFailed() {
            failed = true;
        }
    }

    @Test
    public void sellerPicksAnAccountAndPublishesItWithTheSmsCode() throws Exception {
        logIn("xinghe01");
        boolean[] guide = {false};
        SaleAccountPresenterImpl accounts = new SaleAccountPresenterImpl();
        accounts.attachView(new SaleAccountView() {
            public PageHost getPageHost() {
                return () -> true;
            }

            public void initGuide() {
                guide[0] = true;
            }
        });
        Page games = new Page();
        accounts.loadList(0, 20, games);
        games.await();
        assertEquals(2, games.rows.size());
        assertTrue(guide[0]);
        // The first group's first child is the starfield game, which holds two accounts for sale.
        AccountSaleChildData starfield = (AccountSaleChildData) ((AccountGroupItem<?>) games.rows.get(0)).getSubItems().get(0);
        assertEquals(2, starfield.count);
        AccountGame picked = AccountGame.newBuilder().setSoftData(starfield.mSoftData)
                .setGameUinInfo(starfield.accounts.get(0).sellAccountInfo()).build();

        Verify view = new Verify();
        VerifyCodePresenterImpl presenter = new VerifyCodePresenterImpl();
        presenter.attachView(view);
        GoodsItem goods = GoodsItem.newBuilder().setTitle("满级星河号出售").setPrice(20000)
                .setSoftData(picked.getSoftData()).setAccount(picked.getGameUinInfo()).build();
        presenter.requestVerifyCode(1);
        await(() -> view.sent);
        // The server keeps the last code sent to uin 10001, and submitting it clears it, so null
        // means the code was used.
        String code = app.server.exchange().lastCode(10001);
        presenter.submitSaleItemVerifyCode(goods, code);
        await(() -> app.server.exchange().lastCode(10001) == null);
        assertFalse(view.failed);

        Page left = new Page();
        accounts.loadAccountData(101, left);
        left.await();
        // Publishing one of the two accounts leaves a count of 1 for game 101.
        assertEquals(1, ((AccountSaleChildData) left.rows.get(0)).count);

        // A code the server did not send ends in onFailed.
        presenter.submitSaleItemVerifyCode(goods, "000000");
        await(() -> view.failed);
        assertTrue(view.failed);
    }
}

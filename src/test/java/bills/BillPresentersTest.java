/*
 * Drives the bill, income and withdraw presenters for the seeded signed-in user. Each presenter is
 * given a minimal view whose PageHost always answers true. Results come back either through a
 * ServerRule.Page or through strings that the view's callbacks append to a list. Every result
 * arrives asynchronously, so each step waits with await before asserting.
 */
package bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import contract.BillRecordView;
import contract.IncomeView;
import contract.WithdrawView;
import g.HelpRequest;
import g.PageHost;
import impl.WithdrawPresenterImpl;
import fb.UserInfoManager;
import incomedata.IncomeSummary;
import incomepresenter.IncomePresenterImpl;
import model.IncomeRecordItem;
import model.RechargeBill;
import model.WithdrawInfo;
import pf.BillApi;
import pf.PayProtoCallback;
import presenter.IncomeRecordPresenter;
import presenter.RechargeRecordPresenter;
import proto.PayProto;
import testsupport.ServerRule;
import testsupport.ServerRule.Page;
import z2.EmptyViewBuilder;

/** The bill, income and withdraw presenters against the server stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillPresentersTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /**
     * One host for every view here; it always answers true.
     */
    private static final PageHost HOST = () -> true;

    /**
     * The empty text is never used, because the tests read the Page and not what the view would
     * show.
     */
    private static final BillRecordView BILL = new BillRecordView() {
        @Override
        public PageHost getPageHost() {
            return HOST;
        }

        @Override
        public String getEmptyText() {
            return "";
        }
    };

    @Test
    public void rechargeBillsLoadAndClear() throws Exception {
        Page page = new Page();
        // Start 0, count 20: a single page with room for all the seeded bills.
        new RechargeRecordPresenter(BILL).loadData(0, 20, page);
        await(() -> page.rows != null);
        assertEquals(1, page.rows.size());
        assertEquals("支付宝充值", ((RechargeBill) page.rows.get(0)).getTradeLog().getChannel());

        boolean[] cleared = {false};
        // The income-records clear call also empties the recharge bills, as the reload checks; a
        // refusal leaves cleared false and the later count check fails.
        assertTrue(BillApi.clearIncomeRecords(new HelpRequest(new PayProtoCallback() {
            @Override
            public void onDone(PayProto res) {
                cleared[0] = true;
            }

            @Override
            public void onRefused(int code, String message) {
            }
        }, HOST)));
        await(() -> cleared[0]);
        // A new Page, since the first one already has rows and would end the wait at once.
        Page again = new Page();
        new RechargeRecordPresenter(BILL).loadData(0, 20, again);
        await(() -> again.rows != null);
        assertEquals(0, again.rows.size());
    }

    @Test
    public void aRefusedBillPageShowsTheErrorState() throws Exception {
        // Without a session the call is refused, and the presenter has to report STATE_ERROR to
        // the page rather than an empty list.
        UserInfoManager.logout();
        Page page = new Page();
        new RechargeRecordPresenter(BILL).loadData(0, 20, page);
        page.await();
        assertEquals(Integer.valueOf(EmptyViewBuilder.STATE_ERROR), page.error);
    }

    @Test
    public void incomeSummaryAndRecords() throws Exception {
        IncomeSummary[] shown = {null};
        // The presenter gets its host from the attached view, so attach has to come before
        // loadData.
        IncomePresenterImpl presenter = new IncomePresenterImpl();
        presenter.attach(new incomecontract.IncomeView() {
            @Override
            public void showIncomeSummary(IncomeSummary data) {
                shown[0] = data;
            }

            @Override
            public PageHost getHost() {
                return HOST;
            }
        });
        presenter.loadData();
        await(() -> shown[0] != null);
        // The amounts are doubles, so they are compared within 0.001.
        assertEquals(168.5, shown[0].getBalance(), 0.001);
        assertEquals(218.5, shown[0].getTotalIncome(), 0.001);

        IncomeRecordPresenter records = new IncomeRecordPresenter();
        // This presenter takes its host through start, here a lambda returning HOST, and it must
        // be started before loadData.
        records.start(() -> HOST);
        Page page = new Page();
        records.loadData(0, 20, page);
        await(() -> page.rows != null);
        assertEquals(2, page.rows.size());
        // The first row is taken as the newest; it has to carry detail data that names its game.
        IncomeRecordItem newest = (IncomeRecordItem) page.rows.get(0);
        assertNotNull(newest.getDetailData());
        assertEquals("云海仙途", newest.getDetailData().getGameName());
    }

    @Test
    public void withdrawRefusedWithoutBoundWechat() throws Exception {
        List<String> calls = new ArrayList<>();
        WithdrawPresenterImpl presenter = new WithdrawPresenterImpl();
        presenter.attachView(new WithdrawView() {
            @Override
            public PageHost getPageHost() {
                return HOST;
            }

            @Override
            public void showWithdrawInfo(WithdrawInfo info) {
                // Each callback appends one string, so the list records the order of the calls; a
                // null info would show as "none".
                calls.add("info " + (info == null ? "none" : info.getList().size()));
            }

            @Override
            public void showWithdrawSuccess(String wechatNickname) {
                calls.add("success");
            }

            @Override
            public void showBindPhoneDialog() {
                calls.add("bindPhone");
            }

            @Override
            public void showBindWechatDialog() {
                calls.add("bindWechat");
            }
        });
        presenter.loadInfo();
        await(() -> !calls.isEmpty());
        // The loaded info lists six entries for the seeded user.
        assertEquals("info 6", calls.get(0));
        // With no WeChat bound, the presenter must ask for binding instead of reporting success or
        // asking for a phone.
        presenter.withdraw(1000);
        await(() -> calls.size() > 1);
        assertEquals("bindWechat", calls.get(1));
    }
}

/*
 * Runs the reward-list and reservation-test presenters against the rule's server without any
 * screen. The presenters get a view whose page host answers true and whose activity is null.
 * Results arrive through a Page from the rule, whose rows, error and done are read after await.
 * The reservation test first waits for start() to show the module items, then pages through the
 * reservable games two at a time.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.signIn;

import android.app.Activity;
import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import contract.ReservationListView;
import contract.TestReservationView;
import g.PageHost;
import presenters.MyRewardPresenter;
import presenters.TestReservationPresenterImpl;
import proto.ReservationTestItem;
import reservation.MyRewardData;
import reservation.ReservationGameData;
import reservation.SubTitleData;
import z2.EmptyViewBuilder;
import testsupport.ServerRule;
import testsupport.ServerRule.Page;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MiscPresentersTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    /**
     * Shared by both views, this host answers true to whatever the presenters ask of it.
     */
    private static final PageHost HOST = () -> true;

    private static final ReservationListView LIST_VIEW = new ReservationListView() {
        public PageHost getProvider() {
            return HOST;
        }

        public Activity getActivity() {
            return null;
        }
    };

    @Test
    public void myPrizesAreTheUsersLatestFirstUnderTheirCount() throws Exception {
        signIn();
        Page page = new Page();
        // Page 0 with size 20 covers both prizes, so the rows are one count subtitle followed by
        // two rewards.
        new MyRewardPresenter(LIST_VIEW).loadData(0, 20, page);
        await(page::done);
        // The first row is the count header, and the row after it is the latest prize.
        assertEquals("共获得2个奖品", ((SubTitleData) page.rows.get(0)).getTitle());
        assertEquals("仙途问道 首发好礼", ((MyRewardData) page.rows.get(1)).getRewardData().getTitle());
        assertEquals("仙途问道", ((MyRewardData) page.rows.get(1)).getRewardData().getGameName());
        assertEquals(3, page.rows.size());
    }

    @Test
    public void myPrizesNeedASignedInUser() throws Exception {
        Page page = new Page();
        new MyRewardPresenter(LIST_VIEW).loadData(0, 20, page);
        await(page::done);
        // Without a signed-in user, the page ends in the error state instead of rows.
        assertEquals(Integer.valueOf(EmptyViewBuilder.STATE_ERROR), page.error);
    }

    @Test
    public void testPageShowsItsModulesThenPagesTheGamesOpenForReservation() throws Exception {
        List<ReservationTestItem> shown = new ArrayList<>();
        boolean[] content = {false};
        // The presenter is built with a null argument and gets its view through attachView, which
        // has to happen before start().
        TestReservationPresenterImpl presenter = new TestReservationPresenterImpl(null);
        presenter.attachView(new TestReservationView() {
            public PageHost getProvider() {
                return HOST;
            }

            public void showError() {
            }

            public void showEmpty() {
            }

            public void showItems(List<ReservationTestItem> items) {
                shown.addAll(items);
            }

            public void showContent() {
                content[0] = true;
            }

            public void hideContent() {
            }

            public void hideLoading2() {
            }
        });
        // start() loads the page modules, and showContent is the signal that they have arrived, so
        // the wait is on that flag.
        presenter.start();
        await(() -> content[0]);
        // The first module has struct type 100 and leads with one game, and the second module
        // holds two games.
        assertEquals(100, shown.get(0).getStructType());
        assertEquals("仙途问道", shown.get(0).getSofts(0).getSoft().getBase().getAppName());
        assertEquals(2, shown.get(1).getSoftsCount());

        Page first = new Page();
        // Pages are numbered from 0 with size 2. Page 0 returns 2 rows and page 1 returns 1, so
        // three games are open for reservation.
        presenter.loadData(0, 2, first);
        await(first::done);
        assertEquals(2, first.rows.size());
        ReservationGameData game = (ReservationGameData) first.rows.get(0);
        assertEquals("星河牧场", game.getReservationSoftData().getSoft().getBase().getAppName());
        assertEquals("6月28日首发", game.getReservationSoftData().getReservationDesc());
        Page second = new Page();
        presenter.loadData(1, 2, second);
        await(second::done);
        assertEquals(1, second.rows.size());
        // The last game still carries its reservation details.
        assertNotNull(((ReservationGameData) second.rows.get(0)).getReservationSoftData().getSoft().getReservation());
    }
}

/*
 * Hosts AccountExchangeFragment in a bare FragmentActivity with the app theme, as the exchange tab
 * would. It then waits until the fragment's list shows a goods title together with its price in
 * yuan.
 */
package exchange;

import static testsupport.ServerRule.await;
import static testsupport.ServerRule.texts;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.ServerRule;

/** The exchange tab's account-trade page lists the stand-in's goods on sale, prices in yuan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountExchangeTabTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void pageListsTheGoodsOnSaleWithTheirPrices() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so it is in place when the activity and the fragment
        // inflate their views.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        AccountExchangeFragment page = new AccountExchangeFragment();
        // As the main screen's pager does when the exchange tab is chosen.
        page.setUserVisibleHint(true);
        // commitNow attaches the fragment right away, so its list can be looked up on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        View list = activity.findViewById(R.id.fragment_exchange_recycler_view);
        // 云帆三国 国战主力号 sells for 25000 fen.
        await(() -> texts(list).containsAll(List.of("云帆三国 国战主力号", "￥250.00")));
    }
}

package exchange;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

/** The exchange tab's account-trade page lists the stand-in's goods on sale, prices in yuan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountExchangeTabTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void pageListsTheGoodsOnSaleWithTheirPrices() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        AccountExchangeFragment page = new AccountExchangeFragment();
        // As the main screen's pager does when the exchange tab is chosen.
        page.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, page).commitNow();
        View list = activity.findViewById(R.id.fragment_exchange_recycler_view);
        // 云帆三国 国战主力号 sells for 25000 fen.
        await(() -> texts(list).containsAll(List.of("云帆三国 国战主力号", "￥250.00")));
    }
}

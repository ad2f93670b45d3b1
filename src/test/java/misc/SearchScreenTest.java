package misc;

import static misc.MiscPresentersTest.await;
import static misc.MiscPresentersTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fb.UserInfoManager;
import hi.AppContext;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchScreenTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
    }

    @After
    public void tearDown() {
        UserInfoManager.logout();
        server.stop();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void typingSuggestsAndSearchingPagesTheGamesFound() throws Exception {
        logIn();
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        RecyclerView start = activity.findViewById(R.id.search_key_recycler_view);
        await(() -> rows(start) > 0);

        EditText input = activity.findViewById(R.id.search_input_edit);
        input.setText("星河");
        RecyclerView fuzzy = activity.findViewById(R.id.search_fuzzy_list);
        await(() -> fuzzy.getVisibility() == View.VISIBLE && rows(fuzzy) > 0);

        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        await(() -> rows(results) > 0 && results.getChildCount() > 0);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        LLCommonGameListHolder row = (LLCommonGameListHolder) results.findViewHolderForAdapterPosition(0);
        assertTrue(row.getSoftData().getBase().getAppName().contains("星河"));
        assertEquals(View.GONE, fuzzy.getVisibility());
    }
}

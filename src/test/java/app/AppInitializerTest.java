package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hi.AppContext;
import proto.AdCollectionItem;
import request.NetworkExecutor;
import server.AppServer;
import server.ServerState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        server = AppServer.start(0, ServerState.DEFAULT_DATA_FILE);
        NetworkExecutor.setServerUrl(server.url());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launchDataComesFromTheServerAndIsKeptForTheNextStart() throws Exception {
        assertTrue(AppInitializer.requestInitData(app));
        for (int i = 0; i < 500 && AppInitializer.launchConfig == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("剑与星辰", AppInitializer.mainAds.get(0).getBanner().getTitle());
        assertEquals(1, AppInitializer.popupStyle);
        List<String> games = new ArrayList<>();
        for (AdCollectionItem item : AppInitializer.adCollectionList) {
            games.add(item.getSoftInfo().getBase().getAppName());
        }
        assertEquals(List.of("剑与星辰", "星河远征", "仙途问道", "云帆三国"), games);
        assertEquals("星河远征", AppInitializer.defaultSearchKey.getKeyword());
        assertTrue(AppInitializer.newUserGiftGuide);
        assertFalse(AppInitializer.hasSigned);

        AppInitializer.mainAds = Collections.emptyList();
        AppInitializer.initConfig(app);
        assertEquals(31, AppInitializer.mainAds.get(0).getAdId());
    }
}

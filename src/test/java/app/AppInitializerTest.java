/*
 * Checks AppInitializer's launch data. requestInitData fetches the data from the server into
 * static fields, and the test waits until launchConfig is set before reading the ads, popup style,
 * ad collection, search key and flags. The test then empties mainAds and calls initConfig.
 * initConfig has to fill mainAds again, synchronously, from what the fetch kept for the next
 * start.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import proto.AdCollectionItem;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppInitializerTest {
    @Rule
    public final ServerRule serverRule = ServerRule.anonymous();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launchDataComesFromTheServerAndIsKeptForTheNextStart() throws Exception {
        // Only shows the call was sent; launchConfig being set is taken as the sign that the whole
        // answer has been stored.
        assertTrue(AppInitializer.requestInitData(app));
        await(() -> AppInitializer.launchConfig != null);

        assertEquals("剑与星辰", AppInitializer.mainAds.get(0).getBanner().getTitle());
        assertEquals(1, AppInitializer.popupStyle);
        List<String> games = new ArrayList<>();
        for (AdCollectionItem item : AppInitializer.adCollectionList) {
            games.add(item.getSoftInfo().getBase().getAppName());
        }
        // The collection is compared as a whole, so the server's order matters as well as the
        // names.
        assertEquals(List.of("剑与星辰", "星河远征", "仙途问道", "云帆三国"), games);
        assertEquals("星河远征", AppInitializer.defaultSearchKey.getKeyword());
        assertTrue(AppInitializer.newUserGiftGuide);
        assertFalse(AppInitializer.hasSigned);

        // Emptied first, and checked with no wait after initConfig, so the ad can only come from
        // the copy kept for the next start.
        AppInitializer.mainAds = Collections.emptyList();
        AppInitializer.initConfig(app);
        assertEquals(31, AppInitializer.mainAds.get(0).getAdId());
    }
}

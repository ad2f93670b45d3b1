package mainpart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import app.AppInitializer;

import server.ServerState;
import testsupport.ServerRule;

/**
 * The launch ad: each start shows the first ad of the last launch data that its rule allows
 * (every start, the first start of a day, once ever).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchAdRuleTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Before
    public void setUp() throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(ServerState.DEFAULT_DATA_FILE)),
                StandardCharsets.UTF_8));
        data.getJSONObject("launch").put("mainAds", new JSONArray()
                .put(new JSONObject("{\"adId\": 31, \"showType\": 2, \"banner\": {\"id\": 31, \"game\": 104}}"))
                .put(new JSONObject("{\"adId\": 32, \"showType\": 3, \"banner\": {\"id\": 32, \"game\": 101}}")));
        File file = File.createTempFile("launch-ads", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        app.server.stop();
        app.restart(file.getPath());
        AppInitializer.mainAds = Collections.emptyList(); // a new process: no launch data yet
    }

    /** One start of the main screen, which also asks for the launch data that the next start uses. */
    private static int adOnLaunch() throws InterruptedException {
        LLMainActivity main = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        int visibility = main.findViewById(R.id.gp_game_main_big_ad_root).getVisibility();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        main.finish();
        return visibility;
    }

    @Test
    public void theDailyAdThenTheOnceAdThenNone() throws InterruptedException {
        assertEquals("no launch data yet", View.GONE, adOnLaunch());
        assertEquals("the day's first start", View.VISIBLE, adOnLaunch());
        assertEquals("the once-ever ad", View.VISIBLE, adOnLaunch());
        assertEquals("both shown", View.GONE, adOnLaunch());
    }
}

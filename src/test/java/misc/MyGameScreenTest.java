/*
 * Checks, under Robolectric with signing in through ServerRule, that the signed-in user's game
 * list shows how much was recharged for each game, how many accounts each game has, and the
 * price-protection amount.
 */
package misc;

import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.shown;
import static testsupport.ServerRule.signIn;

import android.app.Application;

import com.ll.llgame.module.my_game.view.MyGameActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyGameScreenTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @Test
    public void myGamesShowWhatEachGameWasRechargedAndItsPriceProtection() throws Exception {
        signIn();
        MyGameActivity activity = Robolectric.buildActivity(MyGameActivity.class).setup().get();
        // The rows fill in only after the screen's data loads, so the test waits for the first
        // game's name before reading the rendered text once for all its checks.
        await(() -> shown(activity).contains("星河远征"));
        String rows = shown(activity);
        // Each assertion passes the whole rendered text as its message, so a failure prints what
        // was on screen. The "|" after each value is matched as part of the text that shown
        // returns.
        assertTrue(rows, rows.contains("我的游戏|") && rows.contains("746.50元|") && rows.contains("2个账号|"));
        assertTrue(rows, rows.contains("已为你价保32.40元"));
        assertTrue(rows, rows.contains("果园物语|") && rows.contains("30.00元|") && rows.contains("1个账号|"));
    }
}

/*
 * Exercises the key-value store used by the login screens inside a Robolectric application. Before
 * each test, setUp passes the application to AppContext.init, ahead of any store call. The first
 * test checks the defaults for missing keys, the round trip of strings, booleans, longs and flags,
 * and removal. The second checks that salts are kept apart by user name.
 */
package ji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import hi.AppContext;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStoreTest {

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void valuesRoundTripAndMissingKeysGiveTheDefaults() {
        // The one-argument getString gives an empty string for a missing key.
        assertEquals("", LoginStore.getString("REGISTER_CUR_ACCOUNT"));
        assertEquals(0, LoginStore.getInt("LAST_LOGIN_TYPE", 0));
        assertTrue(LoginStore.getBoolean("KEY_GAME_AD_COLLECTION", true));

        LoginStore.putString("REGISTER_CUR_ACCOUNT", "player1");
        LoginStore.putBoolean("KEY_GAME_AD_COLLECTION", false);
        LoginStore.putLong("MAIN_AD_TIME", 1709618829000L);
        LoginStore.saveFlag("KEY_RESERVATION_TEST_RULE", true);
        assertEquals("player1", LoginStore.getString("REGISTER_CUR_ACCOUNT", ""));
        assertFalse(LoginStore.getBoolean("KEY_GAME_AD_COLLECTION", true));
        assertEquals(1709618829000L, LoginStore.getLong("MAIN_AD_TIME"));
        assertTrue(LoginStore.getFlag("KEY_RESERVATION_TEST_RULE"));

        LoginStore.remove("REGISTER_CUR_ACCOUNT");
        // After remove, the key reads as missing again, so getString falls back to the empty
        // string.
        assertEquals("", LoginStore.getString("REGISTER_CUR_ACCOUNT"));
    }

    @Test
    public void saltIsKeptPerUserName() {
        LoginStore.saveSalt("alice", "s1");
        LoginStore.saveSalt("bob", "s2");
        LoginStore.removeSalt("bob");
        assertEquals("s1", LoginStore.getSalt("alice", ""));
        // Removing bob's salt leaves alice's untouched, and bob's lookup now returns the default
        // passed in.
        assertEquals("", LoginStore.getSalt("bob", ""));
    }
}

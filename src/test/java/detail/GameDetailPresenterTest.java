/*
 * Drives GameDetailPresenterImpl against a RecordingPage and checks the order of the calls it
 * makes on the page and the data it hands over. A load by game id shows loading, then the extended
 * record before the record, then content. A load with the server stopped, or for an unknown id,
 * ends in error without handing over data. A retry after restart loads the game found by package
 * name. A test-flight sign-up by a signed-in user raises the count by one and marks the user as
 * signed up through the refresh's onDataUpdated.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import kc.GameDetailPresenterImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameDetailPresenterTest extends DetailServerTest {
    /**
     * A new recording page for each test, so its call list starts empty.
     */
    private final RecordingPage page = new RecordingPage();

    @Test
    public void gameOpenedByIdLoadsItsRecordThenItsExtendedRecord() throws Exception {
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setGameId(101);
        presenter.load();
        // Waiting for either outcome lets the assert below show the whole call list whether the
        // load passed or failed.
        await(() -> page.calls.contains("content") || page.calls.contains("error"));

        // The extended record ("ex") must reach the page before the game record ("soft").
        assertEquals(List.of("loading", "finished", "ex", "soft", "content"), page.calls);
        assertEquals("星河远征", page.soft.getBase().getAppName());
        assertEquals(1, page.soft.getOpenServiceInfo().getType());
        assertEquals(9001, page.ex.getTestFlightInfo().getId());
    }

    @Test
    public void failedLoadShowsTheErrorAndTheRetryLoadsThePage() throws Exception {
        app.server.stop();
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        // Loaded by package name rather than id. After the restart it resolves to game 101.
        presenter.setPkgName("com.example.starfleet");
        presenter.load();
        await(() -> page.calls.contains("error"));
        assertEquals(List.of("loading", "finished", "error"), page.calls);

        app.restart();
        // Cleared so the list holds only the retry's calls.
        page.calls.clear();
        presenter.load();
        await(() -> page.calls.contains("content"));
        assertEquals(List.of("loading", "finished", "ex", "soft", "content"), page.calls);
        assertEquals(101, page.soft.getId());
    }

    @Test
    public void unknownGameShowsTheError() throws Exception {
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setGameId(999999);
        presenter.load();
        await(() -> page.calls.contains("error") || page.calls.contains("content"));
        // An unknown id ends in error with no data handed over.
        assertEquals(List.of("loading", "finished", "error"), page.calls);
    }

    @Test
    public void testSignUpCountsTheUserOnceAndTheRefreshShowsIt() throws Exception {
        assertTrue(logIn());
        GameDetailPresenterImpl presenter = new GameDetailPresenterImpl(page);
        presenter.setGameId(101);
        presenter.load();
        await(() -> page.calls.contains("content"));
        int before = page.ex.getTestFlightInfo().getCount();
        // Sign-up status 1 must not hold before joining, so the later check shows the change.
        assertNotEquals(1, page.ex.getTestFlightInfo().getSignUpStatus());

        // Joining is checked through the refresh, which reaches the page as "updated".
        presenter.joinTestFlight(page.ex.getTestFlightInfo().getId());
        await(() -> page.calls.contains("updated"));
        assertEquals(before + 1, page.ex.getTestFlightInfo().getCount());
        assertEquals(1, page.ex.getTestFlightInfo().getSignUpStatus());
    }
}

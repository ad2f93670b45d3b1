/*
 * Loads the open-server list of game 101 through OpenServerDataPresenter and checks the reminders
 * that RemindManager keeps. The RecordingPage counts adapterReads, and the tests use that count as
 * the sign that subscribe or cancelSubscribe has finished. The first test gives the page an
 * adapter; the second expects the count to stay 0 when a reminder is refused. load blocks on a
 * ServerRule.Page for one page.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ce.RemindManager;
import com.ll.llgame.module.open.view.adapter.GameOpenServerAdapter;
import de.ServerItem;
import ee.OpenServerDataPresenter;
import entity.GameItem;
import proto.SoftData;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenServerDataPresenterTest extends DetailServerTest {
    /**
     * JUnit creates a new instance for each test, so adapterReads starts at 0 in every test.
     */
    private final RecordingPage page = new RecordingPage();

    private List<GameItem> load(OpenServerDataPresenter presenter, int pageNo, int count) throws Exception {
        ServerRule.Page rows = new ServerRule.Page();
        presenter.loadData(pageNo, count, rows);
        return rows.await().rows;
    }

    @Test
    public void reminderOfAnUpcomingServerIsKeptAndCancelled() throws Exception {
        assertTrue(logIn());
        OpenServerDataPresenter presenter = new OpenServerDataPresenter();
        presenter.attach(page);
        presenter.setSoftData(SoftData.newBuilder().setId(101).build());
        page.adapter = new GameOpenServerAdapter();

        // Page 0 with size 3 holds three rows and page 1 holds one, so the game has four servers.
        List<GameItem> first = load(presenter, 0, 3);
        assertEquals(3, first.size());
        ServerItem latest = (ServerItem) first.get(0);
        assertEquals(70104, latest.getServerId());
        ServerItem upcoming = (ServerItem) first.get(1);
        assertEquals("远征97服 每日10点开新服", upcoming.getContent());
        assertEquals(1, load(presenter, 1, 3).size());
        assertFalse(RemindManager.getInstance().isReminded(70103));

        presenter.subscribe(upcoming);
        // The wait is on adapterReads rather than on the manager's state.
        await(() -> page.adapterReads > 0);
        assertTrue(RemindManager.getInstance().isSubscribed(70103));

        presenter.cancelSubscribe(upcoming);
        // The count must exceed 1 because subscribe already made one read.
        await(() -> page.adapterReads > 1);
        assertFalse(RemindManager.getInstance().isReminded(70103));
    }

    @Test
    public void serverAlreadyOpenCannotBeRemindedOf() throws Exception {
        assertTrue(logIn());
        OpenServerDataPresenter presenter = new OpenServerDataPresenter();
        presenter.attach(page);
        presenter.setSoftData(SoftData.newBuilder().setId(101).build());
        // With size 10 all four servers arrive in one page, and index 3 is 70101.
        ServerItem past = (ServerItem) load(presenter, 0, 10).get(3);
        assertEquals(70101, past.getServerId());

        presenter.subscribe(past);
        // A refused reminder shows a toast instead; the wait ends once that text appears.
        await(() -> "该服不可提醒".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该服不可提醒", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.adapterReads);
        assertFalse(RemindManager.getInstance().isReminded(70101));
    }
}

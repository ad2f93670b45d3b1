/*
 * Runs the message centre presenters and FavoriteManager without any screen. A Page takes rows
 * through its ServerRule.Page base and counts notifyLoadFinished calls. Tests load a page and
 * check the rows and the unread counts that MessageCountManager keeps per category number. They
 * then mark messages read and check which counts change.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cc.FavoriteManager;
import contract.MessageView;
import g.PageHost;
import manager.MessageCountManager;
import model.BaseMessageData;
import presenter.InteractPresenter;
import presenter.NotificationPresenter;
import testsupport.ServerRule;

/** The message centre's presenters and the favourites manager against the server stand-in, signed in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialPresentersTest {
    @Rule
    public final ServerRule app = ServerRule.signedIn();

    /**
     * The rows field the tests read comes from ServerRule.Page; asView returns a host that always
     * reports the page present, so answers are delivered.
     */
    private static class Page extends ServerRule.Page implements MessageView {
        int reloads;

        @Override public PageHost asView() { return () -> true; }
        @Override public void showLoading() { }
        @Override public void showErrorView() { }
        /**
         * Counts finished loads so a test can wait for the reload that follows loadData.
         */
        @Override public void notifyLoadFinished() { reloads++; }
        @Override public void onLoadExtraViews() { }
    }

    @Test
    public void notificationTabListsUnreadMessagesAndMarkAllReadClearsThem() throws Exception {
        Page page = new Page();
        NotificationPresenter presenter = new NotificationPresenter(page);
        presenter.loadPage(0, 20, page);
        await(() -> page.rows != null);
        assertEquals(2, page.rows.size());
        BaseMessageData first = (BaseMessageData) page.rows.get(0);
        assertEquals("您关注的游戏开新服了", first.getData().getTitle());
        assertEquals(1, first.getViewType());
        assertFalse(first.getData().getIsRead());
        // Category 0 starts with the two unread notifications.
        assertEquals(2, MessageCountManager.getInstance().getUnreadCount(0));

        // After loadData(0) the category 0 count reaches 0 while category 3 keeps its one unread
        // message, so marking read covers a single category.
        presenter.loadData(0);
        await(() -> page.reloads == 1);
        assertEquals(0, MessageCountManager.getInstance().getUnreadCount(0));
        assertEquals(1, MessageCountManager.getInstance().getUnreadCount(3));
    }

    @Test
    public void interactionTabHoldsRepliesAndLikesAndOneReadLeavesTheOther() throws Exception {
        Page page = new Page();
        InteractPresenter presenter = new InteractPresenter(page);
        presenter.loadPage(0, 20, page);
        await(() -> page.rows != null);
        assertEquals(2, page.rows.size());
        // Marking entry 104 read brings category 3 to 0 but leaves category 6 at 1, so one read
        // leaves the other kind of interaction unread.
        presenter.markRead(104, true);
        await(() -> MessageCountManager.getInstance().getUnreadCount(3) == 0);
        assertEquals(0, MessageCountManager.getInstance().getUnreadCount(3));
        assertEquals(1, MessageCountManager.getInstance().getUnreadCount(6));
    }

    @Test
    public void favoriteAddThenRemoveIsKeptByTheServer() throws Exception {
        FavoriteManager favorites = FavoriteManager.getInstance();
        assertFalse(favorites.isFavorite(1001, 1));
        favorites.addFavorite(1001, 1);
        await(() -> favorites.isFavorite(1001, 1));
        assertTrue(favorites.isFavorite(1001, 1));
        // On a stored pair, updateFavorite removes it, acting as a toggle here.
        favorites.updateFavorite(1001, 1);
        await(() -> !favorites.isFavorite(1001, 1));
        assertFalse(favorites.isFavorite(1001, 1));
    }
}

/*
 * Claims three gifts for the logged-in user, then pages through them with GotGiftDataLoader and
 * ExpiredGiftDataLoader, passing the order value of a row as the cursor for the next page. The
 * test registers itself on the default EventBus to count ExpiredGiftEvent posts. It unregisters in
 * finally, so a failed assertion does not leave it subscribed. page gives each loader a
 * ServerRule.Page and blocks for its rows.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.call;

import android.app.Application;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import contract.StatTracker;
import entity.GameItem;
import model.MyGiftGotData;
import model.MyGiftOutOfDateData;
import pf.GiftRepository;
import presenter.BaseGiftDataLoader;
import presenter.ExpiredGiftDataLoader;
import presenter.GotGiftDataLoader;
import proto.GiftProto;
import proto.GiftRequest;
import qb.ExpiredGiftEvent;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyGiftsTest extends DetailServerTest {
    /**
     * Every loader receives this tracker, which always returns true.
     */
    private final StatTracker list = () -> true;
    /**
     * Incremented by onExpired, and only while this test is registered on the bus.
     */
    private int expiredEvents;

    @Subscribe
    public void onExpired(ExpiredGiftEvent event) {
        expiredEvents++;
    }

    private List<GameItem> page(BaseGiftDataLoader loader, long order, int size) throws Exception {
        ServerRule.Page page = new ServerRule.Page();
        loader.requestData(order, size, page);
        return page.await().rows;
    }

    @Test
    public void claimedGiftsPageByTheirOrderAndExpiredOnesAreCleared() throws Exception {
        assertTrue(logIn());
        // 10101 and 10102 are expected in the claimed list; 10201 is expected only in the expired
        // list.
        for (long id : new long[] {10101, 10102, 10201}) {
            assertEquals(0, ((GiftProto) call("receiveGift", GiftRequest.newBuilder().setGiftId(id).build()).data).getResult());
        }
        EventBus.getDefault().register(this);
        try {
            // Cursor 0 with size 1 returns the newest claim, 10102.
            List<GameItem> first = page(new GotGiftDataLoader(list), 0, 1);
            MyGiftGotData newest = (MyGiftGotData) first.get(0);
            assertEquals(10102, newest.getGiftInfo().getGiftId());
            assertTrue(newest.getGiftInfo().getUserGetInfo(0).getCode().startsWith("G10102-"));
            // The newest row's order is the next cursor. That page gives 10101, and the page after
            // it is empty, because 10201 is not listed as claimed.
            long cursor = newest.getGiftInfo().getUserGetInfo(0).getOrder();
            List<GameItem> second = page(new GotGiftDataLoader(list), cursor, 1);
            assertEquals(10101, ((MyGiftGotData) second.get(0)).getGiftInfo().getGiftId());
            assertEquals(0, page(new GotGiftDataLoader(list), ((MyGiftGotData) second.get(0)).getGiftInfo().getUserGetInfo(0).getOrder(), 1).size());
            // Paging claimed gifts posts no expired event.
            assertEquals(0, expiredEvents);

            List<GameItem> expired = page(new ExpiredGiftDataLoader(list), 0, 10);
            assertEquals(10201, ((MyGiftOutOfDateData) expired.get(0)).getGiftInfo().getGiftId());
            // Loading expired gifts that include 10201 posts exactly one event.
            assertEquals(1, expiredEvents);

            ServerRule.Answer cleared = new ServerRule.Answer();
            assertTrue(GiftRepository.INSTANCE.requestClearExpiredGifts(cleared));
            assertEquals(0, ((GiftProto) cleared.await().data).getResult());
            // After clearing, the expired list is empty and no further event is posted, while both
            // claimed gifts remain.
            assertEquals(0, page(new ExpiredGiftDataLoader(list), 0, 10).size());
            assertEquals(1, expiredEvents);
            assertEquals(2, page(new GotGiftDataLoader(list), 0, 10).size());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}

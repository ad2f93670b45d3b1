/*
 * Opens the gift page of game 101 and, once its adapter has rows, checks the grouped list: a title
 * row first, then gift rows that carry the game name and their chosen rebate. The last assertion
 * reads the anchor indicator. It takes the first child of indicatorLayout and counts that child's
 * children, falling back to 0 when the layout is empty, so the check fails instead of throwing.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.content.Intent;

import com.ll.llgame.module.gift.view.activity.GameGiftAnchorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import entity.GameItem;
import model.TitleData;
import oc.GiftItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameGiftListTest extends DetailServerTest {

    @Test
    public void theGiftPageOfAGameShowsItsGiftsInGroupsWithAnAnchorAtEachTitle() throws Exception {
        Intent intent = new Intent().putExtra("INTENT_KEY_OF_GAME_ID", 101L);
        GameGiftAnchorActivity page = Robolectric.buildActivity(GameGiftAnchorActivity.class, intent).setup().get();
        await(() -> page.adapter.getData().size() > 0);

        List<GameItem> rows = page.adapter.getData();
        assertEquals(7, rows.size());
        assertEquals("普通礼包", ((TitleData) rows.get(0)).getTitle());
        GiftItem first = (GiftItem) rows.get(1);
        assertTrue(first.isFirst());
        // getIndex selects which entry of the gift's rebate list this row shows.
        assertEquals("新手礼包", first.getRebateList().get(first.getIndex()).getName());
        assertEquals("星河远征", first.getGameName());
        assertEquals(3, page.binding.indicatorLayout.getChildCount() > 0
                ? ((android.view.ViewGroup) page.binding.indicatorLayout.getChildAt(0)).getChildCount() : 0);
    }
}

package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ll.llgame.view.widget.AnchorIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import contract.AnchorListView;
import entity.GameItem;
import g.PageHost;
import loader.LoadDataCallback;
import model.TitleData;
import oc.GiftItem;
import presenter.GameGiftPresenter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameGiftListTest extends DetailServerTest {
    private final List<AnchorIndicator.AnchorIndicatorData> anchors = new ArrayList<>();
    private final List<Integer> scrolled = new ArrayList<>();
    private List<GameItem> rows;

    private final AnchorListView view = new AnchorListView() {
        @Override public void showIndicator(List<? extends AnchorIndicator.AnchorIndicatorData> indicator) { anchors.addAll(indicator); }
        @Override public void scrollToPosition(int position) { scrolled.add(position); }
        @Override public PageHost getHost() { return () -> true; }
    };

    @Test
    public void giftsOfAGameComeInGroupsWithAnAnchorAtEachTitle() throws Exception {
        new GameGiftPresenter(view).loadData(101, 0, 20, new LoadDataCallback<GameItem>() {
            @Override public void onSuccess(List<GameItem> list) { rows = list; }
            @Override public void onError(int code, String message) { rows = new ArrayList<>(); }
        });
        await(() -> rows != null);

        assertEquals(7, rows.size());
        assertEquals("普通礼包", ((TitleData) rows.get(0)).getTitle());
        GiftItem first = (GiftItem) rows.get(1);
        assertTrue(first.isFirst());
        assertEquals("新手礼包", first.getRebateList().get(first.getIndex()).getName());
        assertEquals("星河远征", first.getGameName());
        assertEquals(3, anchors.size());
        assertEquals(List.of(0, 3, 5), List.of(anchors.get(0).position, anchors.get(1).position, anchors.get(2).position));
        anchors.get(2).listener.onAnchorClick(anchors.get(2).position);
        assertEquals(List.of(5), scrolled);
    }
}

/*
 * Tests the search screen under Robolectric with ServerRule, starting from the list of start keys
 * that open waits for. The longest test searches twice, by a chip and by the default key, and
 * checks what the history then shows. It also opens a recommended game and clears the history.
 * Other tests cover asking for a missing game through the apply dialog, suggestions while typing,
 * paged results, and keeping up with quick keystrokes. The default key is held in the static
 * AppInitializer.defaultSearchKey, so tearDown resets it after every test.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.findShown;
import static testsupport.ServerRule.lay;
import static testsupport.ServerRule.rows;
import static testsupport.ServerRule.signIn;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListHolder;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppInitializer;

import proto.DefaultSearchKey;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchScreenTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();

    @After
    public void tearDown() {
        // The field is static and lasts across tests, so a hint set by one test would otherwise
        // show up in the next.
        AppInitializer.defaultSearchKey = null;
    }

    private static SearchMainActivity open() throws InterruptedException {
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        RecyclerView start = activity.findViewById(R.id.search_key_recycler_view);
        await(() -> rows(start) > 0);
        return activity;
    }

    @Test
    public void theStartsChipsAndDefaultKeySearchAndTheHistoryTheyMakeCanBeCleared() throws Exception {
        signIn();
        // Set before the screen opens so it is read when the screen is created. The hint is shown
        // in the input, and the keyword is searched when the button is tapped with an empty box.
        AppInitializer.defaultSearchKey = DefaultSearchKey.newBuilder().setKeyword("星河远征").setHintText("大家都在搜：星河远征").build();
        SearchMainActivity first = open();
        assertEquals("大家都在搜：星河远征", ((EditText) first.findViewById(R.id.search_input_edit)).getHint().toString());
        findShown(lay(first.findViewById(R.id.search_key_recycler_view), 6000), "三国").performClick();
        RecyclerView results = first.findViewById(R.id.search_result_list);
        await(() -> findShown(lay(results, 6000), "云帆三国") != null);
        // The discount is matched as the "6" and the "折" separately, as each check needs only one
        // view to contain its text.
        assertTrue(findShown(results, "6") != null && findShown(results, "折") != null);

        // The second screen opens with an empty input, so tapping search uses the default keyword
        // 星河远征.
        SearchMainActivity second = open();
        second.findViewById(R.id.search_top_bar_search_btn).performClick();
        RecyclerView found = second.findViewById(R.id.search_result_list);
        await(() -> findShown(lay(found, 6000), "星河远征") != null);

        // By now both searches, 三国 and 星河远征, are in the history shown on the start list.
        SearchMainActivity third = open();
        View start = lay(third.findViewById(R.id.search_key_recycler_view), 6000);
        assertEquals("搜索历史", ((TextView) start.findViewById(R.id.search_history_title)).getText().toString());
        assertTrue(findShown(start, "星河远征") != null && findShown(start, "三国") != null);
        assertTrue(findShown(start, "为你推荐") != null);
        View game = ((ViewGroup) start.findViewById(R.id.recycler_view)).getChildAt(0);
        game.performClick();
        assertEquals("com.ll.llgame.module.game_detail.view.activity.GameDetailActivity",
                shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        // Deleting the history replaces the history section with hot searches and removes the
        // earlier keywords.
        start.findViewById(R.id.search_history_delete).performClick();
        await(() -> findShown(lay(start, 6000), "热门搜索") != null && findShown(start, "搜索历史") == null);
        assertNull(findShown(start, "星河远征"));
    }

    @Test
    public void aGameNotFoundCanBeAskedFor() throws Exception {
        signIn();
        SearchMainActivity activity = open();
        ((EditText) activity.findViewById(R.id.search_input_edit)).setText("不存在的游戏");
        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        View apply = activity.findViewById(R.id.apply_new_game);
        // The apply button stays hidden until the results show the no-data text, and becomes
        // visible after that.
        assertEquals(View.GONE, apply.getVisibility());
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        await(() -> findShown(lay(results, 6000), activity.getString(R.string.search_result_no_data)) != null);
        assertEquals(View.VISIBLE, apply.getVisibility());

        apply.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.apply_new_game_input_game_name);
        assertEquals("不存在的游戏", name.getText().toString());
        // The contact field starts with the signed-in account's phone number.
        assertEquals("13800000001", ((EditText) dialog.findViewById(R.id.apply_new_game_input_contact_way)).getText().toString());
        // A name of one space is refused as empty, so the name is checked after trimming.
        name.setText(" ");
        dialog.findViewById(R.id.apply_new_game_commit).performClick();
        assertEquals("游戏名不能为空", ShadowToast.getTextOfLatestToast());
        name.setText("不存在的游戏");
        ((EditText) dialog.findViewById(R.id.apply_new_game_input_contact_way)).setText("qq12345");
        dialog.findViewById(R.id.apply_new_game_commit).performClick();
        await(() -> "提交成功，我们会尽快上架该游戏".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening the dialog shows the contact entered last time, so it is kept after a
        // successful submit.
        apply.performClick();
        assertEquals("qq12345", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.apply_new_game_input_contact_way))
                .getText().toString());
    }

    @Test
    public void typingSuggestsAndSearchingPagesTheGamesFound() throws Exception {
        signIn();
        SearchMainActivity activity = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
        RecyclerView start = activity.findViewById(R.id.search_key_recycler_view);
        await(() -> rows(start) > 0);

        EditText input = activity.findViewById(R.id.search_input_edit);
        input.setText("星河");
        RecyclerView fuzzy = activity.findViewById(R.id.search_fuzzy_list);
        await(() -> fuzzy.getVisibility() == View.VISIBLE && rows(fuzzy) > 0);

        activity.findViewById(R.id.search_top_bar_search_btn).performClick();
        RecyclerView results = activity.findViewById(R.id.search_result_list);
        await(() -> rows(results) > 0 && results.getChildCount() > 0);
        // measure(0, 0) passes an unspecified spec with size 0. The layout then sets the size, so
        // the holder at position 0 exists to be read.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 1920);
        LLCommonGameListHolder row = (LLCommonGameListHolder) results.findViewHolderForAdapterPosition(0);
        assertTrue(row.getSoftData().getBase().getAppName().contains("星河"));
        // Searching hides the suggestion list that typing had shown.
        assertEquals(View.GONE, fuzzy.getVisibility());
    }

    @Test
    public void theLastOfQuickKeystrokesIsSuggestedToo() throws Exception {
        SearchMainActivity activity = open();
        View root = activity.getWindow().getDecorView();
        RecyclerView fuzzy = activity.findViewById(R.id.search_fuzzy_list);
        EditText input = activity.findViewById(R.id.search_input_edit);
        input.setText("剑");
        // lay is called for its layout step. Its non-null result only lets it join the condition,
        // so the suggestions are laid out before they are looked up.
        await(() -> lay(root, 1920) != null && findShown(fuzzy, "剑与星辰") != null);

        input.setText("星河");
        // The second word is typed right after the first's suggestions appear. Moving the looper
        // on 500 ms lets any delay before suggesting pass, and the list must then show the second
        // word's suggestion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        await(() -> lay(root, 1920) != null && findShown(fuzzy, "星河牧场") != null);
        assertNotNull(findShown(fuzzy, "星河牧场"));
    }
}

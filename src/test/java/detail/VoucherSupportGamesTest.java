/*
 * Calls VoucherDetailPresenterImpl directly, with no screen. Every SupportGame the presenter
 * passes to its callback is appended to a list, and each test waits until that list is non-empty.
 * The tests then check the game count, the games handed over and their order.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import f.SupportGame;
import mf.VoucherDetailPresenterImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoucherSupportGamesTest extends DetailServerTest {
    /**
     * JUnit builds a fresh instance for each test method, so each test starts with an empty list.
     */
    private final List<SupportGame> answers = new ArrayList<>();
    /**
     * answers::add is the presenter's callback, so a null answer is stored too; the
     * unknown-voucher test relies on that.
     */
    private final VoucherDetailPresenterImpl presenter = new VoucherDetailPresenterImpl(answers::add);

    @Test
    public void voucherDetailShowsFourOfItsGamesAndCountsThemAll() throws Exception {
        // The first argument is the page type and the second is the voucher id.
        presenter.requestDetailData(1, 5105);
        await(() -> !answers.isEmpty());

        SupportGame games = answers.get(0);
        assertEquals(6, games.getGameCount());
        // The count covers all six games, but only four are handed over, which matches the four
        // cells the detail grid shows.
        assertEquals(4, games.getGames().size());
        assertEquals(103, games.getGames().get(0).getId());
        assertEquals("果园物语", games.getGames().get(0).getBase().getAppName());
        assertEquals("", games.getDesc());
    }

    @Test
    public void voucherForFewerGamesShowsThemAll() throws Exception {
        presenter.requestDetailData(2, 5101);
        await(() -> !answers.isEmpty());

        assertEquals(2, answers.get(0).getGameCount());
        // With only two games, both are handed over in the order 101, then 106.
        assertEquals(List.of(101L, 106L), List.of(answers.get(0).getGames().get(0).getId(),
                answers.get(0).getGames().get(1).getId()));
    }

    @Test
    public void unknownVoucherShowsNoGames() throws Exception {
        presenter.requestDetailData(1, 999);
        await(() -> !answers.isEmpty());

        // An unknown voucher gives exactly one answer, and that answer is null rather than an
        // empty SupportGame.
        assertNull(answers.get(0));
        assertTrue(answers.size() == 1);
    }
}

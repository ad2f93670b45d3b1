/*
 * Loads a game's SoftData through GameDetailPresenterImpl with a RecordingPage, then feeds it to
 * IntroductionPresenter. That presenter's listener receives three values: the introduction, the
 * game parameters and the guess-you-like data. Each call is stored as an Object[] in answers, so
 * slots 0, 1 and 2 of an entry hold those three. The second test stops the server between the two
 * steps, so the game loads but the guesses get no answer, and the listener still fires with null
 * in slot 2.
 */
package detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.ServerRule.await;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import detail.GameParamData;
import detail.GuessULikeData;
import detail.IntroductionData;
import kc.GameDetailPresenterImpl;
import kc.IntroductionPresenter;
import proto.SoftData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuessYouLikeTest extends DetailServerTest {
    /**
     * Gets one entry per listener call; the tests read only the first.
     */
    private final List<Object[]> answers = new ArrayList<>();

    private SoftData loadGame(long id) throws Exception {
        RecordingPage page = new RecordingPage();
        GameDetailPresenterImpl detail = new GameDetailPresenterImpl(page);
        detail.setGameId(id);
        detail.load();
        // The wait ends once the page has recorded a "content" call, after which page.soft is
        // read.
        await(() -> page.calls.contains("content"));
        return page.soft;
    }

    private void introduce(SoftData soft) throws Exception {
        new IntroductionPresenter()
                .setListener((text, param, guess) -> answers.add(new Object[] {text, param, guess}))
                .load(soft);
        // Waits for the first listener call, since load answers later.
        await(() -> !answers.isEmpty());
    }

    @Test
    public void introductionGuessesOtherGamesOfTheGamesCategory() throws Exception {
        introduce(loadGame(101));

        assertEquals("舰队与星图的远征", ((IntroductionData) answers.get(0)[0]).getIntroduction());
        assertEquals("1.4.2", ((GameParamData) answers.get(0)[1]).getVersion());
        GuessULikeData guess = (GuessULikeData) answers.get(0)[2];
        assertEquals("猜你喜欢", guess.getMoreGames().getTitle());
        List<Long> ids = new ArrayList<>();
        for (SoftData game : guess.getGames()) {
            ids.add(game.getId());
        }
        // The guesses must be games 104 and 108, in that order.
        assertEquals(List.of(104L, 108L), ids);
    }

    @Test
    public void withoutAnswerTheIntroductionComesWithoutGuesses() throws Exception {
        SoftData soft = loadGame(103);
        // The server is stopped after loadGame returns, so only the requests made by the
        // introduction go unanswered.
        app.server.stop();
        introduce(soft);

        assertEquals("3.1.0", ((GameParamData) answers.get(0)[1]).getVersion());
        assertNull(answers.get(0)[2]);
    }
}

/*
 * Checks how ModuleLoader.request passes a module query's answer to a NetCallback. A known module
 * id arrives at onSuccess with a ListResponse. An unknown id arrives at onFailure with REJECTED
 * and an error message. An answer whose HelpRequest reports its page gone reaches neither
 * callback. Each test starts a request and waits for one result field before reading it.
 */
package request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ServerRule.await;

import android.app.Application;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import g.HelpRequest;
import g.NetCallback;
import modulerequest.ModuleLoader;
import net.NetResult;
import proto.BannerItem;
import proto.ListResponse;
import testsupport.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkExecutorTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    /**
     * JUnit builds a new instance per test, so both fields start null, and awaitAnswer uses a
     * non-null field as the sign that an answer came.
     */
    private NetResult success;
    private NetResult failure;

    private final NetCallback callback = new NetCallback() {
        @Override
        public void onSuccess(NetResult result) {
            success = result;
        }

        @Override
        public void onFailure(NetResult result) {
            failure = result;
        }
    };

    /**
     * Returns once either callback has fired; the dropped-answer test expects neither to fire, so
     * it sleeps and idles the looper instead.
     */
    private void awaitAnswer() throws InterruptedException {
        await(() -> success != null || failure != null);
    }

    @Test
    public void moduleAnswerListsTheModulesGamesFromTheServerData() throws Exception {
        assertTrue(ModuleLoader.request(1, callback));
        awaitAnswer();

        assertEquals(NetResult.SUCCESS, success.code);
        List<String> titles = new ArrayList<>();
        // Each title is joined with its action id so the assertion checks both the order and the
        // game each item points to, e.g. the first expected entry carries id 104.
        for (BannerItem item : ((ListResponse) success.data).getItemList().getItemList()) {
            titles.add(item.getTitle() + "#" + item.getAction().getId());
        }
        assertEquals(List.of("剑与星辰#104", "星河远征#101", "仙途问道#108"), titles);
    }

    @Test
    public void unknownModuleComesBackThroughTheFailureCallback() throws Exception {
        assertTrue(ModuleLoader.request(99, callback));
        awaitAnswer();

        assertNull(success);
        assertEquals(NetResult.REJECTED, failure.code);
        assertEquals("没有模块 99", ((ListResponse) failure.data).getErrorMsg());
    }

    @Test
    public void answerForAPageThatIsGoneIsDropped() throws Exception {
        // The HelpRequest's second argument answers false, so the answer must be discarded instead
        // of reaching callback.
        assertTrue(ModuleLoader.request(1, new HelpRequest(callback, () -> false)));
        // Sleeping, then idling the main looper twice, gives the answer time to arrive and any
        // posted callback a chance to run, so the null checks below mean the answer was dropped.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(success);
        assertNull(failure);
    }
}

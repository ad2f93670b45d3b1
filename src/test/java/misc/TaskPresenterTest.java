/*
 * Tests TaskPresenterImpl on its own with a stub view, and talks to the ServerRule server only
 * through requestTaskList and operateTask. Each helper passes a Page and waits until it is done,
 * then reads its rows or error. In that error, null means success and a number is the server's
 * code. setUp attaches the view before any call. The stub counts adjustTopMargin calls in
 * topMoves, its page host always returns true, and it returns null for data and activity.
 */
package misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testsupport.ServerRule.await;
import static testsupport.ServerRule.signIn;

import android.app.Activity;
import android.app.Application;

import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import contract.TaskView;
import g.PageHost;
import presenter.TaskPresenterImpl;
import proto.TaskOperationType;
import proto.TaskType;
import testsupport.ServerRule;
import testsupport.ServerRule.Page;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskPresenterTest {
    @Rule
    public final ServerRule app = ServerRule.anonymous();
    private final TaskPresenterImpl presenter = new TaskPresenterImpl();
    /**
     * Counts calls to adjustTopMargin from the stub view; one list load makes one call.
     */
    private int topMoves;

    @Before
    public void setUp() throws Exception {
        presenter.attachView(new TaskView() {
            public void adjustTopMargin() {
                topMoves++;
            }

            public void adjustListMargin() {
            }

            public PageHost getPageView() {
                return () -> true;
            }

            public List getData() {
                return null;
            }

            public Activity getActivity() {
                return null;
            }
        });
    }

    /**
     * Requests the list with 0, 20 and the task id, then waits until the page is done.
     */
    private Page list(long taskId) throws InterruptedException {
        Page page = new Page();
        presenter.requestTaskList(0, 20, taskId, page);
        await(page::done);
        return page;
    }

    private Page take(long taskId, TaskOperationType op) throws InterruptedException {
        Page answer = new Page();
        presenter.operateTask(taskId, op, TaskType.LiuLiuXTaskTaskType_TryPlay, answer);
        await(answer::done);
        return answer;
    }

    @Test
    public void takingATaskUsesAPlaceAndItsRewardComesOncePlayed() throws Exception {
        signIn();
        HolderTryPlayTaskData first = (HolderTryPlayTaskData) list(301).rows.get(0);
        assertEquals(301, first.getTaskId());
        // Before it is taken, task 301 is in state 4.
        assertEquals(4, first.getState());
        assertEquals("星河远征", first.getLlxSoftData().getBase().getAppName());
        assertEquals(1, topMoves);

        assertNull(take(301, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask).error);
        HolderTryPlayTaskData taken = (HolderTryPlayTaskData) list(301).rows.get(0);
        assertEquals(1, taken.getState());
        // Taking the task moves it to state 1, and the server returns 36 as its rank.
        assertEquals(36, taken.getRank());
        // Asking for 301's reward right after taking it fails with 1999, while task 304 pays out.
        assertEquals(Integer.valueOf(1999),
                take(301, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward).error);
        assertNull(take(304, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTaskReward).error);
    }

    @Test
    public void aTaskWithoutPlacesOrPastItsDeadlineIsRefusedAndOneNeedsASession() throws Exception {
        // Without a session, taking a task fails with 1001. After signing in, 302 and 303 fail
        // with 1010 and 1011; the test name pairs them with having no places left and being past
        // the deadline.
        assertEquals(Integer.valueOf(1001), take(301, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask).error);
        signIn();
        assertEquals(Integer.valueOf(1010), take(302, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask).error);
        assertEquals(Integer.valueOf(1011), take(303, TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask).error);
    }
}

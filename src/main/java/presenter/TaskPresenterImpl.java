/*
 * Pages through try-play tasks with TaskNetwork.requestList and sends task operations with
 * TaskNetwork.request. Both need an attached view; without one they return before sending anything
 * and leave the callback unanswered. Answers become HolderTryPlayTaskData rows, and the view's
 * margins are adjusted on the first non-empty page and on the last one.
 */
package presenter;

import com.ll.llgame.module.task.adapter.data.HolderTryPlayTaskData;

import java.util.ArrayList;
import java.util.List;

import contract.TaskPresenter;
import contract.TaskView;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import net.NetResult;
import pf.TaskNetwork;
import proto.LiuLiuXTaskProto;
import proto.TaskListResponse;
import proto.TaskOperationType;
import proto.TaskType;
import proto.TryPlayTask;
import z2.EmptyViewBuilder;

/** The try-play tasks from the server, a page at a time, and taking a task. */
public class TaskPresenterImpl implements TaskPresenter {
    /** The answer code of an operation done. */
    public static final int CODE_DONE = 0;

    private TaskView view;

    @Override
    public void attachView(TaskView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void requestTaskList(int page, int pageSize, long taskId, LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return;
        }
        // The request asks for the offset page times pageSize, not the page number: page 3 of 10
        // starts at 30.
        boolean sent = TaskNetwork.requestList(page * pageSize, pageSize, taskId, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                TaskListResponse answer = (TaskListResponse) result.data;
                List<GameItem> rows = new ArrayList<>();
                for (TryPlayTask task : answer.getTaskList()) {
                    rows.add(row(task));
                }
                // The top margin changes only when the first page has rows.
                if (page == 0 && !rows.isEmpty()) {
                    view.adjustTopMargin();
                }
                // Marks the last page once the rows seen so far reach the total. Page 2 of 10 with
                // 5 rows and a total of 25 gives 20 + 5 >= 25. A total of 0 never counts.
                if (page * pageSize + rows.size() >= answer.getTotal() && answer.getTotal() > 0) {
                    view.adjustListMargin();
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onError(NetResult result) {
                // The list is given no message on failure.
                callback.onError(EmptyViewBuilder.STATE_ERROR, "");
            }
        }, view.getPageView()));
        if (!sent) {
            callback.onNetError();
        }
    }

    /**
     * Copies the task's fields one to one into a new row; the task's soft data becomes the row's
     * payload.
     */
    static HolderTryPlayTaskData row(TryPlayTask task) {
        HolderTryPlayTaskData row = new HolderTryPlayTaskData();
        row.setTaskId(task.getTaskId());
        row.setPayload(task.getSoft());
        row.setRate(task.getRate());
        row.setRank(task.getRank());
        row.setDeadline(task.getDeadline());
        row.setState(task.getState());
        row.setLabel(task.getLabel());
        row.setProgress(task.getProgress());
        row.setRatio(task.getRatio());
        row.setSubtitle(task.getSubtitle());
        return row;
    }

    @Override
    public void operateTask(long taskId, TaskOperationType op, TaskType type, LoadDataCallback callback) {
        if (view == null) {
            return;
        }
        boolean sent = TaskNetwork.request(taskId, op, type, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                LiuLiuXTaskProto answer = (LiuLiuXTaskProto) result.data;
                // A transport success can still be a refusal: only code CODE_DONE counts as done,
                // and it sends no data.
                if (answer.getCode() == CODE_DONE) {
                    callback.onSuccess(null);
                } else {
                    callback.onError(answer.getCode(), answer.getMessage());
                }
            }

            @Override
            public void onError(NetResult result) {
                LiuLiuXTaskProto answer = (LiuLiuXTaskProto) result.data;
                // On error the code is the transport's; the message comes from the answer if there
                // is one, else it is empty.
                callback.onError(result.code, answer == null ? "" : answer.getMessage());
            }
        }, view.getPageView()));
        if (!sent) {
            callback.onNetError();
        }
    }
}

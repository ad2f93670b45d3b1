package contract;

import entity.GameItem;
import loader.LoadDataCallback;
import proto.TaskOperationType;
import proto.TaskType;

/** Loads the try-play tasks and takes a task for the user. */
public interface TaskPresenter {
    void attachView(TaskView view);

    void detachView();

    /** The page (0 first) of tasks, the task of taskId first (0: none). */
    void requestTaskList(int page, int pageSize, long taskId, LoadDataCallback<GameItem> callback);

    /** Takes the task or its reward: success, or the server's code and message. */
    void operateTask(long taskId, TaskOperationType op, TaskType type, LoadDataCallback callback);
}

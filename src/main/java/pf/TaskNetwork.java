package pf;

import g.NetCallback;
import proto.TaskListRequest;
import proto.TaskOperationRequest;
import proto.TaskOperationType;
import proto.TaskType;
import request.NetworkExecutor;

/** The try-play tasks: their list, and taking a task or its reward. */
public final class TaskNetwork {
    public static final String LIST_CALL = "taskList";
    public static final String OPERATE_CALL = "taskOperate";

    private TaskNetwork() {
    }

    /** Takes the task or its reward (proto.LiuLiuXTaskProto); false when not sent. */
    public static boolean request(long taskId, TaskOperationType op, TaskType type, NetCallback callback) {
        return NetworkExecutor.execute(OPERATE_CALL,
                TaskOperationRequest.newBuilder().setTaskId(taskId).setOp(op).setType(type).build(), callback);
    }

    /** A page of the tasks, the task asked for first (proto.TaskListResponse). */
    public static boolean requestList(int start, int count, long taskId, NetCallback callback) {
        return NetworkExecutor.execute(LIST_CALL,
                TaskListRequest.newBuilder().setStart(start).setCount(count).setTaskId(taskId).build(), callback);
    }
}

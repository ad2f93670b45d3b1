// Stand-in for the app's server (not rebuilt here): the try-play tasks.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import proto.LiuLiuXTaskProto;
import proto.TaskListRequest;
import proto.TaskListResponse;
import proto.TaskOperationRequest;
import proto.TaskOperationType;
import proto.TaskReward;
import proto.TryPlayTask;

/**
 * taskList (the tasks with the caller's state of each, the task asked for first, paged) and
 * taskOperate (taking a task: a place fewer, the task playing; taking its reward once it has been
 * played: the reward in cents). A task not taken is state 4, playing 1, played 2, rewarded 3. The
 * answer's code: 0 done, 1010 no places left, 1011 expired, 1999 refused with its message; no
 * session is 1001.
 */
final class TaskCalls {
    static final int NOT_TAKEN = 4;
    static final int PLAYING = 1;
    static final int PLAYED = 2;
    static final int REWARDED = 3;

    private final ServerState state;
    private final List<TryPlayTask.Builder> tasks = new ArrayList<>();
    private final Map<Long, Long> rewards = new HashMap<>();
    /** Each user's state of each task taken. */
    final Map<Long, Map<Long, Integer>> taken = new HashMap<>();

    private TaskCalls(ServerState state, JSONObject seed) throws JSONException {
        this.state = state;
        JSONArray list = seed.getJSONArray("tasks");
        for (int i = 0; i < list.length(); i++) {
            JSONObject t = list.getJSONObject(i);
            tasks.add(TryPlayTask.newBuilder().setTaskId(t.getLong("id")).setSoft(state.game(t.getLong("game")))
                    .setProgress(t.getInt("places")).setRank(t.getInt("left")).setDeadline(t.getLong("deadline"))
                    .setLabel(t.getString("label")).setSubtitle(t.getString("subtitle"))
                    .setRate((float) t.optDouble("rate", 0)).setRatio((float) t.optDouble("ratio", 0)));
            rewards.put(t.getLong("id"), t.getLong("reward"));
        }
        JSONArray users = seed.getJSONArray("taken");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            Map<Long, Integer> states = new HashMap<>();
            JSONObject s = u.getJSONObject("states");
            for (String id : s.keySet()) {
                states.put(Long.parseLong(id), s.getInt(id));
            }
            taken.put(u.getLong("uin"), states);
        }
    }

    static TaskCalls register(HandlerRegistry registry, ServerState state, JSONObject seed) throws JSONException {
        TaskCalls calls = new TaskCalls(state, seed);
        registry.registerWithSession("taskList", TaskListRequest.parser(), calls::list);
        registry.registerWithSession("taskOperate", TaskOperationRequest.parser(), calls::operate);
        return calls;
    }

    private Map<Long, Integer> states(String session) {
        AccountCalls.User user = state.accounts.bySession(session);
        return user == null ? null : taken.computeIfAbsent(user.uin, uin -> new HashMap<>());
    }

    private AppServer.Reply list(TaskListRequest req, String session) {
        synchronized (state) {
            Map<Long, Integer> states = states(session);
            List<TryPlayTask> all = new ArrayList<>();
            for (TryPlayTask.Builder t : tasks) {
                int s = states == null ? NOT_TAKEN : states.getOrDefault(t.getTaskId(), NOT_TAKEN);
                TryPlayTask task = t.clone().setState(s).build();
                if (task.getTaskId() == req.getTaskId()) {
                    all.add(0, task);
                } else {
                    all.add(task);
                }
            }
            return new AppServer.Reply(AppServer.Reply.OK, TaskListResponse.newBuilder()
                    .addAllTask(ReservationCalls.page(all, req.getStart(), req.getCount())).setTotal(all.size()).build());
        }
    }

    private AppServer.Reply operate(TaskOperationRequest req, String session) {
        synchronized (state) {
            Map<Long, Integer> states = states(session);
            if (states == null) {
                return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED,
                        answer(AppServer.Reply.SESSION_EXPIRED, "请重新登录"));
            }
            TryPlayTask.Builder task = tasks.stream().filter(t -> t.getTaskId() == req.getTaskId()).findFirst().orElse(null);
            if (task == null) {
                return new AppServer.Reply(AppServer.Reply.REJECTED, answer(1999, "没有这个任务"));
            }
            int now = states.getOrDefault(task.getTaskId(), NOT_TAKEN);
            if (req.getOp() == TaskOperationType.LiuLiuXTaskTaskOperationType_GotTryPlayTask) {
                if (now != NOT_TAKEN) {
                    return ok(answer(1999, "已领取过该任务"));
                }
                if (task.getDeadline() * 1000L < System.currentTimeMillis()) {
                    return ok(answer(1011, "任务已结束"));
                }
                if (task.getRank() <= 0) {
                    return ok(answer(1010, "名额已领完"));
                }
                task.setRank(task.getRank() - 1);
                states.put(task.getTaskId(), PLAYING);
                return ok(answer(0, "").toBuilder().setTask(task.clone().setState(PLAYING)).build());
            }
            if (now == PLAYING || now == NOT_TAKEN) {
                return ok(answer(1999, now == PLAYING ? "试玩时长还没有达到要求" : "请先领取任务"));
            }
            if (now == REWARDED) {
                return ok(answer(1999, "奖励已领取"));
            }
            states.put(task.getTaskId(), REWARDED);
            return ok(answer(0, "").toBuilder().setReward(TaskReward.newBuilder().setAmount(rewards.get(task.getTaskId())))
                    .setTask(task.clone().setState(REWARDED)).build());
        }
    }

    private static LiuLiuXTaskProto answer(int code, String message) {
        return LiuLiuXTaskProto.newBuilder().setCode(code).setMessage(message).build();
    }

    private static AppServer.Reply ok(LiuLiuXTaskProto answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer);
    }
}

// Stand-in for the app's server (not rebuilt here): the group chat's calls, seeded from
// stubs/server-chat.json (the groups, their notices, rules and red package banners).
package server;

import com.google.protobuf.Message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import f.ActiveValueRequest;
import f.ActiveValueResponse;
import f.AnnounceRequest;
import f.AnnounceResponse;
import f.Announcement;
import f.ChatUser;
import f.EnterRequest;
import f.EnterResponse;
import f.GroupChatItem;
import f.GroupChatListRequest;
import f.GroupChatListResponse;
import f.GroupSetting;
import f.GroupSettingRequest;
import f.GroupSettingsResponse;
import f.KouLingBanner;
import f.MessageInfo;
import f.NotifyBanner;
import f.SendMessageRequest;
import f.SendMessageResponse;

/**
 * groupChatList (the caller's groups), enterGroupChat (enter by game or group; remind: join and be
 * reminded of red packages), sendGroupMessage (checks and relays a message, counting the active
 * value it earns) and groupAnnouncements (notices 111, rules 222).
 */
final class ChatCalls {
    static final String DATA_FILE = "stubs/server-chat.json";
    static final int MAX_TEXT = 500;
    /** The day's first message in a group earns this much active value. */
    static final int FIRST_MESSAGE_GAIN = 5;

    private final Map<Long, JSONObject> groups = new LinkedHashMap<>();
    private final Map<Long, Set<Long>> members = new HashMap<>();
    private final Map<Long, Set<Long>> reminds = new HashMap<>();
    private final Map<String, LocalDate> lastActive = new HashMap<>();
    private final Map<String, Integer> activeValue = new HashMap<>();
    /** Groups open to all that the user left. */
    private final Map<Long, Set<Long>> left = new HashMap<>();
    /** Per user and group: the receive mode (0, 1) and whether pushes show. */
    private final Map<String, GroupSetting> settings = new HashMap<>();
    private final List<byte[]> images = new ArrayList<>();
    private final long startedAt = System.currentTimeMillis();

    private ChatCalls(JSONObject data) throws JSONException {
        JSONArray list = data.getJSONArray("groups");
        for (int i = 0; i < list.length(); i++) {
            JSONObject g = list.getJSONObject(i);
            groups.put(g.getLong("id"), g);
        }
    }

    static void register(HandlerRegistry registry, AccountCalls.Accounts accounts) throws IOException {
        ChatCalls calls;
        try {
            calls = new ChatCalls(new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA_FILE, e);
        }
        registry.register("groupChatList", GroupChatListRequest.parser(), calls::groupChatList);
        registry.register("enterGroupChat", EnterRequest.parser(), calls::enter);
        registry.register("sendGroupMessage", SendMessageRequest.parser(), calls::send);
        registry.register("groupAnnouncements", AnnounceRequest.parser(), calls::announcements);
        RedPackageCalls.register(registry, calls, accounts);
        registry.register("groupSettings", GroupSettingRequest.parser(), calls::settings);
        registry.register("groupActiveValue", ActiveValueRequest.parser(), calls::activeValue);
    }

    private synchronized AppServer.Reply groupChatList(GroupChatListRequest req) {
        if (!loggedIn(req.getUser())) {
            return expired(GroupChatListResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        GroupChatListResponse.Builder answer = GroupChatListResponse.newBuilder();
        for (JSONObject g : groups.values()) {
            if (isMember(req.getUser().getUin(), g)) {
                answer.addGroup(item(g));
            }
        }
        return ok(answer.build());
    }

    private synchronized AppServer.Reply enter(EnterRequest req) {
        JSONObject g = req.getOurSessionId() != 0 ? groups.get(req.getOurSessionId()) : byGame(req.getGameId());
        if (g == null) {
            return rejected(EnterResponse.newBuilder().setErrorMsg("该游戏还没有群聊").build());
        }
        long id = g.optLong("id");
        long uin = req.getUser().getUin();
        if (req.getRemind()) {
            if (!loggedIn(req.getUser())) {
                return expired(EnterResponse.newBuilder().setErrorMsg("请先登录").build());
            }
            members.computeIfAbsent(uin, k -> new HashSet<>()).add(id);
            left.getOrDefault(uin, new HashSet<>()).remove(id);
            reminds.computeIfAbsent(uin, k -> new HashSet<>()).add(id);
        }
        EnterResponse.Builder answer = EnterResponse.newBuilder().setOurSessionId(id)
                .setYxSessionId(g.optString("nimId")).setGroupName(g.optString("name")).setGroupIcon(g.optString("icon"))
                .setRemindSet(reminds.getOrDefault(uin, Set.of()).contains(id));
        JSONArray notify = g.optJSONArray("notify");
        for (int i = 0; notify != null && i < notify.length(); i++) {
            JSONObject n = notify.optJSONObject(i);
            answer.addNotify(NotifyBanner.newBuilder().setId(n.optInt("id"))
                    .setEndTime(startedAt + n.optLong("startsInMinutes") * 60_000L));
        }
        JSONArray kouLing = g.optJSONArray("kouLing");
        for (int i = 0; kouLing != null && i < kouLing.length(); i++) {
            JSONObject k = kouLing.optJSONObject(i);
            answer.addKouLing(KouLingBanner.newBuilder().setId(k.optInt("id")).setKouLing(k.optString("kouLing")));
        }
        return ok(answer.build());
    }

    private synchronized AppServer.Reply send(SendMessageRequest req) {
        if (!loggedIn(req.getUser())) {
            return expired(SendMessageResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        MessageInfo info = req.getInfo();
        JSONObject g = groups.get(info.getOurSessionId());
        long uin = req.getUser().getUin();
        if (g == null || !isMember(uin, g)) {
            return rejected(SendMessageResponse.newBuilder().setErrorMsg("你不在该群聊中").build());
        }
        MessageInfo.Builder relayed = info.toBuilder().setNimId(g.optString("nimId"));
        if (info.getType() == 2) {
            if (req.getImageData().isEmpty()) {
                return rejected(SendMessageResponse.newBuilder().setErrorMsg("图片为空").build());
            }
            images.add(req.getImageData().toByteArray());
            relayed.setImageUrl("chat-image/" + images.size());
        } else {
            String text = info.getText().trim();
            if (text.isEmpty() || text.length() > MAX_TEXT) {
                return rejected(SendMessageResponse.newBuilder().setErrorMsg(text.isEmpty() ? "消息不能为空" : "消息太长了").build());
            }
        }
        String key = uin + "/" + g.optLong("id");
        LocalDate today = LocalDate.now();
        int gain = today.equals(lastActive.put(key, today)) ? 0 : FIRST_MESSAGE_GAIN;
        activeValue.merge(key, gain, Integer::sum);
        return ok(SendMessageResponse.newBuilder().setInfo(relayed).setActiveGain(gain).build());
    }

    private synchronized AppServer.Reply announcements(AnnounceRequest req) {
        JSONObject g = groups.get(req.getOurSessionId());
        AnnounceResponse.Builder answer = AnnounceResponse.newBuilder();
        JSONArray list = g == null ? null : g.optJSONArray(req.getType() == 111 ? "notices" : "rules");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject a = list.optJSONObject(i);
            answer.addItem(Announcement.newBuilder().setTitle(a.optString("title")).setContent(a.optString("content"))
                    .setPostText(a.optString("postText")).setPostUrl(a.optString("postUrl"))
                    .setGameId(g.optLong("gameId")).setGroupName(g.optString("name")));
        }
        return ok(answer.build());
    }

    static boolean loggedIn(ChatUser user) {
        return user.getUin() != 0 && !user.getLoginKey().isEmpty();
    }

    /** A user is in the groups open to all, and in those joined since. */
    private boolean isMember(long uin, JSONObject g) {
        long id = g.optLong("id");
        return g.optBoolean("default") && !left.getOrDefault(uin, Set.of()).contains(id)
                || members.getOrDefault(uin, Set.of()).contains(id);
    }

    /** Reads the user's settings of their groups, or sets one; mode 2 leaves the group. */
    private synchronized AppServer.Reply settings(GroupSettingRequest req) {
        if (!loggedIn(req.getUser())) {
            return expired(GroupSettingsResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        long uin = req.getUser().getUin();
        if (req.getGroupId() != 0) {
            JSONObject g = groups.get(req.getGroupId());
            if (g == null || !isMember(uin, g)) {
                return rejected(GroupSettingsResponse.newBuilder().setErrorMsg("你不在该群聊中").build());
            }
            String key = uin + "/" + req.getGroupId();
            GroupSetting.Builder setting = settings.getOrDefault(key, GroupSetting.newBuilder().setGroupId(req.getGroupId()).build()).toBuilder();
            if (req.hasPushEnable()) {
                setting.setPushEnable(req.getPushEnable());
            }
            if (req.hasMode() && req.getMode() == 2) {
                members.getOrDefault(uin, new HashSet<>()).remove(req.getGroupId());
                left.computeIfAbsent(uin, k -> new HashSet<>()).add(req.getGroupId());
                activeValue.remove(key);
                settings.remove(key);
            } else {
                if (req.hasMode()) {
                    setting.setMode(req.getMode());
                }
                settings.put(key, setting.build());
            }
        }
        GroupSettingsResponse.Builder answer = GroupSettingsResponse.newBuilder();
        for (JSONObject g : groups.values()) {
            if (isMember(uin, g)) {
                answer.addSetting(settings.getOrDefault(uin + "/" + g.optLong("id"),
                        GroupSetting.newBuilder().setGroupId(g.optLong("id")).build()));
            }
        }
        return ok(answer.build());
    }

    private synchronized AppServer.Reply activeValue(ActiveValueRequest req) {
        if (!loggedIn(req.getUser())) {
            return expired(ActiveValueResponse.newBuilder().setErrorMsg("请先登录").build());
        }
        JSONObject g = groups.get(req.getGroupId());
        if (g == null || !isMember(req.getUser().getUin(), g)) {
            return rejected(ActiveValueResponse.newBuilder().setErrorMsg("你不在该群聊中").build());
        }
        return ok(ActiveValueResponse.newBuilder()
                .setActiveValue(activeValue.getOrDefault(req.getUser().getUin() + "/" + req.getGroupId(), 0)).build());
    }

    /** The id of the game's group when the user is in it, else 0. */
    synchronized long groupOfGame(long gameId, long uin) {
        JSONObject g = byGame(gameId);
        return g != null && isMember(uin, g) ? g.optLong("id") : 0;
    }

    /** The IM team of the group. */
    synchronized String nimIdOf(long groupId) {
        return groups.get(groupId).optString("nimId");
    }

    private JSONObject byGame(long gameId) {
        for (JSONObject g : groups.values()) {
            if (g.optLong("gameId") == gameId) {
                return g;
            }
        }
        return null;
    }

    private GroupChatItem item(JSONObject g) {
        return GroupChatItem.newBuilder().setGroupId(g.optLong("id")).setGameId(g.optLong("gameId"))
                .setNimId(g.optString("nimId")).setName(g.optString("name")).setIcon(g.optString("icon"))
                .setHasLuckyMoney(g.optBoolean("luckyMoney")).setIsTop(g.optBoolean("top")).build();
    }

    static AppServer.Reply ok(Message answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer);
    }

    static AppServer.Reply rejected(Message answer) {
        return new AppServer.Reply(AppServer.Reply.REJECTED, answer);
    }

    static AppServer.Reply expired(Message answer) {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, answer);
    }
}

// Stand-in for the app's server (not rebuilt here): the user's messages, favourites and discount reports.
package server;

import f.ReportItem;
import f.ReportList;
import f.ReportRequest;
import f.ReportResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import proto.Action;
import proto.FavoriteEntry;
import proto.FavoriteRequest;
import proto.FavoriteResponse;
import proto.MessageRequest;
import proto.MessageResponse;
import proto.UserMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * messageList / markMessageRead (the user's messages, seeded by user name), addFavorite /
 * removeFavorite / favoriteList (seeded and kept per user), submitReport / reportList (kept per user with the
 * URLs of pictures uploaded through uploadFiles). Each needs a session, else it answers 1001.
 */
final class SocialCalls {
    static final String DATA_FILE = "stubs/server-social.json";
    static final int BAD_INPUT = 1008;
    /** The most pictures a report carries. */
    static final int MAX_REPORT_PICS = 3;

    private final ServerState state;
    private final Map<String, List<UserMessage>> messages = new HashMap<>();
    private final Map<Long, List<FavoriteEntry>> favorites = new HashMap<>();
    private final Map<Long, List<ReportItem>> reports = new HashMap<>();
    private long nextReportId = 1;

    private SocialCalls(ServerState state) {
        this.state = state;
    }

    static void register(HandlerRegistry registry, ServerState state) throws IOException {
        SocialCalls calls = new SocialCalls(state);
        calls.load(DATA_FILE);
        registry.registerWithSession("messageList", MessageRequest.parser(), (req, s) -> calls.messageList(req, calls.user(s)));
        registry.registerWithSession("markMessageRead", MessageRequest.parser(), (req, s) -> calls.markRead(req, calls.user(s)));
        registry.registerWithSession("addFavorite", FavoriteRequest.parser(), (req, s) -> calls.favorite(req, calls.uin(s), true));
        registry.registerWithSession("removeFavorite", FavoriteRequest.parser(), (req, s) -> calls.favorite(req, calls.uin(s), false));
        registry.registerWithSession("favoriteList", FavoriteRequest.parser(), (req, s) -> calls.favoriteList(req, calls.uin(s)));
        registry.registerWithSession("submitReport", ReportRequest.parser(), (req, s) -> calls.submitReport(req, calls.uin(s)));
        registry.registerWithSession("reportList", ReportRequest.parser(), (req, s) -> calls.reportList(req, calls.uin(s)));
    }

    private void load(String file) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONObject byUser = data.getJSONObject("messages");
            for (Iterator<String> names = byUser.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONArray items = byUser.getJSONArray(name);
                List<UserMessage> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject m = items.getJSONObject(i);
                    JSONObject action = m.getJSONObject("action");
                    UserMessage.Builder b = UserMessage.newBuilder().setId(m.getLong("id")).setType(m.getInt("type"))
                            .setTitle(m.getString("title")).setContent(m.getString("content")).setTime(m.getLong("time"))
                            .setAppId(m.optLong("appId")).setAction(Action.newBuilder().setType(action.getInt("type"))
                                    .setUrl(action.optString("url")).setId(action.optLong("id")));
                    JSONArray extra = m.optJSONArray("extra");
                    for (int j = 0; extra != null && j < extra.length(); j++) {
                        b.addExtra(extra.getString(j));
                    }
                    list.add(b.build());
                }
                messages.put(name, list);
            }
            JSONArray kept = data.optJSONArray("favorites");
            for (int i = 0; kept != null && i < kept.length(); i++) {
                JSONObject f = kept.getJSONObject(i);
                favorites.computeIfAbsent(f.getLong("uin"), k -> new ArrayList<>()).add(FavoriteEntry.newBuilder()
                        .setItemId(f.getLong("itemId")).setType(f.getInt("type")).setTime(f.getLong("time")).build());
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    private AccountCalls.User user(String session) {
        synchronized (state.accounts) {
            return state.accounts.bySession(session);
        }
    }

    private long uin(String session) {
        return DetailCalls.uinOf(state, session);
    }

    private static AppServer.Reply ok(com.google.protobuf.Message m) {
        return new AppServer.Reply(AppServer.Reply.OK, m);
    }

    private static AppServer.Reply expired() {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
    }

    /** Tabs: 0 notifications (type 0), 3 interactions (likes 3 and replies 6), 8 likes only (3). */
    private static boolean ofTab(UserMessage m, int tab) {
        return tab == 0 ? m.getType() == 0 : tab == 3 ? m.getType() == 3 || m.getType() == 6 : tab == 8 && m.getType() == 3;
    }

    private static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.max(0, Math.min(start, all.size()));
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        return all.subList(from, to);
    }

    private synchronized AppServer.Reply messageList(MessageRequest req, AccountCalls.User user) {
        if (user == null) {
            return expired();
        }
        List<UserMessage> mine = new ArrayList<>();
        for (UserMessage m : messages.getOrDefault(user.userName, new ArrayList<>())) {
            if (ofTab(m, req.getType())) {
                mine.add(m);
            }
        }
        mine.sort(Comparator.comparingLong(UserMessage::getTime).reversed());
        return ok(MessageResponse.newBuilder().addAllMessage(page(mine, req.getStart(), req.getCount()))
                .putAllUnread(unread(user)).build());
    }

    private Map<Integer, Integer> unread(AccountCalls.User user) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (UserMessage m : messages.getOrDefault(user.userName, new ArrayList<>())) {
            if (!m.getIsRead()) {
                counts.merge(m.getType(), 1, Integer::sum);
            }
        }
        return counts;
    }

    private synchronized AppServer.Reply markRead(MessageRequest req, AccountCalls.User user) {
        if (user == null) {
            return expired();
        }
        List<UserMessage> mine = messages.getOrDefault(user.userName, new ArrayList<>());
        for (int i = 0; i < mine.size(); i++) {
            UserMessage m = mine.get(i);
            if (req.getMsgId() != 0 ? m.getId() == req.getMsgId() : ofTab(m, req.getType())) {
                mine.set(i, m.toBuilder().setIsRead(true).build());
            }
        }
        return ok(MessageResponse.newBuilder().putAllUnread(unread(user)).build());
    }

    private synchronized AppServer.Reply favorite(FavoriteRequest req, long uin, boolean add) {
        if (uin == 0) {
            return expired();
        }
        if (req.getItemId() <= 0 || req.getType() < 1 || req.getType() > 5) {
            return ok(FavoriteResponse.newBuilder().setErrorCode(BAD_INPUT).setErrorMsg("收藏内容不存在").build());
        }
        List<FavoriteEntry> mine = favorites.computeIfAbsent(uin, k -> new ArrayList<>());
        mine.removeIf(e -> e.getItemId() == req.getItemId() && e.getType() == req.getType());
        if (add) {
            mine.add(FavoriteEntry.newBuilder().setItemId(req.getItemId()).setType(req.getType())
                    .setTime(System.currentTimeMillis() / 1000).build());
        }
        return ok(FavoriteResponse.newBuilder().addAllEntry(mine).build());
    }

    private synchronized AppServer.Reply favoriteList(FavoriteRequest req, long uin) {
        if (uin == 0) {
            return expired();
        }
        List<FavoriteEntry> mine = new ArrayList<>();
        for (FavoriteEntry e : favorites.getOrDefault(uin, new ArrayList<>())) {
            if (req.getType() == 0 || e.getType() == req.getType()) {
                mine.add(0, e);
            }
        }
        return ok(FavoriteResponse.newBuilder().addAllEntry(page(mine, req.getStart(), req.getCount())).build());
    }

    /** Keeps the report when it names the game and a discount and carries only uploaded pictures. */
    private synchronized AppServer.Reply submitReport(ReportRequest req, long uin) {
        if (uin == 0) {
            return expired();
        }
        ReportItem r = req.getReport();
        String refused = r.getGameName().trim().isEmpty() || r.getAppName().trim().isEmpty() ? "请填写游戏名和应用名"
                : r.getFirstDiscount().trim().isEmpty() && r.getRenewalsDiscount().trim().isEmpty() ? "请填写折扣"
                : r.getPicCount() > MAX_REPORT_PICS ? "最多上传" + MAX_REPORT_PICS + "张图片" : null;
        for (int i = 0; refused == null && i < r.getPicCount(); i++) {
            String url = r.getPic(i).getUrl();
            String prefix = state.url + "/" + ServerState.UPLOADS;
            if (!url.startsWith(prefix) || !state.uploads.containsKey(url.substring(prefix.length()))) {
                refused = "图片未上传";
            }
        }
        if (refused != null) {
            return ok(ReportResponse.newBuilder().setErrorCode(BAD_INPUT).setSuccess(false).setMessage(refused).build());
        }
        ReportItem kept = r.toBuilder().setId(nextReportId++).setTime(System.currentTimeMillis() / 1000).setState(0)
                .setContent(r.getGameName() + " 首充" + r.getFirstDiscount() + " 续充" + r.getRenewalsDiscount()).build();
        reports.computeIfAbsent(uin, k -> new ArrayList<>()).add(kept);
        return ok(ReportResponse.newBuilder().setErrorCode(0).setSuccess(true).setMessage("举报成功，请等待审核").build());
    }

    private synchronized AppServer.Reply reportList(ReportRequest req, long uin) {
        if (uin == 0) {
            return expired();
        }
        List<ReportItem> mine = new ArrayList<>();
        for (ReportItem r : reports.getOrDefault(uin, new ArrayList<>())) {
            mine.add(0, r);
        }
        return ok(ReportResponse.newBuilder().setErrorCode(0).setSuccess(true)
                .setData(ReportList.newBuilder().addAllReports(page(mine, req.getStart(), req.getCount()))).build());
    }
}

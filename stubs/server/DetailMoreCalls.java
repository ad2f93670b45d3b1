// Stand-in for the app's server (not rebuilt here): the game detail's activities page, its rebate
// dialog and its open-server remind-me dialog, seeded from stubs/server-detail-more.txtpb.
package server;

import com.google.protobuf.Message;
import com.google.protobuf.TextFormat;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import proto.GameActivityInfo;
import proto.GameActivityRequest;
import proto.GameActivityResponse;
import proto.GameRebateRequest;
import proto.GameRebateResponse;
import proto.OpenServerInfo;
import proto.RemindMeRequest;
import proto.RemindMeResponse;
import proto.SoftData;

/**
 * gameActivities (a game's activities, with its notices when asked, newest first, paged),
 * gameRebate (the game's rebate table, welfare lines and recycle vouchers), openServerRemindMe
 * (keeps the signed-in user's contact for a game's next server) and remindMeRecommend (other games
 * with a server still to open, soonest first, each with that server). The seed file holds sections
 * "[activity id]" (a GameActivityInfo), "[rebate id]" (a GameRebateResponse) and "[server id]" (more
 * servers of the games, an OpenServerInfo, kept with the detail's), in protobuf text format.
 */
final class DetailMoreCalls {
    static final String DATA_FILE = "stubs/server-detail-more.txtpb";
    /** The tag of a game's notices; its other entries are activities. */
    static final String NOTICE_TAG = "公告";

    final Map<Long, List<GameActivityInfo>> activities = new LinkedHashMap<>();
    final Map<Long, GameRebateResponse> rebates = new LinkedHashMap<>();
    /** Per user: per game, the contact to tell when the game opens a server. */
    final Map<Long, Map<Long, String>> remindContacts = new LinkedHashMap<>();

    private DetailMoreCalls() {
    }

    static DetailMoreCalls register(HandlerRegistry registry, ServerState games, DetailState detail) throws IOException {
        DetailMoreCalls calls = load(detail);
        calls.activities.values().forEach(list -> list.forEach(a -> games.pages.put(a.getUrl(), new String[]{a.getName(), ""})));
        registry.register("gameActivities", GameActivityRequest.parser(), calls::activities);
        registry.register("gameRebate", GameRebateRequest.parser(), calls::rebate);
        registry.registerWithSession("openServerRemindMe", RemindMeRequest.parser(),
                (req, session) -> calls.remindMe(req, DetailCalls.uinOf(games, session)));
        registry.register("remindMeRecommend", RemindMeRequest.parser(), req -> recommend(games, detail, req));
        return calls;
    }

    private static DetailMoreCalls load(DetailState detail) throws IOException {
        DetailMoreCalls calls = new DetailMoreCalls();
        DetailState.readSections(Paths.get(DATA_FILE), (kind, id, text) -> calls.add(detail, kind, id, text));
        return calls;
    }

    private void add(DetailState detail, String kind, long id, String text) throws TextFormat.ParseException {
        switch (kind) {
            case "activity":
                activities.computeIfAbsent(id, k -> new ArrayList<>()).add(parse(text, GameActivityInfo.newBuilder()).build());
                break;
            case "rebate":
                rebates.put(id, parse(text, GameRebateResponse.newBuilder()).build());
                break;
            case "server":
                synchronized (detail) {
                    detail.servers.computeIfAbsent(id, k -> new ArrayList<>())
                            .add(parse(text, OpenServerInfo.newBuilder()).setGameId(id).build());
                }
                break;
            default:
                throw new TextFormat.ParseException("unknown section " + kind);
        }
    }

    private static <B extends Message.Builder> B parse(String text, B builder) throws TextFormat.ParseException {
        TextFormat.merge(text, builder);
        return builder;
    }

    private synchronized AppServer.Reply activities(GameActivityRequest req) {
        List<GameActivityInfo> found = new ArrayList<>();
        for (GameActivityInfo a : activities.getOrDefault(req.getGameId(), new ArrayList<>())) {
            if (req.getWithNotices() || !NOTICE_TAG.equals(a.getTagName())) {
                found.add(a);
            }
        }
        found.sort(Comparator.comparingLong(GameActivityInfo::getTimestamp).reversed());
        return new AppServer.Reply(AppServer.Reply.OK, GameActivityResponse.newBuilder()
                .addAllActivity(DetailCalls.page(found, req.getStart(), req.getCount())).setTotal(found.size()).build());
    }

    private synchronized AppServer.Reply rebate(GameRebateRequest req) {
        GameRebateResponse found = rebates.get(req.getGameId());
        return new AppServer.Reply(AppServer.Reply.OK, found == null ? GameRebateResponse.getDefaultInstance() : found);
    }

    private synchronized AppServer.Reply remindMe(RemindMeRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        if (req.getContact().trim().isEmpty()) {
            return new AppServer.Reply(AppServer.Reply.REJECTED,
                    RemindMeResponse.newBuilder().setErrorCode(1).setErrorMsg("联系方式不能为空").build());
        }
        remindContacts.computeIfAbsent(uin, k -> new LinkedHashMap<>()).put(req.getGameId(), req.getContact().trim());
        return new AppServer.Reply(AppServer.Reply.OK, RemindMeResponse.getDefaultInstance());
    }

    /** Each other game's next server that opens at a set time, soonest first, with the game's record. */
    private static AppServer.Reply recommend(ServerState games, DetailState detail, RemindMeRequest req) {
        long now = System.currentTimeMillis() / 1000;
        List<OpenServerInfo> next = new ArrayList<>();
        synchronized (detail) {
            for (Map.Entry<Long, List<OpenServerInfo>> e : detail.servers.entrySet()) {
                if (e.getKey() == req.getGameId()) {
                    continue;
                }
                e.getValue().stream().filter(s -> s.getServerType() == 1 && s.getTime() > now)
                        .min(Comparator.comparingLong(OpenServerInfo::getTime)).ifPresent(next::add);
            }
        }
        next.sort(Comparator.comparingLong(OpenServerInfo::getTime));
        RemindMeResponse.Builder answer = RemindMeResponse.newBuilder();
        for (OpenServerInfo server : DetailCalls.page(next, req.getStart(), req.getCount())) {
            SoftData game = null;
            synchronized (games) {
                for (SoftData g : games.games) {
                    if (g.getId() == server.getGameId()) {
                        game = DetailCalls.detailOf(games, detail, g);
                    }
                }
            }
            if (game != null) {
                answer.addSoftData(game.toBuilder().setOpenServiceInfo(game.getOpenServiceInfo().toBuilder()
                        .setType(1).setOpenTimestamp(server.getTime()).setServerName(server.getContent())));
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }
}

// Stand-in for the app's server (not rebuilt here): a game's open servers and the user's reminders.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import proto.OpenServerInfo;
import proto.OpenServerRequest;
import proto.OpenServerResponse;

/**
 * openServers (a game's servers, newest opening first, paged, with those the user is reminded of),
 * subscribeServer and cancelSubscribeServer (a reminder of a server that has yet to open).
 */
final class OpenServerCalls {
    private OpenServerCalls() {
    }

    static void register(HandlerRegistry registry, ServerState games, DetailState state) {
        registry.registerWithSession("openServers", OpenServerRequest.parser(), (req, session) -> servers(state, req, DetailCalls.uinOf(games, session)));
        registry.registerWithSession("subscribeServer", OpenServerRequest.parser(), (req, session) -> remind(state, req, DetailCalls.uinOf(games, session), true));
        registry.registerWithSession("cancelSubscribeServer", OpenServerRequest.parser(), (req, session) -> remind(state, req, DetailCalls.uinOf(games, session), false));
    }

    private static AppServer.Reply servers(DetailState state, OpenServerRequest req, long uin) {
        OpenServerResponse.Builder answer = OpenServerResponse.newBuilder();
        synchronized (state) {
            List<OpenServerInfo> all = new ArrayList<>(state.servers.getOrDefault(req.getGameId(), new ArrayList<>()));
            all.sort(Comparator.comparingLong(OpenServerInfo::getTime).reversed());
            List<Long> mine = state.reminders.getOrDefault(uin, new ArrayList<>());
            for (OpenServerInfo s : DetailCalls.page(all, req.getStart(), req.getCount())) {
                answer.addServer(s);
                if (mine.contains(s.getServerId())) {
                    answer.addSubscribedId(s.getServerId());
                }
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }

    private static AppServer.Reply remind(DetailState state, OpenServerRequest req, long uin, boolean on) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        synchronized (state) {
            OpenServerInfo server = null;
            for (List<OpenServerInfo> list : state.servers.values()) {
                for (OpenServerInfo s : list) {
                    if (s.getServerId() == req.getServerId()) {
                        server = s;
                    }
                }
            }
            String refused = server == null ? "开服信息不存在"
                    : on && (server.getServerType() != 1 || server.getTime() * 1000 < System.currentTimeMillis()) ? "该服不可提醒" : null;
            if (refused != null) {
                return new AppServer.Reply(AppServer.Reply.REJECTED,
                        OpenServerResponse.newBuilder().setErrorCode(1).setErrorMsg(refused).build());
            }
            List<Long> mine = state.reminders.computeIfAbsent(uin, k -> new ArrayList<>());
            mine.remove(req.getServerId());
            if (on) {
                mine.add(req.getServerId());
            }
            return new AppServer.Reply(AppServer.Reply.OK, OpenServerResponse.newBuilder().addAllSubscribedId(mine).build());
        }
    }
}

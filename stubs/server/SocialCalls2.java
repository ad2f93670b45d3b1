// Stand-in for the app's server (not rebuilt here): the list of the user's open-server reminders.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import f.NotificationGame;
import f.NotificationInfo;
import f.NotificationRequest;
import f.NotificationResponse;
import proto.OpenServerInfo;
import proto.SoftData;

/** myServerReminds: the servers the user is reminded of (kept by OpenServerCalls), with their games. */
final class SocialCalls2 {
    private SocialCalls2() {
    }

    static void register(HandlerRegistry registry, ServerState games, DetailState state) {
        registry.registerWithSession("myServerReminds", NotificationRequest.parser(),
                (req, session) -> reminds(games, state, req, DetailCalls.uinOf(games, session)));
    }

    private static AppServer.Reply reminds(ServerState games, DetailState state, NotificationRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        List<OpenServerInfo> mine = new ArrayList<>();
        synchronized (state) {
            List<Long> ids = state.reminders.getOrDefault(uin, new ArrayList<>());
            for (List<OpenServerInfo> list : state.servers.values()) {
                for (OpenServerInfo s : list) {
                    if (ids.contains(s.getServerId()) && (req.getServerType() == 0 || s.getServerType() == req.getServerType())) {
                        mine.add(s);
                    }
                }
            }
        }
        mine.sort(Comparator.comparingLong(OpenServerInfo::getTime));
        long now = System.currentTimeMillis() / 1000;
        NotificationResponse.Builder answer = NotificationResponse.newBuilder();
        for (OpenServerInfo s : DetailCalls.page(mine, req.getStart(), req.getCount())) {
            SoftData game = games.game(s.getGameId());
            NotificationGame.Builder g = NotificationGame.newBuilder().setId(s.getGameId());
            if (game != null) {
                g.setBase(game.getBase());
                if (game.hasDiscount()) {
                    g.setDiscount(game.getDiscount()).getDiscountInfoBuilder().setDiscount(game.getDiscount().getRate());
                }
            }
            NotificationInfo.Builder info = NotificationInfo.newBuilder().setServerId(s.getServerId()).setGame(g)
                    .setOpenTime(s.getTime()).setType(s.getServerType()).setStatus(s.getTime() > now ? 1 : 2);
            if (s.getServerType() == 1) {
                info.setServerName(s.getContent());
            } else {
                info.setServerDesc(s.getContent());
            }
            answer.addInfo(info);
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }
}

// Stand-in for the app's server (not rebuilt here): likes of posts.
package server;

import proto.LikeRequest;
import proto.LikeResponse;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** like (the user likes a target once) and myLikeList (what the user liked); both need a session. */
final class MiscCalls2 {
    private final Map<Long, Set<Long>> likes = new HashMap<>();

    static void register(HandlerRegistry registry, ServerState state) {
        MiscCalls2 calls = new MiscCalls2();
        registry.registerWithSession("like", LikeRequest.parser(), (req, s) -> calls.like(req, DetailCalls.uinOf(state, s)));
        registry.registerWithSession("myLikeList", LikeRequest.parser(), (req, s) -> calls.likeList(DetailCalls.uinOf(state, s)));
    }

    private synchronized AppServer.Reply like(LikeRequest req, long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, LikeResponse.getDefaultInstance());
        }
        boolean added = likes.computeIfAbsent(uin, k -> new LinkedHashSet<>()).add(req.getId());
        if (!added) {
            return new AppServer.Reply(AppServer.Reply.REJECTED, LikeResponse.newBuilder().setMessage("已经点赞过了").build());
        }
        return new AppServer.Reply(AppServer.Reply.OK, LikeResponse.newBuilder().setMessage("点赞成功").build());
    }

    private synchronized AppServer.Reply likeList(long uin) {
        if (uin == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, LikeResponse.getDefaultInstance());
        }
        return new AppServer.Reply(AppServer.Reply.OK,
                LikeResponse.newBuilder().addAllLikedId(likes.getOrDefault(uin, new LinkedHashSet<>())).build());
    }
}

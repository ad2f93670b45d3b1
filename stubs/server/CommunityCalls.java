// Stand-in for the app's server (not rebuilt here): the community's posts.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import proto.CommunityPost;
import proto.CommunityRequest;
import proto.CommunityResponse;
import proto.CommunityUser;
import proto.GameRebateInfo;
import proto.PostPicture;
import proto.Rebate;
import proto.SoftData;

/**
 * communityPostList: the posts of a game, newest first, paged; or the posts named by id (as the
 * favourites' lists ask for them). Seeded from stubs/community-data.json; each post gets its page
 * under this server's address and the name of its game.
 */
final class CommunityCalls {
    static final String DATA_FILE = "stubs/community-data.json";

    private final List<CommunityPost> posts = new ArrayList<>();

    private CommunityCalls() {
    }

    static void register(HandlerRegistry registry, ServerState state) throws IOException {
        CommunityCalls calls = new CommunityCalls();
        calls.load(state);
        registry.register("communityPostList", CommunityRequest.parser(), calls::postList);
    }

    private void load(ServerState state) throws IOException {
        try {
            JSONArray list = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                    .getJSONArray("posts");
            for (int i = 0; i < list.length(); i++) {
                posts.add(post(list.getJSONObject(i), state));
                CommunityPost p = posts.get(i);
                state.pages.put("/community/post/" + p.getPostId(), new String[]{p.getTitle(), p.getContent()});
                state.pages.put("/community/answer/" + p.getPostId(), new String[]{p.getTitle(), p.getContent()});
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA_FILE, e);
        }
    }

    private static CommunityPost post(JSONObject p, ServerState state) throws JSONException {
        long id = p.getLong("postId");
        SoftData game = state.game(p.getLong("gameId"));
        CommunityPost.Builder b = CommunityPost.newBuilder().setPostId(id).setKind(p.getInt("kind"))
                .setGameId(p.getLong("gameId")).setGameName(game == null ? "" : game.getBase().getAppName())
                .setTitle(p.optString("title")).setContent(p.optString("content"))
                .setUrl(state.url + "/community/post/" + id).setTag(p.optString("tag")).setTagUrl(p.optString("tagUrl"))
                .setTime(p.getLong("time")).setLikeable(p.optBoolean("likeable")).setLikeCount(p.optInt("likeCount"))
                .setCanReply(p.optBoolean("canReply")).setReplyCount(p.optLong("replyCount")).setReward(p.optInt("reward"))
                .setAnswerCount(p.optInt("answerCount")).setAnswerTime(p.optLong("answerTime"));
        if (p.getInt("kind") == 6) {
            b.setAnswerUrl(state.url + "/community/answer/" + id);
        }
        JSONObject u = p.optJSONObject("user");
        if (u != null) {
            b.setUser(CommunityUser.newBuilder().setUin(u.getLong("uin")).setNickName(u.getString("nickName"))
                    .setIsOfficial(u.optBoolean("isOfficial")).setHasMonthCard(u.optBoolean("hasMonthCard"))
                    .setPlayTime(u.optLong("playTime")));
        }
        JSONArray pictures = p.optJSONArray("pictures");
        for (int i = 0; pictures != null && i < pictures.length(); i++) {
            b.addPictures(PostPicture.newBuilder().setUrl(pictures.getString(i)));
        }
        JSONArray lines = p.optJSONArray("lineContents");
        for (int i = 0; lines != null && i < lines.length(); i++) {
            b.addLineContents(lines.getString(i));
        }
        JSONArray rebate = p.optJSONArray("rebate");
        if (rebate != null) {
            GameRebateInfo.Builder table = GameRebateInfo.newBuilder();
            for (int i = 0; i < rebate.length(); i++) {
                JSONObject r = rebate.getJSONObject(i);
                table.addRebates(Rebate.newBuilder().setRebateName(r.getString("name")).setRebateContent(r.getString("content")));
            }
            b.setRebate(table);
        }
        return b.build();
    }

    private synchronized AppServer.Reply postList(CommunityRequest req) {
        List<CommunityPost> found = new ArrayList<>();
        for (CommunityPost p : posts) {
            if (req.getPostIdCount() > 0 ? req.getPostIdList().contains(p.getPostId()) : p.getGameId() == req.getGameId()) {
                found.add(p);
            }
        }
        found.sort(Comparator.comparingLong(CommunityPost::getTime).reversed());
        int from = Math.min(Math.max(req.getStart(), 0), found.size());
        int to = req.getCount() > 0 ? Math.min(found.size(), from + req.getCount()) : found.size();
        return new AppServer.Reply(AppServer.Reply.OK, CommunityResponse.newBuilder().addAllPost(found.subList(from, to)).build());
    }
}

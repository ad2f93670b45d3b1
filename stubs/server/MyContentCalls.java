// Stand-in for the app's server (not rebuilt here): the signed-in user's own content.
package server;

import f.QuestionDetail;
import f.QuestionInfo;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import proto.AnswerInfo;
import proto.CommentGame;
import proto.CommentResponse;
import proto.FileObject;
import proto.NetworkRequests;
import proto.NormalPostInfo;
import proto.PostItemInfo;
import proto.PostPicture;
import proto.SoftData;
import proto.UserContentInfo;
import proto.UserContentItem;
import proto.UserContentRequest;
import proto.UserContentResponse;
import proto.UserStrategyBase;
import proto.UserStrategyInfo;
import proto.UserStrategyPost;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * myPostList / myQuestionList / myAnswerList / myStrategyList / myCommentList (the user's own
 * posts, questions, answers, strategy articles and game reviews, newest first, paged; seeded by
 * user name from stubs/my-content-data.json) and NetworkRequests (publishes a game review, which
 * then heads the user's reviews). Each needs a session, else it answers 1001.
 */
final class MyContentCalls {
    static final String DATA_FILE = "stubs/my-content-data.json";
    static final int BAD_INPUT = 1008;
    /** The app's web pages of posts, questions, answers and strategies. */
    static final String WEB = "/page/";

    /** One seeded piece of content: what the lists show of it. */
    static final class Entry {
        long id;
        long gameId;
        String title = "";
        String content = "";
        long time;
        int audit;
        int postType;
        double reward;
        List<String> pictures = new ArrayList<>();
    }

    /** A user's content by kind: posts, questions, answers, strategies. */
    private final Map<String, Map<String, List<Entry>>> content = new HashMap<>();
    private final Map<String, List<NetworkRequests>> comments = new HashMap<>();
    private final ServerState state;
    private String commentTips = "";
    private long nextCommentId = 1;

    private MyContentCalls(ServerState state) {
        this.state = state;
    }

    static void register(HandlerRegistry registry, ServerState state) throws IOException {
        MyContentCalls calls = new MyContentCalls(state);
        calls.load(DATA_FILE);
        for (String kind : new String[] {"post", "question", "answer", "strategy"}) {
            String call = "my" + Character.toUpperCase(kind.charAt(0)) + kind.substring(1) + "List";
            registry.registerWithSession(call, UserContentRequest.parser(), (req, s) -> calls.list(kind, req, calls.user(s)));
        }
        registry.registerWithSession("myCommentList", UserContentRequest.parser(), (req, s) -> calls.commentList(req, calls.user(s)));
        registry.registerWithSession("NetworkRequests", NetworkRequests.parser(), (req, s) -> calls.publish(req, calls.user(s)));
    }

    private void load(String file) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            commentTips = data.optString("commentTips");
            JSONObject users = data.getJSONObject("users");
            for (Iterator<String> names = users.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject mine = users.getJSONObject(name);
                Map<String, List<Entry>> kinds = new HashMap<>();
                for (String kind : new String[] {"post", "question", "answer", "strategy"}) {
                    kinds.put(kind, entries(mine.optJSONArray(kind)));
                    kinds.get(kind).forEach(e -> state.pages.put(WEB + kind + "/" + e.id, new String[]{e.title, e.content}));
                }
                content.put(name, kinds);
                List<NetworkRequests> reviews = new ArrayList<>();
                for (Entry e : entries(mine.optJSONArray("comment"))) {
                    reviews.add(review(e.gameId, e.content, e.time, e.postType));
                }
                comments.put(name, reviews);
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    private static List<Entry> entries(JSONArray items) throws JSONException {
        List<Entry> list = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            Entry e = new Entry();
            e.id = o.getLong("id");
            e.gameId = o.optLong("gameId");
            e.title = o.optString("title");
            e.content = o.optString("content");
            e.time = o.getLong("time");
            e.audit = o.optInt("audit");
            e.postType = o.optInt("type");
            e.reward = o.optDouble("reward", 0);
            JSONArray pics = o.optJSONArray("pictures");
            for (int j = 0; pics != null && j < pics.length(); j++) {
                e.pictures.add(pics.getString(j));
            }
            list.add(e);
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    private AccountCalls.User user(String session) {
        synchronized (state.accounts) {
            return state.accounts.bySession(session);
        }
    }

    private SoftData game(long id) {
        for (SoftData g : state.games) {
            if (g.getId() == id) {
                return g;
            }
        }
        return null;
    }

    private static AppServer.Reply ok(com.google.protobuf.Message m) {
        return new AppServer.Reply(AppServer.Reply.OK, m);
    }

    private static AppServer.Reply expired() {
        return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
    }

    private static <T> List<T> page(List<T> all, int start, int count) {
        int from = Math.max(0, Math.min(start, all.size()));
        int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
        return all.subList(from, to);
    }

    private List<PostPicture> pictures(Entry e) {
        List<PostPicture> list = new ArrayList<>();
        for (String url : e.pictures) {
            list.add(PostPicture.newBuilder().setType(0).setUrl(url).build());
        }
        return list;
    }

    private UserContentInfo info(String kind, Entry e) {
        SoftData g = game(e.gameId);
        return UserContentInfo.newBuilder().setId(e.id).setUrl(WEB + kind + "/" + e.id).setTitle(e.title)
                .setContent(e.content).setGameIcon(g == null || g.getBase().getIconCount() == 0 ? "" : g.getBase().getIcon(0).getUrl())
                .setName(g == null ? "" : g.getBase().getAppName()).addAllImage(pictures(e)).setTime(e.time).build();
    }

    private synchronized AppServer.Reply list(String kind, UserContentRequest req, AccountCalls.User user) {
        if (user == null) {
            return expired();
        }
        List<Entry> mine = content.getOrDefault(user.userName, new HashMap<>()).getOrDefault(kind, new ArrayList<>());
        UserContentResponse.Builder answer = UserContentResponse.newBuilder();
        for (Entry e : page(mine, req.getStart(), req.getCount())) {
            UserContentInfo info = info(kind, e);
            switch (kind) {
                case "post":
                    answer.addItem(UserContentItem.newBuilder().setPost(PostItemInfo.newBuilder().setPostType(e.postType)
                            .setNormalPost(NormalPostInfo.newBuilder().setContentInfo(info).setAuditState(e.audit))));
                    break;
                case "answer":
                    answer.addItem(UserContentItem.newBuilder().setAnswer(AnswerInfo.newBuilder().setContentInfo(info).setAuditState(e.audit)));
                    break;
                case "question":
                    answer.addItem(UserContentItem.newBuilder().setQuestion(QuestionInfo.newBuilder().setAuditState(e.audit)
                            .setDetail(QuestionDetail.newBuilder().setId(e.id).setUrl(info.getUrl()).setTitle(e.title)
                                    .setContent(e.content).setGameIconUrl(info.getGameIcon()).setGameName(info.getName())
                                    .addAllImage(info.getImageList()).setTime(e.time))));
                    break;
                default:
                    answer.addStrategy(UserStrategyInfo.newBuilder().setStrategyPost(UserStrategyPost.newBuilder()
                            .setReward(e.reward).setStatus(e.audit).setBase(UserStrategyBase.newBuilder().setId(e.id)
                                    .setDetailUrl(info.getUrl()).setIconUrl(info.getGameIcon()).setTitle(e.title)
                                    .setContent(e.content).setTime(e.time).addAllPictures(info.getImageList())
                                    .setUserName(user.userName))));
            }
        }
        return ok(answer.build());
    }

    private NetworkRequests review(long gameId, String content, long time, int type) {
        SoftData g = game(gameId);
        CommentGame.Builder about = CommentGame.newBuilder().setId(gameId);
        if (g != null) {
            about.setName(g.getBase().getAppName());
            about.setIcon(g.getBase().getIconCount() == 0 ? FileObject.getDefaultInstance() : g.getBase().getIcon(0));
        }
        return NetworkRequests.newBuilder().setId(nextCommentId++).setGameId(gameId).setGame(about).setContent(content)
                .setCreateTime(time).setType(type).build();
    }

    private synchronized AppServer.Reply commentList(UserContentRequest req, AccountCalls.User user) {
        if (user == null) {
            return expired();
        }
        List<NetworkRequests> mine = comments.getOrDefault(user.userName, new ArrayList<>());
        return ok(UserContentResponse.newBuilder().addAllComment(page(mine, req.getStart(), req.getCount()))
                .setTips(commentTips).build());
    }

    /** Keeps a review of a known game with some text, as the signed-in user's newest. */
    private synchronized AppServer.Reply publish(NetworkRequests req, AccountCalls.User user) {
        if (user == null) {
            return expired();
        }
        String refused = req.getContent().trim().isEmpty() ? "请输入点评内容" : game(req.getGameId()) == null ? "游戏不存在" : null;
        if (refused != null) {
            return ok(CommentResponse.newBuilder().setResultCode(BAD_INPUT).setErrorMessage(refused).build());
        }
        NetworkRequests kept = review(req.getGameId(), req.getContent(), System.currentTimeMillis() / 1000, 0).toBuilder()
                .setUin(user.uin).setUserName(user.userName).build();
        comments.computeIfAbsent(user.userName, k -> new ArrayList<>()).add(0, kept);
        return ok(CommentResponse.newBuilder().setResultCode(0).build());
    }
}

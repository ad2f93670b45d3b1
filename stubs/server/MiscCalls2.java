// Stand-in for the app's server (not rebuilt here): likes of posts, the app's own updates.
package server;

import org.json.JSONException;
import org.json.JSONObject;
import proto.AppApiProto;
import proto.AppUpdateRequest;
import proto.AppUpdateRes;
import proto.LikeRequest;
import proto.LikeResponse;
import proto.UpdateInfo;
import proto.UpdateSoftInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * like (the user likes a target once) and myLikeList (what the user liked), both needing a session;
 * appUpdate (the app version served, from stubs/misc2-data.json, against the caller's version).
 */
final class MiscCalls2 {
    static final String DATA_FILE = "stubs/misc2-data.json";
    private final Map<Long, Set<Long>> likes = new HashMap<>();
    /** The app served: its version, the oldest still allowed, what is new, its name. */
    private String version, minVersion, description, name;

    static void register(HandlerRegistry registry, ServerState state) throws IOException {
        MiscCalls2 calls = new MiscCalls2();
        try {
            JSONObject app = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8))
                    .getJSONObject("appUpdate");
            calls.version = app.getString("version");
            calls.minVersion = app.getString("minVersion");
            calls.description = app.getString("description");
            calls.name = app.getString("name");
        } catch (JSONException e) {
            throw new IOException("bad seed " + DATA_FILE, e);
        }
        registry.register("appUpdate", AppUpdateRequest.parser(), calls::appUpdate);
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

    private AppServer.Reply appUpdate(AppUpdateRequest req) {
        String latest = version;
        AppUpdateRes.Builder res = AppUpdateRes.newBuilder().setUpdateCode(0);
        if (compare(req.getVersionName(), latest) < 0) {
            int code = compare(req.getVersionName(), minVersion) < 0 ? 103 : 101;
            res.setUpdateCode(code).setInfo(UpdateInfo.newBuilder().setUpdateType(code).setVersion(latest)
                    .setDescription(description)
                    .setSoftInfo(UpdateSoftInfo.newBuilder().setName(name)
                            .setDownloadUrl("/download/app-" + latest + ".apk")));
        }
        return new AppServer.Reply(AppServer.Reply.OK, AppApiProto.newBuilder().setAppUpdateRes(res).build());
    }

    /** Versions compared part by part as numbers: 1.10 is after 1.9. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

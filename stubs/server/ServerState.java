// Stand-in for the app's server (not rebuilt here): its data, in memory, seeded from a file.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import proto.CategoryInfo;
import proto.Discount;
import proto.FileObject;
import proto.GameBase;
import proto.SoftData;
import proto.Tag;

/** The server's state: games, categories, modules (lists of game ids) and users, read from JSON. */
public final class ServerState {
    public static final String DEFAULT_DATA_FILE = "stubs/server-data.json";

    final Map<Long, CategoryInfo> categories = new LinkedHashMap<>();
    final List<SoftData> games = new ArrayList<>();
    final Map<Integer, List<Long>> modules = new LinkedHashMap<>();
    final LaunchCalls.Seed launch = new LaunchCalls.Seed();
    /** Bytes a second at which package files are served (0: as fast as the line goes). */
    public volatile int downloadRate;
    /** Bytes of package files served so far. */
    public final AtomicLong packageBytesServed = new AtomicLong();
    final AccountCalls.Accounts accounts = new AccountCalls.Accounts();
    /** Uploaded files by name, served at url + "/" + UPLOADS + name. */
    static final String UPLOADS = "upload/";
    final Map<String, byte[]> uploads = new HashMap<>();
    /** This server's address, for the URLs it hands out. */
    String url = "";
    /** The pages this server serves (see PageCalls), by path: their title and text. */
    final Map<String, String[]> pages = new java.util.concurrent.ConcurrentHashMap<>();

    static ServerState load(String file) throws IOException {
        try {
            return parse(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    private static ServerState parse(JSONObject data) throws JSONException {
        ServerState state = new ServerState();
        JSONArray categories = data.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            state.categories.put(c.getLong("id"), CategoryInfo.newBuilder().setId(c.getLong("id")).setName(c.getString("name")).build());
        }
        JSONArray games = data.getJSONArray("games");
        for (int i = 0; i < games.length(); i++) {
            state.games.add(state.game(games.getJSONObject(i)));
        }
        JSONArray modules = data.getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            JSONObject m = modules.getJSONObject(i);
            List<Long> ids = new ArrayList<>();
            JSONArray list = m.getJSONArray("games");
            for (int j = 0; j < list.length(); j++) {
                ids.add(list.getLong(j));
            }
            state.modules.put(m.getInt("id"), ids);
        }
        state.launch.load(data.optJSONObject("launch"));
        state.accounts.load(data.optJSONArray("users"));
        JSONObject pages = data.optJSONObject("pages");
        for (java.util.Iterator<String> paths = pages == null ? null : pages.keys(); paths != null && paths.hasNext(); ) {
            String path = paths.next();
            JSONArray page = pages.getJSONArray(path);
            state.pages.put(path, new String[]{page.getString(0), page.optString(1)});
        }
        return state;
    }

    private SoftData game(JSONObject g) throws JSONException {
        SoftData.Builder soft = SoftData.newBuilder().setId(g.getLong("id"))
                .setBase(GameBase.newBuilder().setAppName(g.getString("name")).setPkgName(g.getString("pkg"))
                        .setVersionName(g.getString("version")).setShortDesc(g.optString("shortDesc"))
                        .setSize(g.optLong("size")).setIsApkReady(true)
                        .setThumbnail(FileObject.newBuilder().setUrl(g.optString("icon"))));
        JSONArray cats = g.getJSONArray("categories");
        for (int i = 0; i < cats.length(); i++) {
            soft.addCategorys(categories.get(cats.getLong(i)));
        }
        JSONArray tags = g.optJSONArray("tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            soft.addTags(Tag.newBuilder().setName(tags.getString(i)));
        }
        if (g.has("apkSize")) {
            // Served by DownloadCalls, which puts its own address in front of the path.
            soft.getBaseBuilder().setPackageFile(FileObject.newBuilder()
                    .setPath("/download/" + g.getString("pkg") + ".apk").setSize(g.getLong("apkSize")));
        }
        if (g.has("discount")) {
            float rate = (float) g.getDouble("discount");
            soft.setDiscount(Discount.newBuilder().setRate(rate).setLowestDiscount(rate)).setIsDiscountOpen(rate < 1);
        }
        return soft.build();
    }

    synchronized SoftData game(long id) {
        for (SoftData g : games) {
            if (g.getId() == id) {
                return g;
            }
        }
        return null;
    }
}

// Stand-in for the app's server (not rebuilt here): the games' package files and the update check.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import proto.InstalledPackage;
import proto.ListResponse;
import proto.SoftData;
import proto.UpdateListRequest;

/**
 * GET /download/<package>.apk serves a game's package file (its bytes made from the package name,
 * as long as the seed's apkSize), and /download/app-<version>.apk the app's own, whole or from the
 * byte that a Range header asks for; the call
 * updateList answers the games whose version is newer than the one installed.
 */
public final class DownloadCalls {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    private static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final String APP_FILE = "/download/app-";
    private static final long APP_SIZE = 1 << 20;

    private DownloadCalls() {
    }

    static void register(HandlerRegistry registry, HttpServer http, ServerState state) {
        String baseUrl = state.url;
        synchronized (state) {
            state.games.replaceAll(g -> g.getBase().getPackageFile().getPath().isEmpty() ? g
                    : g.toBuilder().setBase(g.getBase().toBuilder().setPackageFile(g.getBase().getPackageFile()
                    .toBuilder().setUrl(baseUrl + g.getBase().getPackageFile().getPath()))).build());
        }
        http.createContext("/download/", exchange -> serveFile(state, exchange));
        registry.register("updateList", UpdateListRequest.parser(), req -> updateList(state, req));
    }

    /** The bytes of the package file of the game with this package name and file size. */
    public static byte[] content(String pkgName, long size) {
        return FILES.computeIfAbsent(pkgName + "#" + size, key -> {
            byte[] bytes = new byte[(int) size];
            new Random(pkgName.hashCode()).nextBytes(bytes);
            return bytes;
        });
    }

    private static void serveFile(ServerState state, HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            SoftData game = null;
            synchronized (state) {
                for (SoftData g : state.games) {
                    if (path.equals(g.getBase().getPackageFile().getPath())) {
                        game = g;
                    }
                }
            }
            // The app's own package of an update (appUpdate's download URL), made like a game's.
            byte[] file = game != null ? content(game.getBase().getPkgName(), game.getBase().getPackageFile().getSize())
                    : path.startsWith(APP_FILE) ? content(path, APP_SIZE) : null;
            if (file == null || !"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int from = 0;
            String range = exchange.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : RANGE.matcher(range);
            if (m != null && m.matches()) {
                from = (int) Math.min(Long.parseLong(m.group(1)), file.length);
                if (from == file.length) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                exchange.getResponseHeaders().set("Content-Range",
                        "bytes " + from + "-" + (file.length - 1) + "/" + file.length);
            }
            System.out.println("[server] " + path + " from byte " + from);
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(from > 0 ? 206 : 200, file.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int at = from; at < file.length; ) {
                    int n = Math.min(64 * 1024, file.length - at);
                    out.write(file, at, n);
                    at += n;
                    state.packageBytesServed.addAndGet(n);
                    pace(state.downloadRate, n);
                }
            }
        }
    }

    /** Waits as long as n bytes take at the given rate, as a slow network would. */
    private static void pace(int bytesPerSecond, int n) {
        if (bytesPerSecond <= 0) {
            return;
        }
        try {
            Thread.sleep(n * 1000L / bytesPerSecond);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static AppServer.Reply updateList(ServerState state, UpdateListRequest req) {
        List<SoftData> updates = new ArrayList<>();
        synchronized (state) {
            for (InstalledPackage installed : req.getInstalledList()) {
                for (SoftData g : state.games) {
                    if (g.getBase().getPkgName().equals(installed.getPkgName())
                            && compareVersions(g.getBase().getVersionName(), installed.getVersionName()) > 0) {
                        updates.add(g);
                    }
                }
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK,
                ListResponse.newBuilder().addAllSoftData(updates).setTotal(updates.size()).build());
    }

    /** Compares dotted versions number by number: "1.10.0" is newer than "1.9.2". */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}

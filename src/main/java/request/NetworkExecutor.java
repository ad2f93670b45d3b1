package request;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MessageLite;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import fb.UserInfoManager;
import g.NetCallback;
import hi.AppContext;
import net.NetResult;

/**
 * The app's one transport to its server. A call is an HTTP POST of the request message's bytes
 * to {@code <server URL>/<call name>}. The server answers 200 with the header Result-Code (the
 * NetResult code, SUCCESS when absent) and Reply-Type (the Java class of the answer message),
 * the body being that message's bytes. Calls run on worker threads; callbacks
 * arrive on the main thread. Once logged in, each call carries the session key (header
 * Session-Key); an answer 1001 to the current session logs the user out before the callback hears it.
 */
public final class NetworkExecutor {
    /** The app's server, until setServerUrl points elsewhere. */
    public static final String DEFAULT_SERVER_URL = "https://api.service.example";
    public static final String HEADER_RESULT_CODE = "Result-Code";
    public static final String HEADER_REPLY_TYPE = "Reply-Type";
    public static final String HEADER_SESSION = "Session-Key";
    private static final int TIMEOUT_MS = 15000;

    private static volatile String serverUrl = DEFAULT_SERVER_URL;
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "network");
        t.setDaemon(true);
        return t;
    });

    private NetworkExecutor() {
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    /** Points every later call at another server, e.g. the stand-in on 127.0.0.1. */
    public static void setServerUrl(String url) {
        serverUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Sends the request under the name of its message type. */
    public static boolean execute(MessageLite request, NetCallback callback) {
        return execute(request.getClass().getSimpleName(), request, callback);
    }

    /** Sends the request; false when it was not sent (no network), and no callback follows. */
    public static boolean execute(String call, MessageLite request, NetCallback callback) {
        if (!isNetworkAvailable()) {
            return false;
        }
        byte[] body = request.toByteArray();
        String session = UserInfoManager.getSessionKey();
        WORKERS.execute(() -> {
            NetResult result = post(call, body, session, callback);
            onMain(() -> {
                if (result.code == NetResult.SESSION_EXPIRED && !session.isEmpty()
                        && session.equals(UserInfoManager.getSessionKey())) {
                    UserInfoManager.logout();
                }
                if (result.code == NetResult.NO_ANSWER) {
                    callback.onFailure(result);
                } else {
                    callback.onResponse(result);
                }
            });
        });
        return true;
    }

    /** Sends the request and waits for the answer; for worker threads only. */
    public static NetResult call(String call, MessageLite request) {
        if (!isNetworkAvailable()) {
            return new NetResult(NetResult.NO_ANSWER, null);
        }
        return post(call, request.toByteArray(), UserInfoManager.getSessionKey(), null);
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static NetResult post(String call, byte[] body, String session, NetCallback progress) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(serverUrl + "/" + call).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-protobuf");
            if (!session.isEmpty()) {
                conn.setRequestProperty(HEADER_SESSION, session);
            }
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            if (progress != null) {
                onMain(() -> progress.onProgress(body.length, body.length));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new NetResult(NetResult.NO_ANSWER, null);
            }
            String codeHeader = conn.getHeaderField(HEADER_RESULT_CODE);
            int code = codeHeader == null ? NetResult.SUCCESS : Integer.parseInt(codeHeader.trim());
            byte[] reply;
            try (InputStream in = conn.getInputStream()) {
                reply = readAll(in);
            }
            return new NetResult(code, parse(conn.getHeaderField(HEADER_REPLY_TYPE), reply));
        } catch (IOException | RuntimeException | ReflectiveOperationException e) {
            return new NetResult(NetResult.NO_ANSWER, null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Object parse(String type, byte[] reply) throws ReflectiveOperationException {
        if (type == null) {
            return null;
        }
        Class<?> cls = Class.forName(type, false, NetworkExecutor.class.getClassLoader());
        if (!GeneratedMessageV3.class.isAssignableFrom(cls)) {
            throw new ClassNotFoundException("not a message: " + type);
        }
        return cls.getMethod("parseFrom", byte[].class).invoke(null, (Object) reply);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

// Stand-in for the app's server (not rebuilt here): serves the app's calls over HTTP on
// 127.0.0.1 with the app's own proto messages, from state held in memory.
package server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * The HTTP side: POST /<call name> with the request message's bytes; the answer is 200 with the
 * headers Result-Code and Reply-Type and the answer message's bytes (see request.NetworkExecutor),
 * or 404 for a call no handler serves. Start alone: java server.AppServer [port] [data file].
 */
public final class AppServer {
    /** The header that carries the caller's session key once logged in (see request.NetworkExecutor). */
    public static final String SESSION_HEADER = "Session-Key";

    private final HttpServer http;
    private final ServerState state;
    private final HandlerRegistry handlers = new HandlerRegistry();
    private final ExchangeCalls exchange;
    private final BillCalls bills;

    private AppServer(HttpServer http, ServerState state) throws IOException {
        this.http = http;
        this.state = state;
        state.url = "http://127.0.0.1:" + http.getAddress().getPort();
        DetailState detail = DetailState.load(java.nio.file.Paths.get(DetailState.DATA_FILE));
        GameCalls.register(handlers, state);
        LaunchCalls.register(handlers, state, detail);
        DownloadCalls.register(handlers, http, state);
        PageCalls.register(http, state);
        AccountCalls.register(handlers, state);
        SettingsCalls.register(handlers, state);
        DetailCalls.register(handlers, state, detail);
        GiftCalls.register(handlers, state, detail);
        VoucherRecordCalls.register(handlers, state, detail, VoucherRecordCalls.seedBeside(ServerState.DEFAULT_DATA_FILE));
        OpenServerCalls.register(handlers, state, detail);
        DetailMoreCalls.register(handlers, state, detail);
        SocialCalls2.register(handlers, state, detail);
        exchange = ExchangeCalls.register(handlers, state, ExchangeCalls.seedBeside(ServerState.DEFAULT_DATA_FILE));
        ChatCalls.register(handlers, state.accounts);
        MainCalls main = MainCalls.register(handlers, state, detail);
        MiscCalls.register(handlers, state, main, ServerState.DEFAULT_DATA_FILE);
        SocialCalls.register(handlers, state);
        CommunityCalls.register(handlers, state);
        FavoriteCalls.register(handlers, state);
        MyContentCalls.register(handlers, state);
        MiscCalls2.register(handlers, state);
        bills = BillCalls.register(handlers, http, state, BillCalls.seedBeside(ServerState.DEFAULT_DATA_FILE));
        RechargeWelfareCalls.register(handlers, state, detail, RechargeWelfareCalls.seedBeside(ServerState.DEFAULT_DATA_FILE));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    /** Starts a server on the loopback port (0: any free port) seeded from the data file. */
    public static AppServer start(int port, String dataFile) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer server = new AppServer(http, ServerState.load(dataFile));
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public ServerState state() {
        return state;
    }

    public ExchangeCalls exchange() {
        return exchange;
    }

    public BillCalls bills() {
        return bills;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String call = exchange.getRequestURI().getPath().substring(1);
            if ("GET".equals(exchange.getRequestMethod()) && call.startsWith(ServerState.UPLOADS)) {
                serveUpload(exchange, call.substring(ServerState.UPLOADS.length()));
                return;
            }
            HandlerRegistry.Handler<?> handler = handlers.get(call);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Reply reply;
            try {
                reply = handler.handle(readAll(exchange.getRequestBody()),
                        exchange.getRequestHeaders().getFirst(SESSION_HEADER));
            } catch (InvalidProtocolBufferException e) {
                reply = new Reply(Reply.REJECTED, null);
            }
            System.out.println("[server] " + call + " -> " + reply.code);
            exchange.getResponseHeaders().set("Result-Code", String.valueOf(reply.code));
            byte[] body = new byte[0];
            if (reply.message != null) {
                exchange.getResponseHeaders().set("Reply-Type", reply.message.getClass().getName());
                body = PageCalls.absolute(reply.message, state.url).toByteArray();
            }
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    /** GET /upload/<name>: the bytes a call such as uploadImage kept. */
    private void serveUpload(HttpExchange exchange, String name) throws IOException {
        byte[] data;
        synchronized (state) {
            data = state.uploads.get(name);
        }
        if (data == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8930;
        String data = args.length > 1 ? args[1] : ServerState.DEFAULT_DATA_FILE;
        AppServer server = start(port, data);
        System.out.println("app server stand-in at " + server.url());
    }

    /** A handler's answer: the code for Result-Code and the answer message, if any. */
    public static final class Reply {
        public static final int OK = 1000;
        public static final int SESSION_EXPIRED = 1001;
        public static final int REJECTED = 1007;

        final int code;
        final Message message;

        public Reply(int code, Message message) {
            this.code = code;
            this.message = message;
        }
    }
}

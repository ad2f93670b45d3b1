// Stand-in for the app's server (not rebuilt here): the web pages and images that its answers link to.
package server;

import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * GET /page/..., /activity/... and /community/...: a small HTML page with the title and text that
 * the seed gives the page (ServerState.pages); GET /image/<name>.png: a small PNG of one colour, the
 * colour made from the name. The seed names these pages and images by path; every answer's links
 * that start with "/" get this server's address in front (absolute).
 */
final class PageCalls {
    private PageCalls() {
    }

    static void register(HttpServer http, ServerState state) {
        for (String prefix : new String[]{"/page/", "/activity/", "/community/"}) {
            http.createContext(prefix, exchange -> page(state, exchange));
        }
        http.createContext("/image/", PageCalls::image);
    }

    private static void page(ServerState state, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String[] page = state.pages.getOrDefault(path, new String[]{path.substring(path.lastIndexOf('/') + 1), ""});
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(page[0])
                + "</title></head><body><h1>" + escape(page[0]) + "</h1><p>" + escape(page[1]) + "</p></body></html>";
        send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.4f, 0.9f));
        g.fillRect(0, 0, 120, 120);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        try (exchange) {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The message with each link of this server ("/..." in a string field, a file's path aside) made absolute. */
    @SuppressWarnings("unchecked")
    static Message absolute(Message message, String base) {
        Message.Builder b = message.toBuilder();
        for (Map.Entry<FieldDescriptor, Object> e : message.getAllFields().entrySet()) {
            FieldDescriptor f = e.getKey();
            List<Object> values = f.isRepeated() ? (List<Object>) e.getValue() : List.of(e.getValue());
            for (int i = 0; i < values.size(); i++) {
                Object v = values.get(i);
                Object to = v instanceof Message ? absolute((Message) v, base)
                        : v instanceof String && ((String) v).startsWith("/") && !f.getName().equals("path") ? base + v : v;
                if (f.isRepeated()) {
                    b.setRepeatedField(f, i, to);
                } else {
                    b.setField(f, to);
                }
            }
        }
        return b.build();
    }
}

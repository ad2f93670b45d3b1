package utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Adds the logged-in user's parameters to the address of a web page that the app opens. */
public class UrlUtils {

    private static final String[] LOGIN_KEYS = {"uin", "loginKey", "productId", "channelId"};

    /**
     * The url with uin, loginKey, productId and channelId in its query, each once (a value already
     * there is replaced) and encoded, followed by extra ("key=value&..." as it is) when not empty.
     * A fragment stays at the end.
     */
    public static String appendLoginParams(String url, String uin, String loginKey, int productId,
                                           int channelId, String extra) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        int q = url.indexOf('?');
        StringBuilder out = new StringBuilder(q >= 0 ? url.substring(0, q) : url);
        String sep = "?";
        if (q >= 0) {
            for (String pair : url.substring(q + 1).split("&")) {
                if (!pair.isEmpty() && !isLoginKey(pair.split("=", 2)[0])) {
                    out.append(sep).append(pair);
                    sep = "&";
                }
            }
        }
        String[] values = {uin, loginKey, String.valueOf(productId), String.valueOf(channelId)};
        for (int i = 0; i < LOGIN_KEYS.length; i++) {
            out.append(sep).append(LOGIN_KEYS[i]).append('=').append(encode(values[i]));
            sep = "&";
        }
        if (extra != null && !extra.isEmpty()) {
            out.append('&').append(extra);
        }
        return out.append(fragment).toString();
    }

    private static boolean isLoginKey(String key) {
        for (String k : LOGIN_KEYS) {
            if (k.equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

package util;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Formats text for display: format strings, masked phone numbers and HTML-styled text. */
public class StringFormatter {

    /** fmt with args put in; fmt comes back unchanged when there are no args. */
    public static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return fmt;
        }
        return String.format(Locale.getDefault(), fmt, args);
    }

    public static String formatNumber(String fmt, double number) {
        return format(fmt, number);
    }

    /** The middle four digits of an 11-digit phone number masked: 138****5678. */
    public static String formatPhoneNum(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String formatPhone(String phone) {
        return formatPhoneNum(phone);
    }

    /** The text with its HTML markup (font colours, bold, line breaks) applied. */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Spanned formatText(String html) {
        return fromHtml(html);
    }

    public static Spanned toHtml(String html) {
        return fromHtml(html);
    }

    public static Spanned toRichText(String html) {
        return fromHtml(html);
    }

    public static Spanned toStyledText(String html) {
        return fromHtml(html);
    }

    /** The length of text in UTF-8 bytes: 1 for ASCII, 3 for a Chinese character. */
    public static int getByteLength(String text) {
        return text == null ? 0 : text.getBytes(StandardCharsets.UTF_8).length;
    }
}

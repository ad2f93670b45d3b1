package util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;

/** Puts text on the clipboard. */
public class ClipboardUtil {

    public static void copy(Context context, CharSequence text) {
        copy(context, text, null, false);
    }

    public static void copy(Context context, CharSequence text, boolean sensitive) {
        copy(context, text, null, sensitive);
    }

    /**
     * Copies the text and shows the toast, if any. Sensitive text (a password) is marked so that
     * the system does not show it in its copy preview.
     */
    public static void copy(Context context, CharSequence text, String toast, boolean sensitive) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("text", text);
        if (sensitive && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
            clip.getDescription().setExtras(extras);
        }
        clipboard.setPrimaryClip(clip);
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(toast);
        }
    }
}

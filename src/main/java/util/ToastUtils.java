/*
 * Shows short toasts from any thread, from text or a string resource; every overload ends in
 * show(Context, String), and those without a context use the app-wide one from AppContext.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import hi.AppContext;

public class ToastUtils {

    public static void show(String text) {
        show(AppContext.get(), text);
    }

    public static void show(int resId) {
        show(AppContext.get().getString(resId));
    }

    public static void show(Context context, String text) {
        // Off the main thread it reposts itself to the main looper and returns, so the toast
        // appears a little later rather than at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(context, text));
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }
}

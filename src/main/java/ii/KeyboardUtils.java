package ii;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides the soft keyboard and tells whether it is up. */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, View view) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of the activity's window, whichever view has the focus. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    public static void hide(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }

    /** Whether the window of view is shrunk by a keyboard: more than a quarter of it hidden. */
    private static boolean keyboardCovers(View view) {
        View root = view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return height > 0 && height - visible.bottom > height / 4;
    }

    public static boolean isKeyboardShowing(Activity activity, View view) {
        return keyboardCovers(activity.getWindow().getDecorView());
    }

    public static boolean isSoftInputShown(Context context, View view) {
        return imm(context).isActive(view) && keyboardCovers(view);
    }

    /** Whether the keyboard is up for another view than the one touched. */
    public static boolean isTouchOutside(Activity activity, View view) {
        View focus = activity.getCurrentFocus();
        return focus != null && focus != view && isKeyboardShowing(activity, view);
    }

    /** Hides the keyboard and drops the focus, so that the input method lets the window go. */
    public static void release(Activity activity) {
        hideKeyboard(activity);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            focus.clearFocus();
        }
    }
}

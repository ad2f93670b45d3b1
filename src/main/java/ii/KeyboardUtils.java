package ii;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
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

    public static void hideSoftInput(View view) {
        hideKeyboard(view.getContext(), view);
    }

    /** Told when the keyboard of an activity's window comes, goes or changes its height. */
    public interface KeyboardListener {
        /** The height this listener's own views take from the bottom of the window: no keyboard. */
        int getHeight();

        void onKeyboardHeightChanged(int height);

        void onKeyboardVisibilityChanged(boolean visible);
    }

    /** Follows the keyboard of the activity's window for as long as the window lives. */
    public static void register(Activity activity, KeyboardListener listener) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int keyboard;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int covered = root.getHeight() - visible.bottom - listener.getHeight();
                int now = covered > root.getHeight() / 4 ? covered : 0;
                if (now == keyboard) {
                    return;
                }
                boolean wasShown = keyboard > 0;
                keyboard = now;
                if (now > 0) {
                    listener.onKeyboardHeightChanged(now);
                }
                if (wasShown != now > 0) {
                    listener.onKeyboardVisibilityChanged(now > 0);
                }
            }
        });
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

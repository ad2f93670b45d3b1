/*
 * Holds at most one loading dialog in a shared instance: showing dismisses the one before, and
 * hiding dismisses and forgets it.
 */
package loading;

import android.app.Activity;
import android.app.Dialog;

import dialog.DialogHelper;
import fb.ActivityTracker;

/** One loading dialog over the current screen, shown while a request runs and hidden after. */
public class LoadingManager {
    private static final LoadingManager INSTANCE = new LoadingManager();

    private Dialog dialog;

    public static LoadingManager getInstance() {
        return INSTANCE;
    }

    public void showLoading(String message) {
        // Dismisses any earlier dialog first, so none is left showing untracked.
        hideLoading();
        Activity activity = ActivityTracker.getCurrentActivity();
        // With no current screen, or one finishing, no dialog is shown and the field stays null.
        if (activity != null && !activity.isFinishing()) {
            dialog = DialogHelper.showLoadingDialog(activity, false, message, null);
        }
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void hide() {
        hideLoading();
    }
}

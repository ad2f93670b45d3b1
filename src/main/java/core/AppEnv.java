package core;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import hi.AppContext;

/** The device the app runs on. */
public class AppEnv {

    /** Whether the app runs on a television, where it is driven by a remote. */
    public static final boolean isLLTV = isTelevision();

    private static boolean isTelevision() {
        UiModeManager ui = (UiModeManager) AppContext.get().getSystemService(Context.UI_MODE_SERVICE);
        return ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}

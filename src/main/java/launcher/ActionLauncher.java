package launcher;

import android.content.Context;

import log.Logger;
import proto.Action;
import proto.BannerItem;
import router.ActivityRouter;

/** Opens what a banner (or an entry, or a message, built as a banner) names by its action. */
public final class ActionLauncher {
    public static final int TYPE_WEB_PAGE = 1;
    public static final int TYPE_GAME_DETAIL = 2;
    private static final String TAG = "ActionLauncher";

    private ActionLauncher() {
    }

    /** The web page at the action's url (titled by the banner), or the detail of the game id. */
    public static void launch(Context context, BannerItem item) {
        if (item == null || !item.hasAction()) {
            return;
        }
        Action action = item.getAction();
        switch (action.getType()) {
            case TYPE_WEB_PAGE:
                ActivityRouter.openWebPage(context, item.getTitle(), action.getUrl(), false, "", false);
                break;
            case TYPE_GAME_DETAIL:
                ActivityRouter.jumpToGameDetail(context, "", "", action.getId());
                break;
            default:
                Logger.warn(TAG, "no screen for action type " + action.getType());
        }
    }

    public static void launchAction(Context context, BannerItem item) {
        launch(context, item);
    }

    /** The action type's name in analytics records. */
    public static String getTypeName(int type) {
        switch (type) {
            case TYPE_WEB_PAGE:
                return "web";
            case TYPE_GAME_DETAIL:
                return "gameDetail";
            default:
                return String.valueOf(type);
        }
    }
}

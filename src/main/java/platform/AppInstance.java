package platform;

import android.content.Context;

import com.ll.jiaoyi.R;

import org.greenrobot.eventbus.EventBus;

import com.ll.llgame.view.widget.share.ShareDialogHelper;

import hi.AppContext;
import share.ShareInfo;
import q7.AccountInfo;

/**
 * The share platforms' view of the app: the WeChat app id the SDK is registered with, the
 * signed-in account, the bus share results are posted on, and the channels' names.
 */
public class AppInstance {
    private static final AppInstance INSTANCE = new AppInstance();

    private final AccountInfo accountInfo = new AccountInfo();

    public static AppInstance get() {
        return INSTANCE;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** The app id registered with WeChat, a setting of the build (R.string.wx_app_id). */
    public String getWxAppId() {
        Context context = AppContext.get();
        return context.getString(R.string.wx_app_id);
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /** The name of a share channel: 1 WeChat moments, 2 WeChat friends, 4 QQ, 5 group chat. */
    public static String getShareChannelName(int channel) {
        switch (channel) {
            case 1:
                return "微信朋友圈";
            case 2:
                return "微信好友";
            case 4:
                return "QQ好友";
            case 5:
                return "群聊";
            default:
                return "未知";
        }
    }

    public static String getChannelName(int channel) {
        return getShareChannelName(channel);
    }

    private static final ShareManager SHARE_MANAGER = new ShareManager();

    public static ShareManager getShareManager() {
        return SHARE_MANAGER;
    }

    /** Sends a share to a channel through the share sheet's senders. */
    public static final class ShareManager {
        public boolean share(ShareInfo info, int channel) {
            return ShareDialogHelper.share(AppContext.get(), info, channel);
        }
    }
}

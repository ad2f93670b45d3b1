package config;

import f.AppChannel;

/**
 * How this build of the app is configured: its channel and product, and the switches that hide
 * parts of it. This build is the full app of the main channel: nothing is hidden.
 */
public class AppConfig {

    public static final AppChannel channel = AppChannel.PI_LiuLiu_APP;
    public static final AppChannel appChannel = channel;
    public static final AppChannel currentChannel = channel;
    public static final AppChannel channelType = channel;

    /** The product id the server and the web pages know this app by. */
    public static final int productId = 136;
    /** As android:versionCode in the manifest. */
    public static final int versionCode = 1;
    /** The build's serial number, shown in About as "c" and the number. */
    public static final int serialNumber = 1;
    /** The package of a game whose details open on first start; null: the APK carries none. */
    public static final String apkTailPkgName = null;

    public static final AppChannel CHANNEL = channel;
    /** The sub-channel the APK was handed out under; 0: none. */
    public static final int CHANNEL_ID = 0;
    /** The sub-channels of invite-a-friend links, whose users register through the invitation. */
    public static final int[] INVITE_FRIEND_CHANNEL_IDS = {};
    /** The invite code the APK carries; empty: none. */
    public static final String INVITE_CODE = "";

    /** The tabs of the discover page in order: 2 recommended, 1 BT games, 3 find game. */
    public static final int[] discoverTabs = {2, 1, 3};
    /** The tabs of the exchange page in order: 0 account trading, 1 account recycling. */
    public static final int[] EXCHANGE_TABS = {0, 1};
    /**
     * The entrances of the mine page, in order: 11 my posts, 7 favourites, 9 game rebates,
     * 10 account recycling, 6 WeChat reminders, 13 credit card.
     */
    public static final int[] mineEntranceIds = {11, 7, 9, 10, 6, 13};

    /** Review mode: game buttons show details instead of downloading. */
    public static final boolean IS_SHENHE = false;
    public static final boolean isHidden = false;
    public static final boolean isRestricted = false;
    public static final boolean HIDE_UPDATE = false;
    public static final boolean downloadHidden = false;
    public static final boolean hideGameModule = false;
    public static final boolean isDownloadDisabled = false;
    public static final boolean isPurchaseDisabled = false;
    public static final boolean isTradeDisabled = false;
    public static final boolean isLiteMode = false;
    public static final boolean isPayFunctionHidden = false;
    /** Favourites hold accounts only. */
    public static final boolean IS_ACCOUNT_ONLY = false;

    /** Whether the register page starts with the agreement ticked. */
    public static boolean isAgreePolicy = false;
    /** Whether the phone login page starts with the agreement ticked. */
    public static boolean protocolChecked = false;

    /** The rule shown under the nickname field, as the profile page enforces it. */
    public static String getNicknameTips() {
        return "昵称最多24个字符，一个汉字算3个字符";
    }
}

package stat;

/** Ids of the analytics events that are named rather than written as numbers at their caller. */
public class AnalyticsEvent {
    public static final int MINE_BANNER_CLICK = 5101;
    public static final int MINE_USER_INFO_GUIDE_CLICK = 5102;
    public static final int MINE_TAB_REBATE_CLICK = 5103;
    public static final int RECHARGE = 5104;
    public static final int EVENT_LOGIN_CLICK = 5105;
    public static final int EVENT_MJ_CLICK = 5106;
    public static final int EVENT_MJ_FOLLOW = 5107;
    /** A game downloaded from the game list ad. */
    public static final int AD = 5108;
    /** A game downloaded from the legend game ad. */
    public static final int LEGEND = 5109;
    public static final int SHOW_GAME_LIST_AD = 5110;
    public static final int CLICK_CLOSE_GAME_LIST_AD = 5111;
    public static final int CLICK_GET_GAME_LIST_AD = 5112;
    public static final int SHOW_LEGEND_GAME_AD = 5113;
    public static final int CLICK_CLOSE_LEGEND_GAME_AD = 5114;
    public static final int CLICK_DOWNLOAD_LEGEND_GAME_AD = 5115;
    public static final int CLICK_DOWNLOAD_ALL_LEGEND_GAME_AD = 5116;
    public static final int CHANGE_PHONE_TIPS_LINK_CLICK = 5118;
}

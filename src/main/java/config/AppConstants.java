/*
 * Builds every web page address by appending a relative path to the single base WEB, so changing
 * that base moves all of them at once. Several pages are published under more than one name, and
 * each alias holds the same string as its original. All values are constant expressions, so Java
 * copies them into the classes that read them, and a change here only takes effect once those
 * classes are rebuilt too.
 */
package config;

/** The addresses of the app's web pages (help, rules, agreements) and other fixed values. */
public class AppConstants {

    /**
     * The base ends with a slash, so each path below starts without one: WEB + "help/index.html"
     * yields the base followed directly by help/index.html.
     */
    private static final String WEB = "https://service.example/";

    /**
     * The user agreement is exposed under two names and the privacy policy under four, all built
     * from this single string.
     */
    public static final String USER_AGREEMENT = WEB + "agreement/user.html";
    public static final String URL_USER_AGREEMENT = USER_AGREEMENT;
    public static final String PRIVACY_POLICY = WEB + "agreement/privacy.html";
    public static final String PRIVACY_POLICY_URL = PRIVACY_POLICY;
    public static final String URL_PRIVACY_POLICY = PRIVACY_POLICY;
    public static final String privacyPolicyUrl = PRIVACY_POLICY;

    /**
     * Account service pages share the account/ folder under the base.
     */
    public static final String URL_ACCOUNT_SERVICE = WEB + "account/service.html";
    public static final String URL_FIND_ACCOUNT = WEB + "account/find.html";
    public static final String URL_ACCOUNT_EDIT_LL_ID_INTRODUCE = WEB + "account/id-intro.html";

    /**
     * Help, rule and activity pages, grouped by the first folder of their path (help/, rule/,
     * activity/).
     */
    public static final String DEFAULT_URL = WEB + "activity/index.html";
    public static final String HELP_URL = WEB + "help/index.html";
    public static final String FAQ_URL = WEB + "help/voucher-faq.html";
    public static final String DOWNLOAD_HELP = WEB + "help/download.html";
    public static final String QA_NOTICE_URL = WEB + "help/qa-notice.html";
    public static final String STRATEGY_NOTICE_URL = WEB + "help/strategy-notice.html";
    public static final String TRY_PLAY_TASK_HELP_WEBSITE = WEB + "help/try-play-task.html";
    public static final String URL_RESERVATION_TEST_RULE = WEB + "rule/reservation-test.html";
    public static final String COMMENT_RULE_URL = WEB + "rule/comment.html";
    public static final String COMMUNITY_REWARD_URL = WEB + "rule/community-reward.html";
    public static final String SIGN_URL = WEB + "activity/sign.html";
    public static final String CREDIT_CARD_PAGE = WEB + "activity/credit-card.html";
    public static final String MONTH_CARD_PAGE = WEB + "activity/month-card.html";
    public static final String REBATE_PAGE = WEB + "activity/rebate.html";

    /**
     * Trading, recycling and income pages; the withdraw rules and upgrade pages sit under income/
     * next to the income rule.
     */
    public static final String EXCHANGE_DESC_URL = WEB + "exchange/desc.html";
    public static final String ACCOUNT_EXPLANATION_URL = WEB + "exchange/account-explanation.html";
    public static final String PROTECT_RULE_URL = WEB + "exchange/protect-rule.html";
    public static final String PRICE_PROTECT_URL = WEB + "exchange/price-protect.html";
    public static final String PURCHASE_RECORD_TOP_PAGE = WEB + "exchange/purchase-guide.html";
    public static final String SALE_TOP_BTN_URL = WEB + "exchange/sale-guide.html";
    public static final String RECYCLE_URL = WEB + "exchange/recycle.html";
    public static final String RECYCLE_HELP_URL = WEB + "exchange/recycle-help.html";
    public static final String INCOME_RULE_URL = WEB + "income/rule.html";
    public static final String WITHDRAW_RULES_URL = WEB + "income/withdraw-rule.html";
    public static final String WITHDRAW_UPGRADE_URL = WEB + "income/withdraw-upgrade.html";

    /** Followed by a game id. */
    public static final String GAME_DETAIL_URL_PREFIX = WEB + "game/detail?id=";
    /** Followed by a game id. */
    public static final String DETAIL_URL = GAME_DETAIL_URL_PREFIX;
    /** Followed by an app id. */
    public static final String URL_MJ_DETAIL = WEB + "game/mj?appId=";
    /** Board id, game id and the sharer's uin. */
    public static final String SHARE_COMMENT_URL_FORMAT = WEB + "comment/share?boardId=%s&gameId=%s&uin=%s";

    /** The source that analytics events of this app carry. */
    public static final String EVENT_SOURCE = "llgame";
}

// Stand-in for the app's server (not rebuilt here): the launch data the main screen asks for when
// it starts, assembled from the "launch" section of the data file and the games held in memory.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import proto.Action;
import proto.AdCollectionItem;
import proto.BannerItem;
import proto.DefaultSearchKey;
import proto.DiscoverTab;
import proto.LaunchConfig;
import proto.LaunchRequest;
import proto.LaunchResponse;
import proto.MainAdItem;
import proto.PopupAd;
import proto.SoftData;

/**
 * launchData: the ads, popups and switches of this start. A banner of the seed opens a game
 * ("game": its id, the banner titled with the game's name) or a page ("url"); games the server
 * does not hold are left out; the popup's games come with the details' additions (their vouchers).
 * The user is the one of the call's session, if any: the new-user gift
 * goes to guests only; has_signed tells whether the user is among those who signed in today.
 */
final class LaunchCalls {

    private LaunchCalls() {
    }

    static void register(HandlerRegistry registry, ServerState state, DetailState detail) {
        registry.registerWithSession("launchData", LaunchRequest.parser(), (req, session) -> launchData(state, detail, session));
    }

    private static AppServer.Reply launchData(ServerState state, DetailState detail, String session) {
        Seed seed = state.launch;
        long uin;
        synchronized (state.accounts) {
            AccountCalls.User user = state.accounts.bySession(session);
            uin = user == null ? 0 : user.uin;
        }
        LaunchResponse.Builder answer = LaunchResponse.newBuilder().setErrorCode(0);
        synchronized (state) {
            for (int i = 0; i < seed.mainAds.length(); i++) {
                JSONObject ad = seed.mainAds.optJSONObject(i);
                BannerItem banner = banner(state, ad.optJSONObject("banner"));
                if (banner != null) {
                    answer.addMainAd(MainAdItem.newBuilder().setAdId(ad.optLong("adId"))
                            .setShowType(ad.optInt("showType", 1)).setBanner(banner));
                }
            }
            for (int i = 0; i < seed.popupGames.length(); i++) {
                SoftData game = state.game(seed.popupGames.optLong(i));
                if (game != null) {
                    answer.addAdCollection(AdCollectionItem.newBuilder().setSoftInfo(DetailCalls.detailOf(state, detail, game)));
                }
            }
            answer.setPopupStyle(answer.getAdCollectionCount() > 0 ? seed.popupStyle : -1);
            BannerItem floatPoint = banner(state, seed.floatPoint);
            if (floatPoint != null) {
                answer.setFloatPointBanner(floatPoint);
            }
            BannerItem gift = banner(state, seed.newUserGift);
            if (gift != null && uin == 0) {
                answer.setNewUserGiftBanner(gift).setNewUserGiftGuide(seed.newUserGiftGuide);
            }
            if (seed.defaultGameId != 0 && state.game(seed.defaultGameId) != null) {
                answer.setDefaultGameId(seed.defaultGameId);
            }
            addBanners(state, seed.exchangeBanners, answer::addExchangeBanner);
            addBanners(state, seed.mineQuickEntrances, answer::addMineTabQuickEntrance);
            addBanners(state, seed.mineBanners, answer::addMineTabBanner);
            for (int i = 0; i < seed.discoverTabs.length(); i++) {
                JSONObject tab = seed.discoverTabs.optJSONObject(i);
                answer.addDiscoverTab(DiscoverTab.newBuilder().setTabId(tab.optString("url"))
                        .setTabTitle(tab.optString("title")));
            }
            BannerItem service = banner(state, seed.service);
            if (service != null) {
                answer.setService(service);
            }
        }
        if (!seed.keyword.isEmpty()) {
            answer.setDefaultSearchKey(DefaultSearchKey.newBuilder().setKeyword(seed.keyword).setHintText(seed.hint));
        }
        if (!seed.activityUrl.isEmpty()) {
            answer.setLaunchConfig(LaunchConfig.newBuilder().setUrl(seed.activityUrl));
        }
        answer.setHasSigned(uin != 0 && seed.signedUins.contains(uin))
                .setNeedShowDownloadTip(seed.downloadTip);
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }

    private static void addBanners(ServerState state, JSONArray seeds, Consumer<BannerItem> add) {
        for (int i = 0; i < seeds.length(); i++) {
            BannerItem banner = banner(state, seeds.optJSONObject(i));
            if (banner != null) {
                add.accept(banner);
            }
        }
    }

    /** The banner a seed describes, or null when there is none or its game is unknown. */
    private static BannerItem banner(ServerState state, JSONObject seed) {
        if (seed == null) {
            return null;
        }
        BannerItem.Builder banner = BannerItem.newBuilder().setId(seed.optLong("id")).setEnabled(true)
                .setImageUrl(seed.optString("image"));
        if (seed.has("game")) {
            SoftData game = state.game(seed.optLong("game"));
            if (game == null) {
                return null;
            }
            banner.setTitle(game.getBase().getAppName()).setAction(Action.newBuilder().setType(2).setId(game.getId()));
        } else {
            banner.setTitle(seed.optString("title")).setAction(Action.newBuilder().setType(1).setUrl(seed.optString("url")));
        }
        if (seed.has("popupUrl")) {
            banner.setPopupAd(PopupAd.newBuilder().setJumpUrl(seed.optString("popupUrl")).setPicUrl(seed.optString("popupImage")));
        }
        return banner.build();
    }

    /** The "launch" section of the data file. */
    static final class Seed {
        JSONArray mainAds = new JSONArray();
        JSONArray popupGames = new JSONArray();
        int popupStyle = -1;
        JSONObject floatPoint;
        JSONObject newUserGift;
        boolean newUserGiftGuide;
        String keyword = "";
        String hint = "";
        long defaultGameId;
        final Set<Long> signedUins = new HashSet<>();
        boolean downloadTip;
        String activityUrl = "";
        JSONArray exchangeBanners = new JSONArray();
        JSONObject service;
        JSONArray mineQuickEntrances = new JSONArray();
        JSONArray mineBanners = new JSONArray();
        JSONArray discoverTabs = new JSONArray();

        void load(JSONObject launch) throws JSONException {
            if (launch == null) {
                return;
            }
            mainAds = array(launch, "mainAds");
            popupGames = array(launch, "popupGames");
            popupStyle = launch.optInt("popupStyle", -1);
            floatPoint = launch.optJSONObject("floatPoint");
            newUserGift = launch.optJSONObject("newUserGift");
            newUserGiftGuide = launch.optBoolean("newUserGiftGuide");
            JSONObject search = launch.optJSONObject("searchKey");
            if (search != null) {
                keyword = search.getString("keyword");
                hint = search.optString("hint");
            }
            defaultGameId = launch.optLong("defaultGameId");
            JSONArray signed = array(launch, "signedUins");
            for (int i = 0; i < signed.length(); i++) {
                signedUins.add(signed.getLong(i));
            }
            downloadTip = launch.optBoolean("downloadTip");
            activityUrl = launch.optString("activityUrl");
            exchangeBanners = array(launch, "exchangeBanners");
            service = launch.optJSONObject("service");
            mineQuickEntrances = array(launch, "mineQuickEntrances");
            mineBanners = array(launch, "mineBanners");
            discoverTabs = array(launch, "discoverTabs");
        }

        private static JSONArray array(JSONObject o, String key) {
            JSONArray a = o.optJSONArray(key);
            return a != null ? a : new JSONArray();
        }
    }
}

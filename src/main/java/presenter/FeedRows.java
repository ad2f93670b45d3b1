/*
 * Sends the discover feed request for one channel and turns a successful DiscoverResponse into the
 * ordered rows of either feed. load builds the request and picks btRows or rows by the bt flag. A
 * server error code is reported with the response's message, a transport failure as a plain error,
 * and an unsent call as a net error. load returns whether the call was sent. Both row builders add
 * a section only when the response carries it, in a fixed order, and share module for module cards
 * and open for game taps.
 */
package presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import bean.AccountExchangeData;
import entity.GameItem;
import g.HelpRequest;
import g.NetCallback;
import g.PageHost;
import gamelist.GameGroup;
import gamelist.GameInfo;
import launcher.ActionLauncher;
import loader.LoadDataCallback;
import model.BottomTipsData;
import model.HolderTopBannerData;
import model.HolderTopicData;
import model.HolderTryPlayGameData;
import model.HolderTryPlayGameItemData;
import model.ImportantGameItem;
import model.QuickEntranceData;
import model.RecommendBannerGameData;
import model.RecommendCategoryData;
import model.RecommendGameData;
import model.RecommendModuleData;
import model.RecommendModuleTitleData;
import model.ReservationData;
import model.TitleData;
import net.NetResult;
import proto.BannerItem;
import proto.DiscoverModule;
import proto.DiscoverRequest;
import proto.DiscoverResponse;
import proto.ReservationGame;
import proto.SoftData;
import proto.TryPlayGame;
import request.NetworkExecutor;
import router.ActivityRouter;
import z2.EmptyViewBuilder;

/** The discover feeds' call ("discoverFeed") and the rows its answer makes, shared by both feeds. */
public final class FeedRows {
    public static final String CALL = "discoverFeed";
    /** The BT channel's banner row (BtBannerViewHolder); 1001 there is the plain carousel. */
    public static final int BT_NEW_USER_BANNER = 1009;

    private FeedRows() {
    }

    /** Asks for the channel's feed and answers the callback with its rows. */
    public static boolean load(int channelId, PageHost host, boolean bt, LoadDataCallback<GameItem> callback) {
        // Only the channel id is sent.
        DiscoverRequest request = DiscoverRequest.newBuilder().setChannelId(channelId).build();
        boolean sent = NetworkExecutor.execute(CALL, request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                DiscoverResponse answer = (DiscoverResponse) result.data;
                // A nonzero error code fails the load with the server's message, even though the
                // call itself went through.
                if (answer.getErrorCode() != 0) {
                    callback.onError(EmptyViewBuilder.STATE_ERROR, answer.getErrorMsg());
                    return;
                }
                // The flag only chooses which builder shapes the same response.
                callback.onSuccess(bt ? btRows(answer) : rows(answer));
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onError();
            }
        }, host));
        if (!sent) {
            callback.onNetError();
        }
        // The result lets a caller such as DiscoverPresenterImpl pass on whether a request is in
        // flight.
        return sent;
    }

    /**
     * The recommended feed: top banners, entrances, reservable games, modules, the important game,
     * the games it guesses the user likes, topics, the try-play and account-trade cards, categories,
     * tips.
     */
    static List<GameItem> rows(DiscoverResponse answer) {
        List<GameItem> rows = new ArrayList<>();
        // The right banner and reservation image ride on the top banner row, so they are dropped
        // when there are no top banners.
        if (answer.getTopBannerCount() > 0) {
            rows.add(new HolderTopBannerData(answer.getTopBannerList(), answer.getRightBanner(),
                    answer.getReservationImage()));
        }
        if (answer.getQuickEntranceCount() > 0) {
            rows.add(new QuickEntranceData(answer.getQuickEntranceList()));
        }
        // Reservations get a title row followed by one row per game, so three games add four rows.
        if (answer.getReservationCount() > 0) {
            rows.add(new TitleData("新游预约"));
            for (ReservationGame game : answer.getReservationList()) {
                rows.add(new ReservationData(game));
            }
        }
        // Each module becomes one card, in the order the server sent them.
        for (DiscoverModule module : answer.getModuleList()) {
            rows.add(module(module));
        }
        if (answer.hasImportantGame()) {
            // The important game row takes the soft data, then its new-server flag and banner URL.
            ImportantGameItem important = new ImportantGameItem(answer.getImportantGame().getSoft());
            important.setNewServer(answer.getImportantGame().getNewServer());
            important.setBannerUrl(answer.getImportantGame().getBannerUrl());
            rows.add(important);
        }
        if (answer.getGuessGameCount() > 0) {
            // All guessed games share one GameGroup row under a fixed title, so the section adds
            // one row however many games there are.
            GameGroup guess = new GameGroup(1).setTitleData(new RecommendModuleTitleData("猜你喜欢", "", "", "", null));
            for (SoftData game : answer.getGuessGameList()) {
                GameInfo info = new GameInfo(game);
                info.setClickListener(open(game));
                guess.getGameList().add(info);
            }
            rows.add(guess);
        }
        // Each topic is its own row, all under the same label, with the topic's image.
        for (BannerItem topic : answer.getTopicList()) {
            rows.add(new HolderTopicData("专题", topic.getImageUrl(), topic));
        }
        if (answer.hasTryPlay()) {
            List<HolderTryPlayGameItemData> games = new ArrayList<>();
            for (TryPlayGame game : answer.getTryPlay().getGameList()) {
                games.add(new HolderTryPlayGameItemData(
                        new HolderTryPlayGameItemData.Item(game.getSoft(), game.getPrice(), game.getDiscount())));
            }
            // The try-play card gets an empty subtitle; each game's price and discount travel in
            // its item.
            rows.add(new HolderTryPlayGameData(answer.getTryPlay().getTitle(), "", answer.getTryPlay().getRewardCount(), games));
        }
        if (answer.hasExchange()) {
            // The exchange card copies the title, count and goods list as sent.
            AccountExchangeData exchange = new AccountExchangeData();
            exchange.setTitle(answer.getExchange().getTitle());
            exchange.setCount(answer.getExchange().getCount());
            exchange.setGoodsList(answer.getExchange().getGoodsList());
            rows.add(exchange);
        }
        if (answer.getCategoryCount() > 0) {
            rows.add(new RecommendCategoryData(answer.getCategoryList()));
        }
        // Tips are added only when their text is not empty, as the last row.
        if (!answer.getTips().isEmpty()) {
            rows.add(new BottomTipsData(answer.getTips(), 0));
        }
        return rows;
    }

    /** The BT feed: its new-user banner, entrances, modules and tips. */
    static List<GameItem> btRows(DiscoverResponse answer) {
        List<GameItem> rows = new ArrayList<>();
        // The BT feed starts with the new-user banner when present, and has no reservations,
        // topics or trade cards.
        if (answer.hasNewUserBanner()) {
            rows.add(new bean.BtBannerData(answer.getNewUserBanner()));
        }
        if (answer.getQuickEntranceCount() > 0) {
            rows.add(new QuickEntranceData(answer.getQuickEntranceList()));
        }
        for (DiscoverModule module : answer.getModuleList()) {
            rows.add(module(module));
        }
        if (!answer.getTips().isEmpty()) {
            rows.add(new BottomTipsData(answer.getTips(), 0));
        }
        return rows;
    }

    private static RecommendModuleData module(DiscoverModule module) {
        // The title's more link launches the module's more action with the tapped view's context.
        RecommendModuleData data = new RecommendModuleData(new RecommendModuleTitleData(module.getTitle(),
                module.getDesc(), module.getMoreText(), "", v -> ActionLauncher.launch(v.getContext(), module.getMore())),
                module.getStyle());
        // The optional banner game goes into the banners, and each listed game into the games;
        // every one opens its details when tapped.
        if (module.hasBannerGame()) {
            data.getBanners().add(new RecommendBannerGameData(module.getBannerGame(), open(module.getBannerGame())));
        }
        for (SoftData game : module.getGameList()) {
            data.getGames().add(new RecommendGameData(game, open(game), null));
        }
        return data;
    }

    /** A tap on a game opens its details. */
    private static View.OnClickListener open(SoftData game) {
        // The detail page is opened with the game's app name, package name and id.
        return v -> ActivityRouter.openGameDetail(v.getContext(), game.getBase().getAppName(),
                game.getBase().getPkgName(), game.getId(), -1);
    }
}

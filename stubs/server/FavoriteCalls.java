// Stand-in for the app's server (not rebuilt here): the user's favourites with their content.
package server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import proto.AccountExchangeProto;
import proto.AccountExchangeRequest;
import proto.CommunityRequest;
import proto.CommunityResponse;
import proto.FavoriteContent;
import proto.FavoriteContentResponse;
import proto.FavoriteEntry;
import proto.FavoriteRequest;
import proto.FavoriteResponse;
import proto.SoftData;

/**
 * favoriteItemList: a page of the user's favourites of one type (as favoriteList keeps them), each
 * with its content: the game, the goods on sale (as goodsDetail shows it) or the post (as
 * communityPostList has it). A favourite whose content is gone (goods off the shelf) is left out.
 */
final class FavoriteCalls {
    private FavoriteCalls() {
    }

    static void register(HandlerRegistry registry, ServerState state) {
        registry.registerWithSession("favoriteItemList", FavoriteRequest.parser(),
                (req, session) -> itemList(registry, state, req, session));
    }

    /** Another call's answer, asked as the app would ask it; null when it was refused. */
    private static Message ask(HandlerRegistry registry, String call, Message request, String session) {
        try {
            AppServer.Reply reply = registry.get(call).handle(request.toByteArray(), session);
            return reply.code == AppServer.Reply.OK ? reply.message : null;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AppServer.Reply itemList(HandlerRegistry registry, ServerState state, FavoriteRequest req, String session) {
        if (DetailCalls.uinOf(state, session) == 0) {
            return new AppServer.Reply(AppServer.Reply.SESSION_EXPIRED, null);
        }
        FavoriteResponse favorites = (FavoriteResponse) ask(registry, "favoriteList", req, session);
        FavoriteContentResponse.Builder answer = FavoriteContentResponse.newBuilder();
        for (FavoriteEntry e : favorites.getEntryList()) {
            FavoriteContent.Builder item = FavoriteContent.newBuilder().setEntry(e);
            if (e.getType() == 1) {
                SoftData game = state.game(e.getItemId());
                if (game != null) {
                    answer.addItem(item.setGame(game));
                }
            } else if (e.getType() == 2) {
                AccountExchangeProto goods = (AccountExchangeProto) ask(registry, "goodsDetail",
                        AccountExchangeRequest.newBuilder().setGoodsId(e.getItemId()).build(), session);
                if (goods != null && goods.getCode() == 0) {
                    answer.addItem(item.setGoods(goods.getRes().getGoodsItem()));
                }
            } else {
                CommunityResponse posts = (CommunityResponse) ask(registry, "communityPostList",
                        CommunityRequest.newBuilder().addPostId(e.getItemId()).build(), session);
                if (posts.getPostCount() > 0) {
                    answer.addItem(item.setPost(posts.getPost(0)));
                }
            }
        }
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }
}

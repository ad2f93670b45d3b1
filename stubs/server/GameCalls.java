// Stand-in for the app's server (not rebuilt here): the calls about games and categories.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import proto.Action;
import proto.BannerItem;
import proto.CategoryInfo;
import proto.ItemList;
import proto.ListRequest;
import proto.ListResponse;
import proto.SoftData;

/** gameList (by category and keyword, paged), categoryList (paged) and moduleList. */
final class GameCalls {
    static final int DEFAULT_PAGE = 20;

    private GameCalls() {
    }

    static void register(HandlerRegistry registry, ServerState state) {
        registry.register("gameList", ListRequest.parser(), req -> gameList(state, req));
        registry.register("categoryList", ListRequest.parser(), req -> categoryList(state, req));
        registry.register("moduleList", ListRequest.parser(), req -> moduleList(state, req));
    }

    private static AppServer.Reply gameList(ServerState state, ListRequest req) {
        String keyword = req.getKeyword().trim().toLowerCase(Locale.ROOT);
        List<SoftData> found = new ArrayList<>();
        synchronized (state) {
            for (SoftData g : state.games) {
                boolean inCategory = req.getCategoryId() == 0
                        || g.getCategorysList().stream().anyMatch(c -> c.getId() == req.getCategoryId());
                boolean matches = keyword.isEmpty()
                        || g.getBase().getAppName().toLowerCase(Locale.ROOT).contains(keyword)
                        || g.getBase().getPkgName().toLowerCase(Locale.ROOT).contains(keyword);
                if (inCategory && matches) {
                    found.add(g);
                }
            }
        }
        return ok(ListResponse.newBuilder().addAllSoftData(page(found, req)).setTotal(found.size()));
    }

    private static AppServer.Reply categoryList(ServerState state, ListRequest req) {
        List<CategoryInfo> all;
        synchronized (state) {
            all = new ArrayList<>(state.categories.values());
        }
        return ok(ListResponse.newBuilder().addAllCategory(page(all, req)).setTotal(all.size()));
    }

    /** A module's games as banners that open each game's detail. */
    private static AppServer.Reply moduleList(ServerState state, ListRequest req) {
        ItemList.Builder items = ItemList.newBuilder();
        synchronized (state) {
            List<Long> ids = state.modules.get(req.getModuleId());
            if (ids == null) {
                return new AppServer.Reply(AppServer.Reply.REJECTED, ListResponse.newBuilder()
                        .setErrorCode(1).setErrorMsg("没有模块 " + req.getModuleId()).build());
            }
            for (long id : ids) {
                SoftData g = state.game(id);
                items.addItem(BannerItem.newBuilder().setId(id).setTitle(g.getBase().getAppName()).setEnabled(true)
                        .setAction(Action.newBuilder().setType(2).setId(id)));
            }
        }
        return ok(ListResponse.newBuilder().setItemList(items).setTotal(items.getItemCount()));
    }

    private static <T> List<T> page(List<T> all, ListRequest req) {
        int from = Math.min(Math.max(req.getStart(), 0), all.size());
        int count = req.getCount() > 0 ? req.getCount() : DEFAULT_PAGE;
        return all.subList(from, Math.min(from + count, all.size()));
    }

    private static AppServer.Reply ok(ListResponse.Builder answer) {
        return new AppServer.Reply(AppServer.Reply.OK, answer.build());
    }
}

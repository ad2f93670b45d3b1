/*
 * Feeds the find-game page through the attached view: the category column and the games of one
 * category. Each load returns false without a request when no view is attached, and otherwise
 * returns whether the call was sent. Categories come in one page; each row posts a
 * DiscoverJumpEvent with its id when tapped, and the view also gets the full list. Game pages
 * become rows ranked from one across pages.
 */
package kd;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;
import fd.DiscoverFindGamePresenter;
import fd.DiscoverFindGameView;
import g.HelpRequest;
import g.NetCallback;
import loader.LoadDataCallback;
import model.CategoryData;
import model.CategoryTopData;
import model.FindGameItemData;
import net.NetResult;
import proto.CategoryInfo;
import proto.ListRequest;
import proto.ListResponse;
import proto.SoftData;
import qb.DiscoverJumpEvent;
import request.NetworkExecutor;
import z2.EmptyViewBuilder;

/**
 * The find-game page: the categories ("categoryList") as the left list's rows, each tap picking
 * its category, and a category's games ("gameList") page by page, ranked in the category's order.
 */
public class DiscoverFindGamePresenterImpl implements DiscoverFindGamePresenter {
    public static final String CATEGORY_CALL = "categoryList";
    public static final String GAME_CALL = "gameList";
    /** All categories come in one answer. */
    private static final int ALL_CATEGORIES = 1000;

    private DiscoverFindGameView view;

    @Override
    public void attach(DiscoverFindGameView view) {
        this.view = view;
    }

    @Override
    public void release() {
        view = null;
    }

    @Override
    public boolean loadCategories(LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return false;
        }
        // Start 0 with the large count asks for the whole list in one answer; this list has no
        // paging.
        ListRequest request = ListRequest.newBuilder().setStart(0).setCount(ALL_CATEGORIES).build();
        boolean sent = NetworkExecutor.execute(CATEGORY_CALL, request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                ListResponse answer = (ListResponse) result.data;
                List<CategoryInfo> categories = answer.getCategoryList();
                if (categories.isEmpty()) {
                    view.setState(EmptyViewBuilder.STATE_EMPTY);
                    // An empty list reports success with null rows, after the view switches to its
                    // empty state.
                    callback.onSuccess(null);
                    return;
                }
                List<GameItem> rows = new ArrayList<>();
                // A header row comes first, so category i sits at row i + 1, while CategoryData
                // still gets i.
                rows.add(new CategoryTopData());
                for (int i = 0; i < categories.size(); i++) {
                    // Copied into a local because the loop index cannot be captured by the click
                    // lambda; each row keeps its own id.
                    long id = categories.get(i).getId();
                    rows.add(new CategoryData(categories.get(i), i,
                            v -> EventBus.getDefault().post(new DiscoverJumpEvent(id, false))));
                }
                callback.onSuccess(rows);
                // The view gets its own copy of the categories, after the rows have gone to the
                // callback.
                view.showCategories(new ArrayList<>(categories));
            }

            @Override
            public void onFailure(NetResult result) {
                view.setState(EmptyViewBuilder.STATE_ERROR);
                callback.onError();
            }
        }, view.getPageHost()));
        if (!sent) {
            // An unsent call gives the no-network state and onNetError, unlike the error state and
            // onError of a failed answer.
            view.setState(EmptyViewBuilder.STATE_NO_NET);
            callback.onNetError();
        }
        return sent;
    }

    @Override
    public boolean loadList(int type, long categoryId, int page, int pageSize, LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return false;
        }
        // Pages count from 0: page 2 with pageSize 20 asks from start 40.
        int start = page * pageSize;
        ListRequest request = ListRequest.newBuilder().setCategoryId(categoryId).setStart(start).setCount(pageSize)
                .build();
        boolean sent = NetworkExecutor.execute(GAME_CALL, request, new HelpRequest(new NetCallback() {
            @Override
            public void onSuccess(NetResult result) {
                List<SoftData> games = ((ListResponse) result.data).getSoftDataList();
                List<GameItem> rows = new ArrayList<>();
                for (int i = 0; i < games.size(); i++) {
                    // Ranks run on across pages: with start 40, the first game is ranked 41.
                    rows.add(new FindGameItemData(games.get(i), start + i + 1));
                }
                callback.onSuccess(rows);
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onError();
            }
        }, view.getPageHost()));
        if (!sent) {
            callback.onNetError();
        }
        return sent;
    }
}

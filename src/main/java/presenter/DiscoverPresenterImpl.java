/*
 * Hands the attached view's scroll target to FeedRows as the request host and asks for the non-BT
 * feed. With no view attached it sends nothing and returns false; otherwise it returns whether the
 * call was sent.
 */
package presenter;

import config.AppConfig;
import discover.DiscoverView;
import discover.Presenter;
import entity.GameItem;
import loader.LoadDataCallback;

/** Loads the recommended feed of the app's channel over "discoverFeed". */
public class DiscoverPresenterImpl implements Presenter {
    private DiscoverView view;

    @Override
    public void attachView(DiscoverView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public boolean loadData(LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return false;
        }
        return FeedRows.load(AppConfig.channel.getChannelId(), view.getScrollTarget(), false, callback);
    }
}

/*
 * Holds the attached view and passes the BT channel's id, the view and true to FeedRows.load,
 * returning its result. Before attach or after release it sends nothing and returns false.
 */
package kd;

import entity.GameItem;
import f.AppChannel;
import fd.DiscoverBtPresenter;
import fd.DiscoverBtView;
import loader.LoadDataCallback;

/** Loads the BT channel's feed over "discoverFeed". */
public class DiscoverBtPresenterImpl implements DiscoverBtPresenter {
    private DiscoverBtView view;

    @Override
    public void attach(DiscoverBtView view) {
        this.view = view;
    }

    @Override
    public boolean loadData(LoadDataCallback<GameItem> callback) {
        if (view == null) {
            return false;
        }
        return presenter.FeedRows.load(AppChannel.PI_LiuLiu_BT.getChannelId(), view, true, callback);
    }

    @Override
    public void release() {
        view = null;
    }
}

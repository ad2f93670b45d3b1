package contract;

import entity.GameItem;
import loader.LoadDataCallback;

/** Loads what recycling one of the user's accounts gives. */
public interface RecyclePresenter {
    void attachView(RecycleView view);

    /** Answers through the view's onDataLoaded, or fails callback. */
    void requestAccountDetail(long appId, String gameUin, LoadDataCallback<GameItem> callback);
}

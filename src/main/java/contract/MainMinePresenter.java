package contract;

/** Loads the "mine" tab's user figures. */
public interface MainMinePresenter {
    void attachView(MainMineView view);

    /** False when it was not asked for (no network). */
    boolean requestUserInfo();
}

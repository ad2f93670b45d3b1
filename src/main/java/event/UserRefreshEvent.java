package event;

/** Posted when the user's account changed on the server; needRefresh: pages should read it again. */
public class UserRefreshEvent {
    private boolean needRefresh;

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}

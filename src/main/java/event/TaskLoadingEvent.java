package event;

/** Posted while a try-play task's operation is on its way (loading) and when it is over. */
public class TaskLoadingEvent {
    private boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}

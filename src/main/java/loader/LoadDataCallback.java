package loader;

import java.util.List;

import z2.EmptyViewBuilder;

/** The answer to a page request: its rows, or the failure. */
public interface LoadDataCallback<T> {
    /** The page's rows; null or empty when there are none. */
    void onSuccess(List<T> list);

    /**
     * The page could not be had. code is the state the list's status view shows when it has no
     * rows: EmptyViewBuilder.STATE_NO_NET, else the load failed.
     */
    void onError(int code, String message);

    default void onError() {
        onError(EmptyViewBuilder.STATE_ERROR, "");
    }

    /** The page could not be had, with only the state code. */
    default void onError(int code) {
        onError(code, "");
    }

    /** The page has no rows. */
    default void onEmpty() {
        onSuccess(null);
    }

    /** The request could not be sent. */
    default void onNetError() {
        onError(EmptyViewBuilder.STATE_NO_NET, "");
    }

    /** No rows, only a state for the status view: empty (no page), else a failure. */
    default void onStatus(int state) {
        if (state == EmptyViewBuilder.STATE_EMPTY || state == EmptyViewBuilder.STATE_NO_DATA) {
            onSuccess(null);
        } else {
            onError(state, "");
        }
    }
}

package share;

/**
 * Hears what became of a share. Callers override the one name they use: onShareEvent hands the
 * event to onShareResult, which hands it to onShareFinished.
 */
public interface ShareCallback {
    default void onShareEvent(ShareEvent event) {
        onShareResult(event);
    }

    default void onShareResult(ShareEvent event) {
        onShareFinished(event);
    }

    default void onShareFinished(ShareEvent event) {
    }
}

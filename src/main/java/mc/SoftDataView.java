package mc;

/** A part of the game detail page that follows the page's life: resume, stop, back and close. */
public interface SoftDataView extends HostedView {
    default void onResume() {
    }

    default void onStop() {
    }

    /** True when the part used the back press (e.g. a full-screen video going back). */
    default boolean onBackPressed() {
        return false;
    }

    /** The page offers each back press to its parts first. */
    default boolean handleBackPressed() {
        return onBackPressed();
    }

    /** The page is closing: the part lets go of what it holds (players, listeners). */
    default void release() {
        onStop();
    }
}

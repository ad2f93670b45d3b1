package detail;

import mc.MainContentView;

/** The game detail page's bottom bar with the download button. */
public interface BottomDownloadView extends MainContentView {
    /** Acts as a tap on the download button. */
    void clickDownloadBar();

    @Override
    default void load() {
        clickDownloadBar();
    }
}

package mc;

/** The game detail page's bottom part, which acts for the game (download, reserve). */
public interface MainContentView extends HostedView {
    /** Starts what the part's main button starts (the download). */
    void load();
}

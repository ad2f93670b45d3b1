package discover;

import java.util.ArrayList;

import g.PageHost;
import gamelist.GameInfo;

/** The recommended feed's page. */
public interface DiscoverView {
    /** New games for the feed's first game group (type 1). */
    void refreshGameList(ArrayList<GameInfo> gameList);

    /** The page whose life bounds the feed's calls. */
    PageHost getScrollTarget();
}

package fd;

import g.PageHost;

/** The BT channel's feed page. */
public interface DiscoverBtView extends PageHost {
    /** Asks for the feed again after a failure of the given kind. */
    void onRetry(int type);
}

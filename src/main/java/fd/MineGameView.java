package fd;

import g.PageHost;

/** A "mine" game list page. */
public interface MineGameView {
    /** The page whose life bounds the list's calls. */
    PageHost getCallback();
}

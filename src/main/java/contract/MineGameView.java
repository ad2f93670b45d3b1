package contract;

import g.PageHost;

/** A "mine" game list page that names its page host getPageHost. */
public interface MineGameView extends fd.MineGameView {
    PageHost getPageHost();

    @Override
    default PageHost getCallback() {
        return getPageHost();
    }
}

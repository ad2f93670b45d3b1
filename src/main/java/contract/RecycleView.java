package contract;

import g.PageHost;
import proto.AccountDetailSuccess;

/** Recycling one account: what it gives. */
public interface RecycleView {
    PageHost getPages();

    /** The account's recycle detail; the view builds its rows and hands them to the pending page. */
    void onDataLoaded(AccountDetailSuccess detail);
}

package contract;

import g.PageHost;

/** Choosing an account to sell. */
public interface SaleAccountView {
    PageHost getPageHost();

    /** First time here with accounts to sell: show how to sell one. */
    void initGuide();
}

package contract;

import g.PageHost;

/** An income record tab. */
public interface IncomeView {
    PageHost getPageContext();
}

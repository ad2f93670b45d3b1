package contract;

import g.PageHost;

/** A bill tab: the page answers go to and the text shown when it has no rows. */
public interface BillRecordView {
    PageHost getPageHost();

    String getEmptyText();
}

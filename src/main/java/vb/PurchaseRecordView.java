package vb;

import g.PageHost;

/** The purchase records tab: reloads when an order changed. */
public interface PurchaseRecordView {
    PageHost getPageView();

    void refreshList();
}

package vb;

import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;

import g.PageHost;

/** The recycle records screen: its rows' redeem button, and the two rounds of redeeming. */
public interface RecycleRecordView {
    PageHost getPages();

    HolderRecycleRecordItem.RecycleCallback createRecycleCallback();

    /** What redeeming the record would take: type 0/1 confirm with the message, 2 the balance is short. */
    void onRedeemResult(long recordId, int type, String message);

    void onRedeemSuccess();

    void onRedeemError(String message);

    void onRedeemFinished();
}

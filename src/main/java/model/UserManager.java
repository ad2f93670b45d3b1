/*
 * Pairs one recycle log with the callback of its row; both setters return the object, so it builds
 * in one chained expression.
 */
package model;

import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem;
import entity.GameItem;
import proto.RecycleLogItem;

/** A recycle record row (view type 3001): the record and what its redeem button calls. */
public class UserManager extends GameItem {
    public static final int VIEW_TYPE = 3001;

    /**
     * Both fields are null until their setters run; nothing here checks them.
     */
    private RecycleLogItem recycleLogItem;
    private HolderRecycleRecordItem.RecycleCallback callback;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public RecycleLogItem getRecycleLogItem() {
        return recycleLogItem;
    }

    public UserManager setRecycleLogItem(RecycleLogItem recycleLogItem) {
        this.recycleLogItem = recycleLogItem;
        return this;
    }

    public HolderRecycleRecordItem.RecycleCallback getCallback() {
        return callback;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public UserManager setCallback(HolderRecycleRecordItem.RecycleCallback callback) {
        this.callback = callback;
        return this;
    }
}

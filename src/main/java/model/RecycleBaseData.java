package model;

import com.ll.llgame.module.exchange.view.widget.holder.RecycleBaseInfoHolder;
import entity.GameItem;
import proto.RecycleAccount;
import proto.SellAccountInfo;
import proto.SoftData;

/**
 * The account row of a recycle detail (view type 2001): the game, the account (its game uin
 * record, read by the holder as gameItem), what it recycles for, whether it must go on
 * consignment, and who is told when the user recycles it.
 */
public class RecycleBaseData extends GameItem {
    public static final int VIEW_TYPE = 2001;

    private SoftData softData;
    private SellAccountInfo gameUinInfo;
    private RecycleAccount accountInfo;
    private boolean consignment;
    private RecycleBaseInfoHolder.ConsignmentListener consignmentListener;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    /** The account, as the holder reads it. */
    public SellAccountInfo getGameItem() {
        return gameUinInfo;
    }

    public void setGameUinInfo(SellAccountInfo gameUinInfo) {
        this.gameUinInfo = gameUinInfo;
    }

    public RecycleAccount getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(RecycleAccount accountInfo) {
        this.accountInfo = accountInfo;
    }

    public boolean isConsignment() {
        return consignment;
    }

    public void setConsignment(boolean consignment) {
        this.consignment = consignment;
    }

    public RecycleBaseInfoHolder.ConsignmentListener getConsignmentListener() {
        return consignmentListener;
    }

    public void setConsignmentListener(RecycleBaseInfoHolder.ConsignmentListener consignmentListener) {
        this.consignmentListener = consignmentListener;
    }
}

package model;

import java.util.List;

import entity.GameItem;
import proto.SoftData;

/** A game's sellable accounts, shown inline (view type 3): the game, how many, their recharge total (yuan). */
public class AccountSaleChildData extends GameItem {
    public static final int VIEW_TYPE = 3;

    public SoftData mSoftData;
    public int count;
    public double price;
    public double totalPrice;
    public List<AccountItem> accounts;

    public AccountSaleChildData(SoftData softData, List<AccountItem> accounts) {
        this.mSoftData = softData;
        this.accounts = accounts;
        this.count = accounts.size();
        for (AccountItem account : accounts) {
            price += account.sellAccountInfo().getConsumeAmount();
        }
        this.totalPrice = price;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

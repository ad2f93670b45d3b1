/*
 * Holds one game's row in an expandable account list: the game, the account count, a price and a
 * total price, all fixed when the row is made, plus the accounts shown beneath it. Accounts are
 * added after construction through addSubItem, and the expanded flag is only stored here.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.IExpandable;

import entity.GameItem;
import proto.SoftData;

/** A game with sellable accounts (view type 0): expanding it shows its accounts (the sub-items). */
public class AccountGroupItem<T> extends GameItem implements IExpandable<T> {
    public static final int VIEW_TYPE = 0;

    private final SoftData softData;
    private final int count;
    private final double price;
    private final double totalPrice;
    /**
     * getSubItems hands out this list itself, so whatever changes that list changes the group's
     * children.
     */
    private final List<T> subItems = new ArrayList<>();
    private boolean expanded;

    public AccountGroupItem(SoftData softData, int count, double price, double totalPrice) {
        this.softData = softData;
        this.count = count;
        this.price = price;
        this.totalPrice = totalPrice;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public int getCount() {
        return count;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    /**
     * Returns this item, so several accounts can be added in one chained call.
     */
    public AccountGroupItem<T> addSubItem(T item) {
        subItems.add(item);
        return this;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return subItems;
    }
}

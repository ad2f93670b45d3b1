/*
 * Holds an unchangeable record row whose view type is decided by the subclass that builds it.
 */
package model;

import entity.GameItem;

/** A row of the income page's records: its icon, title, time (seconds) and money (yuan). */
public class MoneyRecordItem extends GameItem {
    private final String icon;
    private final String title;
    private final long time;
    private final double money;
    private final int viewType;

    /**
     * This constructor is package-private, so only classes in this package create these rows;
     * IncomeRecordItem passes 8801, which getViewType then reports.
     */
    MoneyRecordItem(String icon, String title, long time, double money, int viewType) {
        this.icon = icon;
        this.title = title;
        this.time = time;
        this.money = money;
        this.viewType = viewType;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public double getMoney() {
        return money;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}

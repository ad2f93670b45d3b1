package model;

import android.view.View;

import entity.GameItem;

/** A member in the @-picker (or "all members"): name, avatar, an optional badge, and the tap. */
public class AitAccountItem extends GameItem {
    public static final int TYPE = 2000;

    private String name = "";
    private String account = "";
    private String iconUrl = "";
    private View.OnClickListener clickListener;
    private boolean all;

    @Override
    public int getViewType() {
        return TYPE;
    }

    public String getName() {
        return name;
    }

    public void setNickName(String name) {
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /** A badge after the name; -1: none (members carry none). */
    public int getIconRes() {
        return -1;
    }

    /** The "all members" row, offered to the group's owner and managers. */
    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

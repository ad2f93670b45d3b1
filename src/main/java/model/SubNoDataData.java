package model;

import entity.GameItem;

/** A list's "nothing here" row: its text and its top margin in dp. */
public class SubNoDataData extends GameItem {
    private String text = "";
    private int topMargin;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}

package model;

import entity.GameItem;

/**
 * A module title of the game detail and its dialogs: the title, the entrances beside it, margins in
 * pixels (0: the default) and a background colour (0: unchanged).
 */
public class GameDetailTitleData extends GameItem {
    private String title = "";
    private String leftEntrance = "";
    private String rightEntrance = "";
    private int topMargin;
    private int bottomMargin;
    private int backgroundColor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftEntrance() {
        return leftEntrance;
    }

    public void setLeftEntrance(String leftEntrance) {
        this.leftEntrance = leftEntrance;
    }

    public String getRightEntrance() {
        return rightEntrance;
    }

    public void setRightEntrance(String rightEntrance) {
        this.rightEntrance = rightEntrance;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}

package oc;

import java.util.ArrayList;

import entity.GameItem;
import proto.GiftInfo;

/**
 * A section of the gift detail (view type 3001): a title over either a text, shown open in a card
 * when expanded, or the gifts of the group as rows with the stock left.
 */
public class HolderGiftDetailTitleDescData extends GameItem {
    public static final int VIEW_TYPE = 3001;

    private String contentTitle = "";
    private String content = "";
    private boolean expanded;
    private ArrayList<GiftInfo> rebateList;

    public String getContentTitle() {
        return contentTitle;
    }

    public void setTitle(String title) {
        contentTitle = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The text is shown open, in the card. */
    public boolean isCard() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public ArrayList<GiftInfo> getRebateList() {
        return rebateList;
    }

    public ArrayList<GiftInfo> getItems() {
        return rebateList;
    }

    public void setItems(ArrayList<GiftInfo> items) {
        rebateList = items;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

package model;

import entity.GameItem;

/** A group chat the goods can be shared into (view type 2000): the goods with the chat filled in. */
public class ShareGroupChatItemData extends GameItem {
    public static final int VIEW_TYPE = 2000;

    private ShareGroupChatParams params;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public ShareGroupChatParams getParams() {
        return params;
    }

    public ShareGroupChatItemData setParams(ShareGroupChatParams params) {
        this.params = params;
        return this;
    }
}

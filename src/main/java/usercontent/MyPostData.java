package usercontent;

import entity.GameItem;
import proto.PostItemInfo;

/** A row of the user's posts (view type 9). */
public class MyPostData extends GameItem {
    private final PostItemInfo postItem;

    public MyPostData(PostItemInfo postItem) {
        this.postItem = postItem;
    }

    public PostItemInfo getPostItem() {
        return postItem;
    }

    @Override
    public int getViewType() {
        return 9;
    }
}

package usercontent;

import entity.GameItem;
import proto.NetworkRequests;

/** A row of the user's game reviews (view type 2); remembers whether its text was expanded. */
public class CommentMsgData extends GameItem {
    private final NetworkRequests comment;
    private boolean expanded;

    public CommentMsgData(NetworkRequests comment) {
        this.comment = comment;
    }

    public NetworkRequests getComment() {
        return comment;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}

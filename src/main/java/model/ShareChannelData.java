/*
 * Holds what the share channels row is laid out and wired with; both setters return the row, so
 * they chain after construction.
 */
package model;

import com.ll.llgame.view.widget.share.ShareChannelLayout;

import entity.GameItem;

/** The goods detail's share channels row (view type 108): its margins in px and who is told of a picked channel. */
public class ShareChannelData extends GameItem {
    public static final int VIEW_TYPE = 108;

    /**
     * All four margins stay 0 until setMargins is called.
     */
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;
    /**
     * Null until setChannelClick is called.
     */
    private ShareChannelLayout.ShareChannelClickListener channelClick;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * Takes left, top, right, bottom in that order, as Android's setMargins does, and returns this
     * for chaining; each call overwrites all four.
     */
    public ShareChannelData setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
        return this;
    }

    public ShareChannelLayout.ShareChannelClickListener getChannelClick() {
        return channelClick;
    }

    public ShareChannelData setChannelClick(ShareChannelLayout.ShareChannelClickListener channelClick) {
        this.channelClick = channelClick;
        return this;
    }
}

/*
 * Describes a list title row built by a constructor and chained setters, each returning this;
 * fields left unset keep -1, an empty string or 16f.
 */
package model;

import android.view.View;

import entity.GameItem;

/** A list's title row (view type 20001): a text or image title, and a "more" link when it has one. */
public class TitleData extends GameItem {
    public static final int VIEW_TYPE = 20001;

    /**
     * Empty strings rather than null, so readers need no null check unless the constructor is
     * given null.
     */
    private String title = "";
    private String titleImageUrl = "";
    private String moreText = "";
    private View.OnClickListener moreClickListener;
    /** -1: the default background. */
    private int backgroundResId = -1;
    /** -1: the default colour. */
    private int moreTextColor = -1;
    /**
     * No setter exists for this, titleImageUrl or moreTextColor, so they always keep their initial
     * values.
     */
    private float titleTextSize = 16f;
    /** -1: the default margin. */
    private int topMargin = -1;
    /**
     * The other three margins share the -1 default; setMargins sets all four at once.
     */
    private int bottomMargin = -1;
    private int leftMargin = -1;
    private int rightMargin = -1;

    public TitleData(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    /**
     * A null listener hides the link, since isShowMore checks only the listener; the text alone
     * does not show it.
     */
    public TitleData setMore(String text, View.OnClickListener listener) {
        moreText = text;
        moreClickListener = listener;
        return this;
    }

    public TitleData setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        return this;
    }

    /**
     * Arguments run left, top, right, bottom, although the fields are declared top first.
     */
    public TitleData setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
        return this;
    }

    /**
     * Example: setMore("More", null) leaves this false even though the text is set.
     */
    public boolean isShowMore() {
        return moreClickListener != null;
    }

    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getMoreTextColor() {
        return moreTextColor;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public String getMoreText() {
        return moreText;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }
}

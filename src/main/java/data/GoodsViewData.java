/*
 * Holds one adapter row's values; each setter returns the same object, so a row is filled in one
 * chained expression, and none of them checks its value.
 */
package data;

import entity.GameItem;
import proto.GoodsItem;

/**
 * One goods row (view type 4001): the goods, the page it shows on, whether it shows the
 * favourite button (show type 2) and its margins in px.
 */
public class GoodsViewData extends GameItem {
    public static final int VIEW_TYPE = 4001;

    private GoodsItem goods;
    /**
     * Starts empty rather than null, so the getter returns non-null until a null is set.
     */
    private String pageName = "";
    /**
     * Defaults to 0, as do the margins until setMargins is called.
     */
    private int showType;
    private int leftMargin;
    private int rightMargin;
    private int topMargin;
    private int bottomMargin;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public GoodsItem getGoods() {
        return goods;
    }

    public GoodsViewData setGoods(GoodsItem goods) {
        this.goods = goods;
        return this;
    }

    public String getPageName() {
        return pageName;
    }

    public GoodsViewData setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public int getShowType() {
        return showType;
    }

    public GoodsViewData setShowType(int showType) {
        this.showType = showType;
        return this;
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
     * The arguments run left, top, right, bottom: setMargins(8, 0, 8, 16) gives 8 at the sides, 0
     * at the top and 16 at the bottom.
     */
    public GoodsViewData setMargins(int left, int top, int right, int bottom) {
        leftMargin = left;
        topMargin = top;
        rightMargin = right;
        bottomMargin = bottom;
        return this;
    }
}

package xb;

import proto.GoodsItem;

/** An entry of the official picks strip: a goods item (holder type 11001) or the "more" entry (11002). */
public class ExchangeOfficialItem {
    private GoodsItem goodsItem;
    private int holderType;

    public GoodsItem getGameItem() {
        return goodsItem;
    }

    public ExchangeOfficialItem setGoodsItem(GoodsItem goodsItem) {
        this.goodsItem = goodsItem;
        return this;
    }

    public int getViewType() {
        return holderType;
    }

    public ExchangeOfficialItem setHolderType(int holderType) {
        this.holderType = holderType;
        return this;
    }
}

package model;

import entity.GameItem;
import proto.GiftInfo;

/** A row of the user's claimed gifts: the gift with the user's claim first in its list. */
public class MyGiftGotData extends GameItem {
    private final GiftInfo giftInfo;

    public MyGiftGotData(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    @Override
    public int getViewType() {
        return 5001;
    }
}

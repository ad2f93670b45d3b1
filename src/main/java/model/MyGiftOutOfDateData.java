package model;

import entity.GameItem;
import proto.GiftInfo;

/** A row of the user's expired gifts: the gift with the user's claim first in its list. */
public class MyGiftOutOfDateData extends GameItem {
    private final GiftInfo giftInfo;

    public MyGiftOutOfDateData(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    @Override
    public int getViewType() {
        return 5002;
    }
}

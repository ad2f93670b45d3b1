package com.ll.llgame.module.pay.api;

import android.app.Activity;

/** One payment asked of the pay flow: the screen it runs in and the item paid for (prices in yuan). */
public class GPSDKGamePayment {
    public Activity mCurrentActivity;
    public int mItemCount;
    public String mItemId;
    public String mItemName;
    public float mItemOrigPrice;
    public float mItemPrice;
    public String mPaymentDes;
    public String mReserved;
    public String mSerialNumber;
}

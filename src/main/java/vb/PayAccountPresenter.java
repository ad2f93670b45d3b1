package vb;

import java.util.List;

import entity.GameItem;
import loader.LoadDataCallback;
import proto.BuyItem;

/** Paying for an order: its rows, paying with the chosen channels, and asking whether it was paid. */
public interface PayAccountPresenter {
    void attachView(PayAccountView view);

    /** The goods (101), the pay methods with the deadline and balance (201) and the tips (202). */
    void loadPayOrderItems(LoadDataCallback<GameItem> callback, BuyItem buyItem);

    /** channelIds: 0 for the balance, and/or one payment channel. */
    void payWithChannels(List<Integer> channelIds, long itemId);

    void checkPayResult(long itemId);
}

package qe;

import re.RechargeItemInfo;

/** What the recharge row asks of its presenter. */
public interface RechargeActions {
    void bind(RechargeItemInfo info);

    /** Asks for a discount on the game (shown when it has none). */
    void upload();

    /** Buys the typed amount of the game's recharge at its discount. */
    void recharge(String amountText);
}

/*
 * A plain holder for an account picked for sale, filled through setters. The fields start as 0 and
 * null, so a reader gets those values for any setter that was not called.
 */
package event;

import proto.SellAccountInfo;
import proto.SoftData;

/** The user picked an account to sell: its game and the account. */
public class SellAccountEvent {
    private long accountId;
    private SoftData softData;
    private SellAccountInfo sellAccountInfo;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    public SellAccountInfo getSellAccountInfo() {
        return sellAccountInfo;
    }

    public void setSellAccountInfo(SellAccountInfo sellAccountInfo) {
        this.sellAccountInfo = sellAccountInfo;
    }
}

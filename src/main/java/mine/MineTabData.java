package mine;

import proto.MineInfoResponse;
import proto.MonthCard;

/** The "mine" tab header's figures: counters, balance, month card and member level. */
public class MineTabData {
    public MonthCard monthCard = MonthCard.getDefaultInstance();
    public int memberLevel;
    public String memberLevelName = "";
    /** Whether the figures came from the server; until then the header shows none. */
    public boolean isValid;
    public int voucherCount;
    public int giftCount;
    public float balance;

    public MineTabData() {
    }

    public MineTabData(MineInfoResponse info) {
        monthCard = info.getMonthCard();
        memberLevel = info.getMemberLevel();
        memberLevelName = info.getMemberLevelName();
        voucherCount = info.getVoucherCount();
        giftCount = info.getGiftCount();
        balance = info.getBalance();
        isValid = true;
    }
}

package model;

import java.util.Locale;

import proto.IncomeDetailData;

/**
 * The income detail overlay's data: the order behind an income record, filled by the record's
 * row, and read by the overlay (account, original price, deductions, real charge, share).
 */
public class IncomeDetail {
    private String orderNo = "";
    private String gameName = "";
    private String productName = "";
    private long time;
    private double payMoney;
    private float discount;
    private double realPayMoney;
    private double couponMoney;
    private double voucherMoney;
    private int payChannel;
    private int payType;
    private String accountName = "";
    private double money;
    private int discountType;
    private int platform;
    private double welfare;
    private double credit;
    private float percentage;

    public IncomeDetail setOrderNo(String orderNo) { this.orderNo = orderNo; return this; }
    public IncomeDetail setGameName(String gameName) { this.gameName = gameName; return this; }
    public IncomeDetail setProductName(String productName) { this.productName = productName; return this; }
    public IncomeDetail setTime(long time) { this.time = time; return this; }
    public IncomeDetail setPayMoney(double payMoney) { this.payMoney = payMoney; return this; }
    /** The first-charge discount rate (0.8 = 20% off). */
    public IncomeDetail setDiscount(float discount) { this.discount = discount; return this; }
    public IncomeDetail setRealPayMoney(double realPayMoney) { this.realPayMoney = realPayMoney; return this; }
    /** The full-reduction (满减) deduction. */
    public IncomeDetail setCouponMoney(double couponMoney) { this.couponMoney = couponMoney; return this; }
    public IncomeDetail setVoucherMoney(double voucherMoney) { this.voucherMoney = voucherMoney; return this; }
    public IncomeDetail setPayChannel(int payChannel) { this.payChannel = payChannel; return this; }
    public IncomeDetail setPayType(int payType) { this.payType = payType; return this; }
    public IncomeDetail setAccountName(String accountName) { this.accountName = accountName; return this; }
    public IncomeDetail setMoney(double money) { this.money = money; return this; }
    public IncomeDetail setDiscountType(int discountType) { this.discountType = discountType; return this; }

    /** The rest of the record's detail: the platform, welfare and credit deductions and the share. */
    public IncomeDetail setExtra(IncomeDetailData data) {
        platform = data.getPlatform();
        welfare = data.getOrderInfo().getWelfareMoney();
        credit = data.getOrderInfo().getCreditMoney();
        percentage = data.getOrderInfo().getPercentage();
        return this;
    }

    public String getOrderNo() { return orderNo; }
    public String getGameName() { return gameName; }
    public String getProductName() { return productName; }
    public long getTime() { return time; }
    public int getPayChannel() { return payChannel; }
    public int getPayType() { return payType; }
    public int getPlatform() { return platform; }
    /** The paying player's account. */
    public String getAccount() { return accountName; }
    public double getOriginPrice() { return payMoney; }
    public float getFirstDiscount() { return discount; }
    public double getVoucher() { return voucherMoney; }
    /** The full-reduction deduction, shown as 满减抵扣. */
    public double getDiscount() { return couponMoney; }
    public double getWelfare() { return welfare; }
    public double getCredit() { return credit; }
    public double getRealCharge() { return realPayMoney; }
    /** The share of the real charge that is income, as a percentage text. */
    public String getPercentage() {
        return String.format(Locale.ROOT, "%s%%", new java.math.BigDecimal(Float.toString(percentage * 100)).stripTrailingZeros().toPlainString());
    }
    public double getTotalMoney() { return money; }
    public int getDiscountType() { return discountType; }
}

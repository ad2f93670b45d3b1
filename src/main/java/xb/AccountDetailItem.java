/*
 * Holds the values of one account row in fields set through chained setters. Each setter returns
 * the row, so a builder such as GoodsDetailRows.information can fill it in one expression; the
 * getters only hand the values back.
 */
package xb;

import entity.GameItem;
import proto.SellAccountInfo;
import proto.SoftData;

/** The account row of the goods detail, the order and the payment (view type 101): its game, server, recharge (yuan), the account, the second password once bought, the price in fen, and the goods id that a counter-offer names (gameId). */
public class AccountDetailItem extends GameItem {
    /**
     * The value getViewType reports. The other goods detail rows use 102, 103 and 104, so each
     * kind of row keeps a number of its own.
     */
    public static final int VIEW_TYPE = 101;

    private SoftData softData;
    /**
     * Starts as "", so a row built without a server name reads empty text rather than null.
     */
    private String serviceName = "";
    /**
     * In yuan, as a double. GoodsDetailRows copies it from the account's consume amount.
     */
    private double consumeAmount;
    /**
     * Starts false. GoodsDetailRows.information does not set it, so rows built there report false.
     */
    private boolean canCounterOffer;
    private SellAccountInfo sellAccountInfo;
    /**
     * Kept apart from the password text. GoodsDetailRows sets it true exactly when the password it
     * copies is non-empty.
     */
    private boolean hasSecondaryPassword;
    /**
     * Starts as "", matching hasSecondaryPassword being false for a row that was never given a
     * password.
     */
    private String secondaryPassword = "";
    /**
     * In fen, copied unchanged from the goods price.
     */
    private long price;
    /**
     * GoodsDetailRows sets this when the goods has at least one picture, the same test that adds
     * the screenshots row.
     */
    private boolean showImage;
    /**
     * Holds the goods id that GoodsDetailRows copies from goods.getId(), not the id of a game.
     */
    private long gameId;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public AccountDetailItem setSoftData(SoftData softData) {
        this.softData = softData;
        return this;
    }

    public String getServiceName() {
        return serviceName;
    }

    public AccountDetailItem setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public double getConsumeAmount() {
        return consumeAmount;
    }

    public AccountDetailItem setConsumeAmount(double consumeAmount) {
        this.consumeAmount = consumeAmount;
        return this;
    }

    public boolean getCanCounterOffer() {
        return canCounterOffer;
    }

    public AccountDetailItem setCanCounterOffer(boolean canCounterOffer) {
        this.canCounterOffer = canCounterOffer;
        return this;
    }

    public SellAccountInfo getSellAccountInfo() {
        return sellAccountInfo;
    }

    public AccountDetailItem setSellAccountInfo(SellAccountInfo sellAccountInfo) {
        this.sellAccountInfo = sellAccountInfo;
        return this;
    }

    public boolean getHasSecondaryPassword() {
        return hasSecondaryPassword;
    }

    public AccountDetailItem setHasSecondaryPassword(boolean hasSecondaryPassword) {
        this.hasSecondaryPassword = hasSecondaryPassword;
        return this;
    }

    public String getSecondaryPassword() {
        return secondaryPassword;
    }

    public AccountDetailItem setSecondaryPassword(String secondaryPassword) {
        this.secondaryPassword = secondaryPassword;
        return this;
    }

    public long getPrice() {
        return price;
    }

    public AccountDetailItem setPrice(long price) {
        this.price = price;
        return this;
    }

    public boolean getShowImage() {
        return showImage;
    }

    public AccountDetailItem setShowImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public long getGameId() {
        return gameId;
    }

    public AccountDetailItem setGameId(long gameId) {
        this.gameId = gameId;
        return this;
    }
}

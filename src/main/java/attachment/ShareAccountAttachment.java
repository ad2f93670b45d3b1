/*
 * Holds the fields of a shared game-account card and moves them to and from its JSON data.
 * packData writes each field under a short key, and parseData reads the same keys back, so a card
 * that is packed and then parsed keeps its values. Amounts are held in fen, and the yuan getters
 * and setters used by the share popup divide or multiply by 100. String setters turn null into an
 * empty string, and optString does the same for a missing key.
 */
package attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A game account for sale shared into the chat: the game, what was spent on it, its price. */
public class ShareAccountAttachment extends CustomAttachment {
    private long accountId;
    private String iconUrl = "";
    private String gameName = "";
    private double consumeMoney;
    private double priceMoney;
    private String shareTitle = "";
    private String extraMessage = "";
    /** 101 iOS, 102 Android. */
    private int platform;
    private int type;

    public ShareAccountAttachment() {
        super(TYPE_SHARE_ACCOUNT);
    }

    public long getAccountId() {
        return accountId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGameName() {
        return gameName;
    }

    public double getConsumeMoney() {
        return consumeMoney;
    }

    public double getPriceMoney() {
        return priceMoney;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public int getPlatform() {
        return platform;
    }

    // The share popup fills the card under its own names: prices in yuan (the card keeps them in
    // fen), the goods' title as the card's title and the user's note as its extra message.

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getAccountIcon() {
        return iconUrl;
    }

    public void setAccountIcon(String accountIcon) {
        // The icon shares its field with iconUrl, so it is sent under "icon".
        this.iconUrl = accountIcon == null ? "" : accountIcon;
    }

    public String getAccountName() {
        return shareTitle;
    }

    public void setAccountName(String accountName) {
        // The account name is the same field as shareTitle, so it goes out under "title".
        this.shareTitle = accountName == null ? "" : accountName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName == null ? "" : gameName;
    }

    /** What is shared: 1 a game account. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getReducePrice() {
        // Turns fen back into yuan: 999 fen gives 9.99.
        return priceMoney / 100;
    }

    public void setReducePrice(double yuan) {
        // Rounds to whole fen. For example, 9.99 yuan becomes 999, so float noise from the
        // multiplication is dropped.
        this.priceMoney = Math.round(yuan * 100);
    }

    public double getConsumePrice() {
        return consumeMoney / 100;
    }

    public void setConsumePrice(double yuan) {
        this.consumeMoney = Math.round(yuan * 100);
    }

    public String getDesc() {
        return extraMessage;
    }

    public void setDesc(String desc) {
        this.extraMessage = desc == null ? "" : desc;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        // These keys must match the ones parseData reads. The amounts are written in fen, not
        // yuan.
        data.put("accountId", accountId).put("icon", iconUrl).put("gameName", gameName).put("consume", consumeMoney)
                .put("price", priceMoney).put("title", shareTitle).put("extra", extraMessage).put("platform", platform)
                .put("shareType", type);
    }

    @Override
    protected void parseData(JSONObject data) {
        accountId = data.optLong("accountId");
        iconUrl = data.optString("icon");
        gameName = data.optString("gameName");
        // A missing or non-numeric amount reads as 0 fen.
        consumeMoney = data.optDouble("consume", 0);
        priceMoney = data.optDouble("price", 0);
        shareTitle = data.optString("title");
        extraMessage = data.optString("extra");
        // A missing platform or share type reads as 0, which matches neither the 101 nor the 102
        // platform code.
        platform = data.optInt("platform");
        type = data.optInt("shareType");
    }
}

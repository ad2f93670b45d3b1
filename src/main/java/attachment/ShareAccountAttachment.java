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

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("accountId", accountId).put("icon", iconUrl).put("gameName", gameName).put("consume", consumeMoney)
                .put("price", priceMoney).put("title", shareTitle).put("extra", extraMessage).put("platform", platform);
    }

    @Override
    protected void parseData(JSONObject data) {
        accountId = data.optLong("accountId");
        iconUrl = data.optString("icon");
        gameName = data.optString("gameName");
        consumeMoney = data.optDouble("consume", 0);
        priceMoney = data.optDouble("price", 0);
        shareTitle = data.optString("title");
        extraMessage = data.optString("extra");
        platform = data.optInt("platform");
    }
}

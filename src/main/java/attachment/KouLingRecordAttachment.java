/*
 * Records a claimed password red packet as a local chat row. Everything the row needs, including
 * the claim's result, is packed into the JSON, so reopening the row shows the same outcome.
 */
package attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's own note that a password red packet was claimed (a local message): which banner, the
 * password, and the result, which its row opens again.
 */
public class KouLingRecordAttachment extends RedPackage {
    public int bannerId;
    public long amount;
    public String kouLing = "";
    public RedPackageInfo info;
    public String resultText = "";

    public KouLingRecordAttachment() {
        super(TYPE_KOU_LING_RECORD);
    }

    public int getBannerId() {
        return bannerId;
    }

    public String getKouLing() {
        return kouLing;
    }

    public String kouLing() {
        return kouLing;
    }

    /** The row's text: resultText, e.g. "你领取了口令红包". */
    public String content() {
        return resultText;
    }

    /**
     * Overrides the base class's getter and setter so the result lives in the public info field,
     * which packData writes; RedPackage.redPackageInfo() goes through this getter too.
     */
    @Override
    public RedPackageInfo getRedPackageInfo() {
        return info;
    }

    @Override
    public void setRedPackageInfo(RedPackageInfo info) {
        this.info = info;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("bannerId", bannerId).put("amount", amount).put("gameId", gameId).put("groupName", groupName)
                .put("kouLing", kouLing).put("resultText", resultText);
        // Written only when set; parseData hands a missing "info" to fromJson, which gives null
        // back, so an absent result stays null. redPackageId is not written.
        if (info != null) {
            data.put("info", info.toJson());
        }
    }

    @Override
    protected void parseData(JSONObject data) {
        bannerId = data.optInt("bannerId");
        amount = data.optLong("amount");
        gameId = data.optLong("gameId");
        groupName = data.optString("groupName");
        kouLing = data.optString("kouLing");
        resultText = data.optString("resultText");
        info = RedPackageInfo.fromJson(data.optJSONObject("info"));
    }
}

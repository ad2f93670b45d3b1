package h6;

import org.json.JSONException;
import org.json.JSONObject;

import attachment.CustomAttachment;

/** A password red packet was put up in the group: its id and the password that claims it. */
public class CustomKouLingRedPackageAttachment extends CustomAttachment {
    private int redPacketId;
    private String kouLing = "";

    public CustomKouLingRedPackageAttachment() {
        super(TYPE_KOU_LING_RED_PACKAGE);
    }

    public int redPacketId() {
        return redPacketId;
    }

    public String kouLing() {
        return kouLing;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        data.put("id", redPacketId).put("kouLing", kouLing);
    }

    @Override
    protected void parseData(JSONObject data) {
        redPacketId = data.optInt("id");
        kouLing = data.optString("kouLing");
    }
}

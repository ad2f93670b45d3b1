package attachment;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The chat library's own message kinds. Each travels through the IM as JSON: {"type": n, "data":
 * {...}}; CustomAttachParser turns it back into its class by the type.
 */
public abstract class CustomAttachment implements MsgAttachment {
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_OFFICIAL_RED_PACKAGE = 2;
    public static final int TYPE_USER_RED_PACKAGE = 3;
    public static final int TYPE_KOU_LING_RECORD = 4;
    public static final int TYPE_RESERVATION = 5;
    public static final int TYPE_SHARE_ACCOUNT = 6;
    public static final int TYPE_KOU_LING_RED_PACKAGE = 7;

    private final int attachType;

    protected CustomAttachment(int attachType) {
        this.attachType = attachType;
    }

    public int getAttachType() {
        return attachType;
    }

    protected abstract void packData(JSONObject data) throws JSONException;

    protected abstract void parseData(JSONObject data) throws JSONException;

    @Override
    public String toJson() {
        try {
            JSONObject data = new JSONObject();
            packData(data);
            return new JSONObject().put("type", attachType).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

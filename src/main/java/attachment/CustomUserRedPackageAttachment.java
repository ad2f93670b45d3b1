/*
 * Holds a member's red package as it travels in the chat. The sender's name, description and
 * avatar, the wish and the kind go out as JSON through packData and come back through parseData
 * under the same keys. The many getters return the same few fields under several names. uid is set
 * only on the device and is never written to the JSON.
 */
package attachment;

import org.json.JSONException;
import org.json.JSONObject;

/** A red package a member sent from the wallet, with the sender and the sender's wish. */
public class CustomUserRedPackageAttachment extends RedPackage {
    /**
     * Kept only in memory: packData and parseData leave it out, so a parsed message starts with 0
     * until setUid is called.
     */
    private long uid;
    private int redPackageType;
    private String userName = "";
    private String userDesc = "";
    private String headUrl = "";
    private String wishContent = "";

    public CustomUserRedPackageAttachment() {
        super(TYPE_USER_RED_PACKAGE);
    }

    /**
     * The strings are stored as given; gameId, teamId and groupName keep their defaults until
     * their setters run.
     */
    public CustomUserRedPackageAttachment(long redPackageId, int redPackageType, String userName, String userDesc,
                                          String headUrl, String wishContent) {
        this();
        this.redPackageId = redPackageId;
        this.redPackageType = redPackageType;
        this.userName = userName;
        this.userDesc = userDesc;
        this.headUrl = headUrl;
        this.wishContent = wishContent;
    }

    /** The user who opens it. */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /** 1 mystic, 2 luxury, 3 supreme. */
    public int getRedPackageType() {
        return redPackageType;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getWishContent() {
        return wishContent;
    }

    // The sender and the kind, under the names the popups read them by.

    public String nickName() {
        return userName;
    }

    public String getUserNickName() {
        return userName;
    }

    public String getNickName() {
        return userName;
    }

    public String desc() {
        return userDesc;
    }

    public String getDesc() {
        return userDesc;
    }

    public String userIconUrl() {
        return headUrl;
    }

    public String avatarUrl() {
        return headUrl;
    }

    public String getAvatar() {
        return headUrl;
    }

    public String wishContent() {
        return wishContent;
    }

    public int type() {
        return redPackageType;
    }

    @Override
    protected void packData(JSONObject data) throws JSONException {
        // The wish goes under the key "wish", not its field's name; teamId and groupName are not
        // written, so a parsed copy has them empty.
        data.put("id", redPackageId).put("redPackageType", redPackageType).put("userName", userName)
                .put("userDesc", userDesc).put("headUrl", headUrl).put("wish", wishContent).put("gameId", gameId);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is read with opt, so a missing key gives 0 or "" instead of an exception;
        // redPackageId comes back from "id".
        redPackageId = data.optLong("id");
        redPackageType = data.optInt("redPackageType");
        userName = data.optString("userName");
        userDesc = data.optString("userDesc");
        headUrl = data.optString("headUrl");
        wishContent = data.optString("wish");
        gameId = data.optLong("gameId");
    }
}

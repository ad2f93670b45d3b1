package t3;

import org.json.JSONObject;

/**
 * What another app asks for when it asks to sign in with this app's account (AuthActivity's
 * INTENT_KEY_AUTH_PARAMS, decoded): the app's channel id and package name.
 */
public class AuthParams {
    private String channelId = "";
    private String packageName = "";

    public static AuthParams fromJson(JSONObject json) {
        AuthParams params = new AuthParams();
        params.channelId = json.optString("channelId", "");
        params.packageName = json.optString("packageName", "");
        return params;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPackageName() {
        return packageName;
    }
}

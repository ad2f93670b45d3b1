/*
 * Carries a red package's outcome for the user and copies it to and from JSON under the keys
 * status, rewardType, money, tip and reply, so a record attachment can keep the result inside its
 * message.
 */
package attachment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * What the user got from a red package: status 1 opened (2: opened before, shown again), the
 * reward type (0 all taken, 1 voucher, 2 welfare coins, 3 expired, 4 group active value), the
 * amount in hundredths, a tip and the quick replies offered.
 */
public class RedPackageInfo {
    private int redPackageStatus;
    private int redPackageRewardType;
    private long redPackageMoney;
    private String redPackageTip = "";
    private ArrayList<String> redPackageReply = new ArrayList<>();

    public RedPackageInfo() {
    }

    /**
     * A null tip becomes "" and a null reply becomes an empty list; a non-null list is kept
     * itself, so later changes by the caller show through getRedPackageReply.
     */
    public RedPackageInfo(int status, int rewardType, long money, String tip, ArrayList<String> reply) {
        redPackageStatus = status;
        redPackageRewardType = rewardType;
        redPackageMoney = money;
        redPackageTip = tip == null ? "" : tip;
        redPackageReply = reply == null ? new ArrayList<>() : reply;
    }

    public int getRedPackageStatus() {
        return redPackageStatus;
    }

    public void setRedPackageStatus(int redPackageStatus) {
        this.redPackageStatus = redPackageStatus;
    }

    public int getRedPackageRewardType() {
        return redPackageRewardType;
    }

    public long getRedPackageMoney() {
        return redPackageMoney;
    }

    public String getRedPackageTip() {
        return redPackageTip;
    }

    public ArrayList<String> getRedPackageReply() {
        return redPackageReply;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("status", redPackageStatus).put("rewardType", redPackageRewardType)
                .put("money", redPackageMoney).put("tip", redPackageTip).put("reply", new JSONArray(redPackageReply));
    }

    /**
     * A null object gives null, which lets callers pass optJSONObject's result straight in.
     */
    public static RedPackageInfo fromJson(JSONObject o) {
        if (o == null) {
            return null;
        }
        ArrayList<String> reply = new ArrayList<>();
        JSONArray array = o.optJSONArray("reply");
        // The null check sits in the loop guard, so a missing "reply" gives an empty list; e.g.
        // {"status":1,"money":150,"reply":["thanks"]} gives status 1, reward type 0, money 150,
        // tip "" and one reply.
        for (int i = 0; array != null && i < array.length(); i++) {
            reply.add(array.optString(i));
        }
        return new RedPackageInfo(o.optInt("status"), o.optInt("rewardType"), o.optLong("money"), o.optString("tip"), reply);
    }
}

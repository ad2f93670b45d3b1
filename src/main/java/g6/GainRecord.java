package g6;

/** One member's take from a red package: avatar, nickname and what was got ("￥1.20", "+5"). */
public class GainRecord {
    private final String avatar;
    private final String nickName;
    private final String reward;

    public GainRecord(String avatar, String nickName, String reward) {
        this.avatar = avatar;
        this.nickName = nickName;
        this.reward = reward;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReward() {
        return reward;
    }
}

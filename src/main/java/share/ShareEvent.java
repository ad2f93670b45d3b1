package share;

/**
 * How a share ended, posted on the EventBus by the platform's callback screen: the result (1
 * cancelled, 2 succeeded, 3 failed), the channel shared to (1 WeChat moments, 2 WeChat friends, 4 QQ,
 * 5 group chat) and the user who shared.
 */
public class ShareEvent {
    public static final int RESULT_CANCEL = 1;
    public static final int RESULT_SUCCESS = 2;
    public static final int RESULT_FAIL = 3;

    private int result;
    private int channel;
    private String userId = "";

    public ShareEvent setResult(int result) {
        this.result = result;
        return this;
    }

    public ShareEvent setChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public ShareEvent setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
        return this;
    }

    /** The result: 1 cancelled, 2 succeeded, 3 failed. */
    public int getType() {
        return result;
    }

    public int getResult() {
        return result;
    }

    public int getChannel() {
        return channel;
    }

    /** The channel, as the game detail's share reads it. */
    public int getPlatform() {
        return channel;
    }

    /** The result, as the game detail's share reads it. */
    public int getState() {
        return result;
    }

    /** The result, as the goods detail's share reads it. */
    public int getStatus() {
        return result;
    }

    public String getUserId() {
        return userId;
    }
}

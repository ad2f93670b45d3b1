package f;

/** The channels the app is built for; the server knows each by its id. */
public enum AppChannel {
    PI_LiuLiu_APP(1),
    PI_LiuLiu_BT(2),
    PI_LiuLiu_Community(3),
    PI_XXAppStore(4);

    private final int channelId;

    AppChannel(int channelId) {
        this.channelId = channelId;
    }

    public int getChannelId() {
        return channelId;
    }
}

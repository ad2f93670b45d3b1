package model;

/**
 * A goods item shared into one of the user's group chats: the goods (id, picture, title, game,
 * price and recharge in yuan) and, once a chat is picked, the chat.
 */
public class ShareGroupChatParams {
    public long accountId;
    public String accountIcon = "";
    public String accountName = "";
    public String gameName = "";
    public double reducePrice;
    public double consumePrice;
    public String chatSessionId = "";
    public long groupId;
    public int groupType;
    public String groupName = "";
    public String groupIcon = "";

    /** The chat's icon, as the chat list reads it. */
    public String getIconUrl() {
        return groupIcon;
    }

    /** The chat's name, as the chat list reads it. */
    public String getName() {
        return groupName;
    }
}

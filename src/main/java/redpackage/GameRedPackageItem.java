package redpackage;

import entity.GameItem;

/**
 * A game in the user's red package wallet: the red packages of each kind held for it. gameId is
 * the wallet's app id of the game and groupId the game whose group the red packages go to.
 */
public class GameRedPackageItem extends GameItem {
    public static final int VIEW_TYPE = 2000;

    private final long gameId;
    private final long groupId;
    private final String gameName;
    private final String gameIcon;
    private final int luxuryCount;
    private final int mysticCount;
    private final int superMeCount;

    public GameRedPackageItem(long gameId, long groupId, String gameName, String gameIcon, int luxuryCount,
                              int mysticCount, int superMeCount) {
        this.gameId = gameId;
        this.groupId = groupId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
        this.luxuryCount = luxuryCount;
        this.mysticCount = mysticCount;
        this.superMeCount = superMeCount;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public long getGameId() {
        return gameId;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public int getLuxuryCount() {
        return luxuryCount;
    }

    public int getMysticCount() {
        return mysticCount;
    }

    public int getSuperMeCount() {
        return superMeCount;
    }
}

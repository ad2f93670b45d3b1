package redpackage;

import entity.GameItem;

/** The head of one game's red packages: its icon and name, and the "how to get" link. */
public class RedPackageGameCard extends GameItem {
    public static final int VIEW_TYPE = 2001;

    private final String gameIcon;
    private final String gameName;

    public RedPackageGameCard(String gameIcon, String gameName) {
        this.gameIcon = gameIcon;
        this.gameName = gameName;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }
}

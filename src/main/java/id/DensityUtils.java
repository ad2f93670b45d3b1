package id;

import entity.GameItem;

/**
 * The row a "mine" game list shows when it has no games (view type 101): whether the user is
 * logged in, and which list it is (1 playing, 2 reserved, 3 followed). The name is the one its
 * holder imports.
 */
public class DensityUtils extends GameItem {
    public static final int VIEW_TYPE = 101;

    private final boolean login;
    private final int tabType;

    public DensityUtils(boolean login, int tabType) {
        this.login = login;
        this.tabType = tabType;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public boolean isLogin() {
        return login;
    }

    public int getTabType() {
        return tabType;
    }
}

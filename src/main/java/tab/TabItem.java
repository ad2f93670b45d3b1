package tab;

import androidx.fragment.app.Fragment;

/** A tab of the main screen's bottom bar: its type (TabManager's tab types), name, icon and page. */
public class TabItem {
    private final int type;
    private final String name;
    private final int iconRes;
    private final Fragment fragment;

    public TabItem(int type, String name, int iconRes, Fragment fragment) {
        this.type = type;
        this.name = name;
        this.iconRes = iconRes;
        this.fragment = fragment;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /** A drawable whose selected state marks the current tab. */
    public int getIconRes() {
        return iconRes;
    }

    public Fragment getFragment() {
        return fragment;
    }
}

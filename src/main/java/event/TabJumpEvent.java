package event;

/** Asks a main-screen tab (its type, TabManager's tab types) to show one of its own sub-tabs. */
public class TabJumpEvent {
    private int subTabIndex;
    private int tabType;

    public void setSubTabIndex(int subTabIndex) {
        this.subTabIndex = subTabIndex;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    /** The sub-tab to show. */
    public int position() {
        return subTabIndex;
    }

    /** The tab type it is meant for. */
    public int type() {
        return tabType;
    }
}

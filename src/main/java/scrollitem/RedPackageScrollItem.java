package scrollitem;

/**
 * An item of the red package banner over the chat: its view type (1000 password red packet in
 * the game, 1001 countdown notice, 1002 password red packet in the app) and its id among items of
 * that type.
 */
public class RedPackageScrollItem {
    public static final int TYPE_SDK_KOU_LING = 1000;
    public static final int TYPE_NOTIFY = 1001;
    public static final int TYPE_APP_KOU_LING = 1002;

    private final int viewType;
    protected int id;

    public RedPackageScrollItem(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    public int getType() {
        return viewType;
    }

    public int getId() {
        return id;
    }

    public int id() {
        return id;
    }
}

package redpackage;

import android.view.View;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.List;

import entity.GameItem;

/**
 * The red packages of one kind held for a game: how many are left and how many expired, the send
 * button's action, and, expanded, one row per red package and a "collapse" row. The collapse row
 * is a RedPackageGroup too (COLLAPSE_VIEW_TYPE), whose collapseCount is the rows above it that
 * belong to its group.
 */
public class RedPackageGroup extends GameItem implements IExpandable<GameItem> {
    public static final int VIEW_TYPE = 2002;
    public static final int COLLAPSE_VIEW_TYPE = 2004;

    private final int viewType;
    private final String groupName;
    private final long appId;
    private final String gameName;
    private final boolean sdkStyle;
    private int allLeftCount;
    private int expiredCount;
    private int collapseCount;
    private boolean expanded;
    private View.OnClickListener clickListener;
    private final List<GameItem> subItems = new ArrayList<>();

    public RedPackageGroup(String groupName, long appId, String gameName, boolean sdkStyle) {
        this(VIEW_TYPE, groupName, appId, gameName, sdkStyle);
    }

    private RedPackageGroup(int viewType, String groupName, long appId, String gameName, boolean sdkStyle) {
        this.viewType = viewType;
        this.groupName = groupName;
        this.appId = appId;
        this.gameName = gameName;
        this.sdkStyle = sdkStyle;
    }

    /** Puts the group's rows under it, followed by the row that collapses them. */
    public void setItems(List<? extends GameItem> items) {
        subItems.clear();
        subItems.addAll(items);
        RedPackageGroup collapse = new RedPackageGroup(COLLAPSE_VIEW_TYPE, groupName, appId, gameName, sdkStyle);
        collapse.collapseCount = items.size();
        subItems.add(collapse);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<GameItem> getSubItems() {
        return subItems;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getAppId() {
        return appId;
    }

    public String getGameName() {
        return gameName;
    }

    public boolean isSdkStyle() {
        return sdkStyle;
    }

    public int getAllLeftCount() {
        return allLeftCount;
    }

    public void setAllLeftCount(int allLeftCount) {
        this.allLeftCount = allLeftCount;
    }

    public int getExpiredCount() {
        return expiredCount;
    }

    public void setExpiredCount(int expiredCount) {
        this.expiredCount = expiredCount;
    }

    public int getCollapseCount() {
        return collapseCount;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

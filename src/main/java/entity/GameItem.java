package entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the app's lists: its view type picks the holder that shows it. The other members say
 * whether the row shows and can be tapped or picked; a row overrides those that differ for it.
 */
public class GameItem implements MultiItemEntity {

    /** The view type of the row's holder; rows that name theirs through getItemType keep this. */
    public int getViewType() {
        return 0;
    }

    @Override
    public int getItemType() {
        return getViewType();
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isClickable() {
        return isEnabled();
    }

    public boolean isSelectable() {
        return isEnabled();
    }

    public boolean isSelected() {
        return false;
    }

    public boolean isChecked() {
        return isSelected();
    }

    public boolean isExpanded() {
        return false;
    }
}

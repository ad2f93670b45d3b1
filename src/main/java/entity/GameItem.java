package entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a list: its view type picks the row's holder in the adapter. Rows override
 * getViewType (or getItemType) and the state flags they use; by default a row is visible,
 * enabled and clickable, and neither selected nor checked.
 */
public class GameItem implements MultiItemEntity {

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
        return true;
    }

    public boolean isSelected() {
        return false;
    }

    public boolean isChecked() {
        return false;
    }
}

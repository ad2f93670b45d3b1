package i6;

import java.util.List;

import g6.AnnounceItem;

/** What the notice popup shows: notices (type 111) or rules (222), and their items. */
public class AnnouncePopupData {
    private int type;
    private List<AnnounceItem> items;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setItems(List<AnnounceItem> items) {
        this.items = items;
    }

    public List<AnnounceItem> getAnnouncements() {
        return items;
    }
}

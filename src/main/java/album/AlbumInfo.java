package album;

import java.util.ArrayList;
import java.util.List;

/** An album of the picker: a name, its pictures (newest first) and whether it is the one shown. */
public class AlbumInfo {
    private final String name;
    private final List<ImageItem> images = new ArrayList<>();
    private boolean selected;

    public AlbumInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    /** The album's first (newest) picture, shown as its cover; null when it has none. */
    public ImageItem getCover() {
        return images.isEmpty() ? null : images.get(0);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

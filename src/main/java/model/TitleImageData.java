package model;

import entity.GameItem;

/** A list's title drawn as a picture (view type 20001). */
public class TitleImageData extends GameItem {
    private final String imageUrl;

    public TitleImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int getViewType() {
        return 20001;
    }
}

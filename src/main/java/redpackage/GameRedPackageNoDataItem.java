package redpackage;

import android.view.View;

import entity.GameItem;

/**
 * The wallet's "no red packages" row: an image (its size in dp, 0 keeps the layout's), a top
 * margin, and the "how to get red packages" link with what a tap on it does (null: the rules).
 */
public class GameRedPackageNoDataItem extends GameItem {
    public static final int VIEW_TYPE = 2005;

    private float topMargin;
    private float imageWidth;
    private float imageHeight;
    private boolean showHowToGet = true;
    private View.OnClickListener howToGetClickListener;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(float topMargin) {
        this.topMargin = topMargin;
    }

    public float getImageWidth() {
        return imageWidth;
    }

    public float getImageHeight() {
        return imageHeight;
    }

    public boolean getShowHowToGet() {
        return showHowToGet;
    }

    public void setShowHowToGet(boolean showHowToGet) {
        this.showHowToGet = showHowToGet;
    }

    public View.OnClickListener getHowToGetClickListener() {
        return howToGetClickListener;
    }
}

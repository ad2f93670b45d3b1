package model;

import java.util.ArrayList;

/** How the picture picker is opened: how many pictures at most, and who gets the picked ones. */
public class PickParams {

    public interface OnPickListener {
        void onPicked(ArrayList<PickedImage> images);
    }

    private int maxCount = 9;
    private OnPickListener pickListener;

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public OnPickListener getPickListener() {
        return pickListener;
    }

    public void setPickListener(OnPickListener listener) {
        pickListener = listener;
    }

    /** The listener, under the name the in-game picker reads it by. */
    public OnPickListener getOnPickListener() {
        return pickListener;
    }

    public void setOnPickListener(OnPickListener listener) {
        pickListener = listener;
    }
}

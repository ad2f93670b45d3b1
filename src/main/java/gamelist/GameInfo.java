package gamelist;

import android.view.View;

import proto.SoftData;

/** A game of a game group, and what a tap on it does. */
public class GameInfo {
    public SoftData softData;
    private View.OnClickListener clickListener;

    public GameInfo() {
    }

    public GameInfo(SoftData softData) {
        this.softData = softData;
    }

    public SoftData getSoftData() {
        return softData;
    }

    public void setSoftData(SoftData softData) {
        this.softData = softData;
    }

    /** The game, as the game grid item reads it. */
    public SoftData getMGuessYouLikeItemData() {
        return softData;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

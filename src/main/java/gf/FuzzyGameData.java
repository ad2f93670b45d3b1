package gf;

import entity.GameItem;
import proto.SoftData;

/** A suggested game while typing (view type 5004): a tap opens the game. */
public class FuzzyGameData extends GameItem {
    public static final int VIEW_TYPE = 5004;
    private final SoftData fuzzyData;

    public FuzzyGameData(SoftData fuzzyData) {
        this.fuzzyData = fuzzyData;
    }

    public SoftData getFuzzyData() {
        return fuzzyData;
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }
}

package xb;

import android.view.View;
import entity.GameItem;

/** The title over the similar goods of the goods detail (view type 109): how many there are and what "more" opens. */
public class RecommendTitleData extends GameItem {
    public static final int VIEW_TYPE = 109;

    private int count;
    private View.OnClickListener moreClickListener;

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public int getCount() {
        return count;
    }

    public RecommendTitleData setCount(int count) {
        this.count = count;
        return this;
    }

    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }

    public RecommendTitleData setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
        return this;
    }
}

/*
 * Carries the five values a module's title is drawn from; each is fixed at construction and read
 * back through its getter.
 */
package model;

import android.view.View;

/** The title of a recommended module: its text or image, a line under it and a "more" link. */
public class RecommendModuleTitleData {
    private final String title;
    private final String desc;
    private final String moreText;
    private final String titleImageUrl;
    private final View.OnClickListener moreClickListener;

    /**
     * Stores each argument as given, with no check, so nulls pass straight through to the getters.
     */
    public RecommendModuleTitleData(String title, String desc, String moreText, String titleImageUrl,
            View.OnClickListener moreClickListener) {
        this.title = title;
        this.desc = desc;
        this.moreText = moreText;
        this.titleImageUrl = titleImageUrl;
        this.moreClickListener = moreClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoreText() {
        return moreText;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    /**
     * Returns whatever listener was passed in, null included; nothing here decides whether the
     * more link shows.
     */
    public View.OnClickListener getMoreClickListener() {
        return moreClickListener;
    }
}

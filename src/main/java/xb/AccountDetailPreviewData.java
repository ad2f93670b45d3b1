/*
 * Carries the screenshot URLs of one goods item. GoodsDetailRows adds this row only when the goods
 * has pictures, with one URL per picture in their order.
 */
package xb;

import entity.GameItem;
import java.util.ArrayList;

/** The screenshots row of the goods detail (view type 103). */
public class AccountDetailPreviewData extends GameItem {
    public static final int VIEW_TYPE = 103;

    /**
     * Starts empty, so a row whose setter was never called reads an empty list, not null.
     */
    private ArrayList<String> pictureUrls = new ArrayList<>();

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public ArrayList<String> getPictureUrls() {
        return pictureUrls;
    }

    public AccountDetailPreviewData setPictureUrls(ArrayList<String> pictureUrls) {
        this.pictureUrls = pictureUrls;
        return this;
    }
}

/*
 * Carries the title and text of the tips row shown under the payment, each set through a chained
 * setter that returns the row.
 */
package xb;

import entity.GameItem;

/** The tips row under the payment (view type 202). */
public class PaymentTipsData extends GameItem {
    public static final int VIEW_TYPE = 202;

    /**
     * Both texts start as "", so a row whose setters were never called reads empty text rather
     * than null.
     */
    private String title = "";
    private String content = "";

    @Override
    public int getViewType() {
        return VIEW_TYPE;
    }

    public String getTitle() {
        return title;
    }

    public PaymentTipsData setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public PaymentTipsData setContent(String content) {
        this.content = content;
        return this;
    }
}

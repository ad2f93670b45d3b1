package ve;

/** The single "pay right now" row of the pay-method chooser. */
public class PayRightNowItem {
    private final String text;

    public PayRightNowItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

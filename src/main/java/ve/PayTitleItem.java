package ve;

/** The title row of the pay-method chooser. */
public class PayTitleItem {
    private final String text;

    public PayTitleItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

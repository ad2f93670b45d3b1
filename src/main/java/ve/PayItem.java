package ve;

import android.graphics.drawable.Drawable;

/** A way to pay on the pay-method chooser. */
public class PayItem {
    private final Drawable icon;
    private final String name;

    public PayItem(Drawable icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}

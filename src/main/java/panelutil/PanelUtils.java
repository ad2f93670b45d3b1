package panelutil;

import android.view.View;
import android.view.ViewGroup;

/** Sizes the panels that take the keyboard's place. */
public class PanelUtils {

    /** Gives the panel the height, laying it out again only when the height changes. */
    public static void refreshHeight(View panel, int height) {
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        if (params == null) {
            panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (params.height != height) {
            params.height = height;
            panel.requestLayout();
        }
    }
}

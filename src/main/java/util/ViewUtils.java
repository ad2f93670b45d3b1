package util;

import android.view.View;

public class ViewUtils {

    /** The width the view wants when nothing limits it, as measured now. */
    public static int measureWidth(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredWidth();
    }

    public static int measuredWidth(View view) {
        return measureWidth(view);
    }

    /** The height of the system status bar, 0 when the system does not say. */
    public static float getStatusBarHeight(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? view.getResources().getDimension(id) : 0f;
    }
}

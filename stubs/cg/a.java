// Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide, not served by Maven
// Central), under the names the app calls: a guide shown once per label, drawn plainly as a
// dimmed full-size layer over the anchor view holding the page's hint layout; a tap on the
// highlighted view's area tells its listener and closes the guide.
package cg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class a {
    private a() {
    }

    public static Builder a(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private String label = "";
        private View anchor;
        private final java.util.List<gg.a> pages = new java.util.ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** The label under which the guide is remembered as shown. */
        public Builder d(String label) {
            this.label = label;
            return this;
        }

        /** The view (a ViewGroup) the guide layer is added to. */
        public Builder b(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder a(gg.a page) {
            pages.add(page);
            return this;
        }

        /** Shows the first page, unless the guide of this label was shown before. */
        public void e() {
            SharedPreferences prefs = activity.getSharedPreferences("newbie_guide", Context.MODE_PRIVATE);
            if (pages.isEmpty() || !(anchor instanceof ViewGroup) || prefs.getBoolean(label, false)) {
                return;
            }
            prefs.edit().putBoolean(label, true).apply();
            gg.a page = pages.get(0);
            ViewGroup parent = (ViewGroup) anchor;
            FrameLayout layer = new FrameLayout(activity);
            layer.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(activity).inflate(page.getLayoutRes(), layer, true);
            }
            layer.setOnTouchListener((v, event) -> {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                View highlight = page.getHighlight();
                Rect area = new Rect();
                boolean onHighlight = highlight != null && highlight.getGlobalVisibleRect(area)
                        && area.contains((int) event.getRawX(), (int) event.getRawY());
                if (onHighlight || page.isEverywhereCancelable()) {
                    parent.removeView(layer);
                }
                if (onHighlight && page.getOptions() != null && page.getOptions().a != null) {
                    page.getOptions().a.onClick(highlight);
                }
                return true;
            });
            parent.addView(layer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}

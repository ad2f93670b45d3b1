// Stand-in for the NewbieGuide library's (com.github.huburt-Hu:NewbieGuide, not served by Maven
// Central) guide page, under the names the app calls.
package gg;

import android.view.View;

/** One page of a guide: the highlighted view and its options, the hint layout, and whether a tap outside closes it. */
public class a {
    View highlight;
    b.a shape;
    int round;
    int padding;
    c options;
    boolean everywhereCancelable = true;
    int layoutRes;

    public static a k() {
        return new a();
    }

    public a a(View view, b.a shape, int round, int padding, c options) {
        this.highlight = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
        return this;
    }

    public a l(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public a m(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public View getHighlight() {
        return highlight;
    }

    public c getOptions() {
        return options;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}

// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (XPopup is not served by Maven
// Central): a popup whose content spans the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected final FrameLayout bottomPopupContainer = getPopupContentView();

    public BottomPopupView(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}

// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (XPopup is not served by Maven
// Central): a popup whose content sits at the centre of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected final FrameLayout centerPopupContainer = getPopupContentView();

    public CenterPopupView(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}

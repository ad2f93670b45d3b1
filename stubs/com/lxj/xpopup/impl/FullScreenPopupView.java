// Stand-in for XPopup's com.lxj.xpopup.impl.FullScreenPopupView (XPopup is not served by Maven
// Central): a popup whose content fills the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    protected final FrameLayout fullPopupContainer = getPopupContentView();

    public FullScreenPopupView(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
    }
}

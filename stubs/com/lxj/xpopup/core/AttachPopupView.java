// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (XPopup is not served by Maven
// Central): a popup placed against the view given to XPopup.Builder.atView().
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        applyBackground();
    }

    /** A white card behind the content; a content that draws its own overrides this. */
    protected void applyBackground() {
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        getPopupContentView().setBackground(card);
    }

    @Override
    public BasePopupView show() {
        if (popupInfo.atView == null) {
            throw new IllegalStateException("an AttachPopupView needs XPopup.Builder.atView()");
        }
        return super.show();
    }

    /**
     * Above the view when the content fits there, else below it; its left edges aligned, or its
     * right edges when the view's centre is in the right half, kept on the screen.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int x = at[0] - self[0];
        int y = at[1] - self[1];
        FrameLayout content = getPopupContentView();
        int width = content.getWidth();
        int height = content.getHeight();
        int popupX = x + anchor.getWidth() / 2 > getWidth() / 2 ? x + anchor.getWidth() - width : x;
        content.setX(Math.max(0, Math.min(popupX, getWidth() - width)));
        content.setY(y >= height ? y - height : y + anchor.getHeight());
    }
}

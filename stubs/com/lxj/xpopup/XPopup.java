// Stand-in for XPopup's com.lxj.xpopup.XPopup (XPopup is not served by Maven Central): the popup
// builder as the app calls it, written from those calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {

    /** Collects the options, then hands them to the popup that asCustom() is given. */
    public static class Builder {
        private final PopupInfo info = new PopupInfo();

        /** The popup brings its own context; the builder only collects options. */
        public Builder(Context context) {
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** Whether the back key dismisses the popup. */
        public Builder setCancelable(boolean cancelable) {
            info.dismissOnBackPressed = cancelable;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dimBackground(boolean dim) {
            info.hasShadowBg = dim;
            return this;
        }

        public Builder destroyOnDismiss(boolean destroy) {
            info.destroyOnDismiss = destroy;
            return this;
        }

        public Builder requestFocus(boolean focus) {
            info.requestFocus = focus;
            return this;
        }

        public Builder moveUpToKeyboard(boolean move) {
            info.moveUpToKeyboard = move;
            return this;
        }

        public Builder atView(View view) {
            info.atView = view;
            return this;
        }

        /** Gives the popup these options; show() then shows it. */
        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }
    }
}

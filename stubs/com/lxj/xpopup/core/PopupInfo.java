// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is not served by Maven Central): the
// options that the app's builder calls set, read by BasePopupView.
package com.lxj.xpopup.core;

import android.view.View;
import com.lxj.xpopup.enums.PopupAnimation;

/** The options of one popup, as XPopup.Builder sets them. */
public class PopupInfo {
    /** null: the content just appears. */
    public PopupAnimation popupAnimation;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside;
    /** A dark layer over the screen behind the content. */
    public boolean hasShadowBg = true;
    /** Dismissal tears the content down, so a later show() builds it again. */
    public boolean destroyOnDismiss;
    /** false: the popup's window takes no focus, so the keyboard stays with the screen below. */
    public boolean requestFocus = true;
    /** The window shrinks above the keyboard, which moves the content up with it. */
    public boolean moveUpToKeyboard = true;
    /** The view an AttachPopupView is placed against. */
    public View atView;
}

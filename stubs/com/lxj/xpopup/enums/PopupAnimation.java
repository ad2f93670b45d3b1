// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (XPopup is not served by Maven
// Central): the one animation the app asks for, written from its calls.
package com.lxj.xpopup.enums;

/** How a popup's content comes in when it is shown. */
public enum PopupAnimation {
    /** Grows from 80% to full size at the centre of the content while fading in. */
    ScaleAlphaFromCenter
}

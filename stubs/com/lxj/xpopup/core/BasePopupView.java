// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup is not served by Maven Central):
// the members that the app's popups call and override, written from those calls. A popup is a
// FrameLayout that fills its own Dialog window over the current activity; its content goes into a
// container that each kind of popup places (centred, at the bottom, attached to a view, full).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x80000000;

    /** Set by XPopup.Builder.asCustom(). */
    public PopupInfo popupInfo = new PopupInfo();
    /** The window that shows the popup; made by the first show(), before onCreate(). */
    protected Dialog dialog;
    private boolean created;
    private boolean showing;

    private final FrameLayout container;

    /** The content's container is placed in the popup with these layout parameters. */
    protected BasePopupView(Context context, int width, int height, int gravity) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(limit(widthSpec, getMaxWidth()), limit(heightSpec, getMaxHeight()));
            }
        };
        addView(container, new LayoutParams(width, height, gravity));
    }

    /** The container that holds the content, kept within getMaxWidth() and getMaxHeight(). */
    protected FrameLayout getPopupContentView() {
        return container;
    }

    /** A layout that addInnerContent() puts into the container; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The most the content may be wide, in pixels; 0 for no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** The most the content may be high, in pixels; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Fills the container; runs once, before onCreate(). */
    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContentView(), true);
        }
    }

    /** Lets the back key dismiss the popup when popupInfo allows it. */
    protected void initBackPressListener() {
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        });
    }

    /** The content is in place; runs once, on the first show(). */
    protected void onCreate() {
    }

    /** The popup has just come on screen. */
    protected void onShow() {
    }

    /** The popup has just gone from the screen. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!created) {
            created = true;
            addInnerContent();
            initBackPressListener();
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        showing = true;
        dialog.show();
        setFocusableInTouchMode(true);
        requestFocus();
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            View content = getPopupContentView();
            content.setScaleX(0.8f);
            content.setScaleY(0.8f);
            content.setAlpha(0f);
            content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        dialog.dismiss();
        onDismiss();
        if (popupInfo.destroyOnDismiss) {
            release();
        }
    }

    /** Tears the popup down: the content and the window go, and a later show() builds both anew. */
    protected void release() {
        getPopupContentView().removeAllViews();
        ((ViewGroup) getParent()).removeView(this);
        dialog = null;
        created = false;
    }

    /** A touch outside the content dismisses the popup when popupInfo allows it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getPopupContentView();
        boolean outside = event.getX() < content.getX() || event.getX() > content.getX() + content.getWidth()
                || event.getY() < content.getY() || event.getY() > content.getY() + content.getHeight();
        if (event.getAction() == MotionEvent.ACTION_UP && outside && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static int limit(int spec, int max) {
        if (max <= 0 || (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
        return MeasureSpec.makeMeasureSpec(max, mode);
    }

    /** A window over the whole screen, without a frame of its own, that only dismiss() closes. */
    private Dialog createDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setCancelable(false);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = d.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setSoftInputMode(popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (!popupInfo.requestFocus) {
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        return d;
    }
}

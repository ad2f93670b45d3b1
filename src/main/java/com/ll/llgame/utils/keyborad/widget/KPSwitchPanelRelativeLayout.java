/*
 * RelativeLayout used as a keyboard-switch panel: setPanelVisible switches between VISIBLE and
 * GONE, so a hidden panel frees its space, and setPanelHeight passes the height to
 * PanelUtils.refreshHeight. The onMeasure and setVisibility overrides only call super, so
 * measuring and visibility changes behave exactly as in RelativeLayout.
 */
package com.ll.llgame.utils.keyborad.widget;

import android.view.View;
import android.widget.RelativeLayout;

import panel.KeyboardPanelCallback;

import panelutil.PanelUtils;

public class KPSwitchPanelRelativeLayout extends RelativeLayout implements KeyboardPanelCallback {

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void setPanelVisible(boolean visible) {
        if(visible){
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setPanelHeight(int height) {
        PanelUtils.refreshHeight(this, height);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    protected KPSwitchPanelRelativeLayout() {
        super(null);
    }
}

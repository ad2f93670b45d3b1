/*
 * LinearLayout used as a keyboard-switch panel: setPanelVisible switches between VISIBLE and GONE,
 * so a hidden panel takes no layout space, and setPanelHeight passes the height to
 * PanelUtils.refreshHeight.
 */
package com.ll.llgame.utils.keyborad.widget;

import android.view.View;
import android.widget.LinearLayout;

import panel.KeyboardPanelCallback;

import panelutil.PanelUtils;

public class KPSwitchFSPanelLinearLayout extends LinearLayout implements KeyboardPanelCallback {
    @Override
    public void setPanelVisible(boolean visible) {
        if (visible) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setPanelHeight(int height) {
        PanelUtils.refreshHeight(this, height);
    }

    protected KPSwitchFSPanelLinearLayout() {
        super(null);
    }
}

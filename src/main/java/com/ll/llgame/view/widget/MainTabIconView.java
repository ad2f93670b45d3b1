package com.ll.llgame.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ll.llgame.databinding.ViewMainTabIconBinding;

import tab.TabItem;

/** A bottom tab of the main screen: the tab's icon over its name, with an unread count hidden until used. */
public class MainTabIconView extends FrameLayout {

    private final ViewMainTabIconBinding binding;

    public MainTabIconView(Context context) {
        super(context);
        binding = ViewMainTabIconBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows tab's name and icon (a drawable whose selected state marks the current tab); returns this view. */
    public View bindTab(TabItem tab) {
        binding.tabName.setText(tab.getName());
        binding.tabName.setCompoundDrawablesWithIntrinsicBounds(0, tab.getIconRes(), 0, 0);
        binding.notReadCount.setVisibility(GONE);
        return this;
    }
}

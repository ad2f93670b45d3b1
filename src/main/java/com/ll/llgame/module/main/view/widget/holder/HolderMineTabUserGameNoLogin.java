/*
 * View holder shown in place of the user's games when no one is logged in; its onClick starts
 * login through LoginManager and then sends analytics event 2160.
 */
package com.ll.llgame.module.main.view.widget.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import login.LoginManager;

import analytics.Analytics;

public class HolderMineTabUserGameNoLogin extends BaseViewHolder<Object> implements View.OnClickListener {
    protected HolderMineTabUserGameNoLogin() {
        super(null);
    }

    @Override
    public void onClick(View v) {
        LoginManager.getInstance().login(mContext, null);
        Analytics.getInstance().newEvent().send(2160);
    }
}

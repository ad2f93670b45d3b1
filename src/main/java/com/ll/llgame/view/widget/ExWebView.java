/*
 * Supplies the base web view with the product id from AppConfig, the app version name from
 * AppContext and the fixed extra agent string "llgame".
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garrofen.widget.ExBaseWebView;

import hi.AppContext;

import config.AppConfig;

public class ExWebView extends ExBaseWebView {
    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getProductId() {
        return AppConfig.productId;
    }

    @Override
    public String getProductVersion() {
        return AppContext.getVersionName(getContext());
    }

    @Override
    public String getExtraAgentString() {
        return "llgame";
    }
}

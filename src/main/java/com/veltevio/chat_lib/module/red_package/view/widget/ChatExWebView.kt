/*
 * Web view subclass that gives ExBaseWebView a fixed agent string and a fixed product ID. It
 * reports the version name from ApplicationUtils as the product version.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.content.Context
import android.util.AttributeSet
import com.garrofen.widget.ExBaseWebView
import util.ApplicationUtils

class ChatExWebView(context: Context?, attrs: AttributeSet?) : ExBaseWebView(context, attrs) {
    override fun getExtraAgentString(): String {
        return "llgame"
    }

    override fun getProductId(): Int {
        return 136
    }

    override fun getProductVersion(): String {
        return ApplicationUtils.getAppVersionName(context)
    }
}

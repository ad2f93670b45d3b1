/*
 * Shows a bottom sheet with a rounded-corner outline whose web view loads the rule page URL from
 * TimeFormat.instance. The popup framework inflates the binding in addInnerContent, and onCreate
 * then calls setupContent, which reads it with !!.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import com.veltevio.chat_lib.databinding.ViewRedPackageRuleBinding
import com.lxj.xpopup.core.BottomPopupView
import util.DensityUtil as DensityUtils
import l7.TimeFormat

class RedPackageRulePopUp(context: Context) : BottomPopupView(context) {
    /**
     * Null until addInnerContent inflates the layout into bottomPopupContainer.
     */
    var binding: ViewRedPackageRuleBinding? = null

    override fun onCreate() {
        super.onCreate()
        setupContent()
    }

    override fun addInnerContent() {
        binding = ViewRedPackageRuleBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer, true
        )
    }

    private fun setupContent() {
        // The outline and the page load both happen only on API 21 and later.
        if (Build.VERSION.SDK_INT >= 21) {
            binding!!.root.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline?) {
                    // The rect covers the whole view and is read when the outline is queried, so
                    // it follows the view's current size.
                    outline?.setRoundRect(
                        0, 0, view.width, view.height, DensityUtils.dp2px(
                            this@RedPackageRulePopUp.context,
                            15.0f
                        )
                            .toFloat()
                    )
                }
            }
            binding!!.ruleWebView.loadUrl(TimeFormat.instance.redPackageRuleUrl())
        }
    }
}

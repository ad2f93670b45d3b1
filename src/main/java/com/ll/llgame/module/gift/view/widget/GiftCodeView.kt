/*
 * Draws a horizontal strip with the gift code text on the left and a fixed-size copy button on the
 * right. Callers set the public fields and then call refreshCode, which rebuilds only the
 * displayed text from giftCode. The copy listener reads the fields when it is clicked, so the
 * clipboard always gets the current giftCode, even if the displayed text was not refreshed. The
 * listener also picks an analytics event from src and sends the game and gift fields with it.
 */
package com.ll.llgame.module.gift.view.widget

import analytics.Analytics
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import util.ClipboardUtil
import util.DensityUtil

/**
 * The context!! makes construction throw a NullPointerException when the context is null.
 */
public class GiftCodeView(context: Context?, attributeSet: AttributeSet?) :
    LinearLayout(context!!, attributeSet) {
    public var giftId: Long = 0
    private val codeText = TextView(this.context)
    private val copyButton = TextView(this.context)

    public var gameName: String = ""
    public var pkgName: String = ""
    public var giftTitle: String = ""
    public var giftCode: String = ""

    /**
     * A value of 1 or 2 selects which analytics event a copy reports; any other value copies the
     * code without reporting.
     */
    public var src: Int = 0

    init {
        // dp values are turned into pixels for the screen density: 10dp on the left and 3dp on the
        // other sides.
        setPadding(
            DensityUtil.dp2px(this.context, 10F),
            DensityUtil.dp2px(this.context, 3F),
            DensityUtil.dp2px(this.context, 3F),
            DensityUtil.dp2px(this.context, 3F)
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_gift_code)

        codeText.textSize = 12F
        codeText.setTextColor(Color.parseColor("#f1605e"))

        // A width of -1 (MATCH_PARENT) with weight 1 and a height of -2 (WRAP_CONTENT) lets the
        // code text fill whatever width the 55dp button leaves.
        addView(codeText, LinearLayout.LayoutParams(-1, -2).apply {
            weight = 1F
        })

        copyButton.apply {
            gravity = Gravity.CENTER
            text = "复制"
            setTextColor(Color.WHITE)
            setBackgroundResource(R.drawable.bg_my_gift_copy_btn_selector)
            textSize = 13F
            setOnClickListener(CopyClickListener(copyButton, this@GiftCodeView))
        }

        addView(
            copyButton,
            LayoutParams(DensityUtil.dp2px(this.context, 55F), DensityUtil.dp2px(this.context, 24F))
        )
    }

    /**
     * Setting giftCode alone does not change the display; this call must follow it.
     */
    public fun refreshCode() {
        codeText.text = "兑换码：${giftCode}"
    }

    private class CopyClickListener(
        private val copyButton: TextView,
        private val giftCodeView: GiftCodeView
    ) : OnClickListener {

        override fun onClick(view: View?) {
            // The code comes from the view's field at click time, not from the displayed text.
            ClipboardUtil.copy(copyButton.context, giftCodeView.giftCode, false)
            if (giftCodeView.src == 1) {
                Analytics.getInstance().newEvent()
                    .put("appName", giftCodeView.gameName)
                    .put("pkgName", giftCodeView.pkgName)
                    .put("GiftrName", giftCodeView.giftTitle)
                    .put("GiftID", giftCodeView.giftId.toString())
                    .report(2135)
            } else if (giftCodeView.src == 2) {
                Analytics.getInstance().newEvent()
                    .put("appName", giftCodeView.gameName)
                    .put("pkgName", giftCodeView.pkgName)
                    .put("GiftrName", giftCodeView.giftTitle)
                    .put("GiftID", giftCodeView.giftId.toString())
                    .report(2214)
            }
        }

    }

    companion object
}

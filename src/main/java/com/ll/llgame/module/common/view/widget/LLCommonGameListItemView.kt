/*
 * Renders one game row from a GameListItemData: icon, name, discount or rebate badge, an info line
 * and a server line, then trims widths once the middle layout has been measured. setData sets all
 * text and visibility in one pass. Within it, the server line decides whether the info line gets a
 * trailing separator, and the rebate check in refreshDiscountLabel can override the discount badge
 * set earlier. Widths are only known after layout, so setData registers a self-removing pre-draw
 * listener. That listener caps the name and server line widths and hands the parent width to
 * clipView on the bottom layout.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.LlCommonWidgetGameListItemBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import proto.SoftData
import util.DensityUtil
import id.GameListItemData
import rb.DiscountCalculator
import rb.clipView

open class LLCommonGameListItemView : FrameLayout {
    /**
     * Holds wrap-content width and a 15dp height converted to pixels, built by initLayoutParams in
     * every constructor.
     */
    private var layoutParams: ViewGroup.LayoutParams? = null
    private var softId: Long = 0L
    private val binding: LlCommonWidgetGameListItemBinding
    private var clickCancelFavoriteListener: ClickCancelFavoriteListener? = null
    var weeklyCardListener: WeeklyCardListener? = null
    /**
     * Set by setData; refreshDiscountLabel reads it, so that method must not run before setData or
     * the lateinit access throws.
     */
    private lateinit var softData: SoftData

    /**
     * Each constructor inflates the binding with attachToRoot true, so the item layout becomes
     * this frame's child; the three overloads cover creation from code and from XML with or
     * without a style.
     */
    constructor(context: Context) : super(context) {
        binding =
            LlCommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
        initLayoutParams()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            LlCommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
        initLayoutParams()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding =
            LlCommonWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)
        initLayoutParams()
    }

    private fun initLayoutParams() {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtil.dp2px(context, 15f)
        )
    }

    /**
     * Shows the badge only when the rebate type is 1 and hides the whole badge otherwise, so
     * calling it can undo a discount shown earlier in setData.
     */
    private fun refreshDiscountLabel() {
        val showFanli = softData.rebateInfo?.type == 1
        binding.commonWidgetGameListItemDiscount.visibility = if (showFanli) View.VISIBLE else View.GONE
        binding.commonWidgetGameListItemDiscount.setFanliVisible(showFanli, 5)
    }

    fun setClickCancelFavoriteListener(listener: ClickCancelFavoriteListener?) {
        clickCancelFavoriteListener = listener
    }

    fun setData(data: GameListItemData) {
        softData = data.softData
        softId = data.softData.id


        binding.commonWidgetGameListItemIcon.setImage(data.iconUrl, DefaultImageOptions.get())
        binding.commonWidgetGameListItemDiscount.visibility= View.GONE

        //显示软件折扣
        if(data.discount>0f){
            binding.commonWidgetGameListItemDiscount.visibility= View.VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(data.discount)
        }
        else binding.commonWidgetGameListItemDiscount.visibility = View.GONE
        // The name stays GONE until the pre-draw listener below has set its max width, so it is
        // never drawn at an unbounded width.
        binding.commonWidgetGameListItemName.visibility = View.GONE
        binding.commonWidgetGameListItemName.text = data.name

        if (!TextUtils.isEmpty(data.info)) {
            binding.commonWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.commonWidgetGameListItemInfo.text = data.info
        } else {
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.visibility = View.GONE
        }

        // Server line priority: serverLabel, then openServerTime with a fixed suffix, then
        // serverDesc; with none of them the line is cleared and hidden.
        if (TextUtils.isEmpty(data.serverLabel)) {
            if (!TextUtils.isEmpty(data.openServerTime)) {
                binding.commonWidgetGameListItemServerName.text = "${data.openServerTime}开服"
                binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.serverDesc)) {
                binding.commonWidgetGameListItemServerName.text = data.serverDesc
                binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
            } else {
                binding.commonWidgetGameListItemServerName.text = ""
                binding.commonWidgetGameListItemServerName.visibility = View.GONE
            }
        } else {
            binding.commonWidgetGameListItemServerName.text = data.serverLabel
            binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
        }

        // Adds a separator after the info text only when both lines have text, e.g. info "RPG"
        // with label "S1" gives "RPG ·"; it rebuilds from data.info, so binding again does not
        // stack separators.
        if (binding.commonWidgetGameListItemServerName.text.isNotEmpty()) {
            if (binding.commonWidgetGameListItemInfo.text.isNotEmpty()) {
                binding.commonWidgetGameListItemInfo.text = "${data.info} ·"
            }
        }

        // With both lines gone, INVISIBLE keeps the info view's space in the layout.
        if (binding.commonWidgetGameListItemInfo.visibility == View.GONE) {
            if (binding.commonWidgetGameListItemServerName.visibility == View.GONE) {
                binding.commonWidgetGameListItemInfo.visibility = View.INVISIBLE
            }
        }

        // A positive calculated discount replaces the data.discount value; when its label is GONE,
        // or the discount is zero or less, the rebate check decides the final badge state.
        val dis = DiscountCalculator.getDiscount(softData)
        if (dis > 0) {
            binding.commonWidgetGameListItemDiscount.visibility = View.VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(dis, 5)
            if (binding.commonWidgetGameListItemDiscount.discountLabel.visibility == View.GONE) {
                refreshDiscountLabel()
            }
        } else {
            refreshDiscountLabel()
        }

        // Each setData adds one listener that removes itself on its first call, so the measuring
        // runs once per bind, just before the next draw.
        binding.commonWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                binding.commonWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val parentWidth = binding.commonWidgetGameListItemMidLayout.width

                // 控制标题宽度
                var leftWidth = parentWidth
                // Example: a middle width of 600px with a visible 120px badge caps the name at
                // 480px.
                if (binding.commonWidgetGameListItemDiscount.visibility == View.VISIBLE) {
                    leftWidth -= binding.commonWidgetGameListItemDiscount.width
                }

                binding.commonWidgetGameListItemName.maxWidth = leftWidth
                binding.commonWidgetGameListItemName.visibility = View.VISIBLE

                // 控制简介栏
                val infoWidth = binding.commonWidgetGameListItemInfo.width
                val infoLP = binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams
                var infoLPWidth = infoLP.marginStart + infoLP.marginEnd
                val serverNameLP = binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams
                infoLPWidth += (serverNameLP.marginStart + serverNameLP.marginEnd)
                // The server line gets what the info text and both views' horizontal margins
                // leave, e.g. 600 - 200 - (8 + 8) = 384px.
                val serverNameMaxWidth = parentWidth - infoWidth - infoLPWidth
                binding.commonWidgetGameListItemServerName.maxWidth = serverNameMaxWidth

                binding.commonWidgetGameListBottomLayout.clipView(data, parentWidth)
                // Returning true lets the current frame draw with the new limits.
                return true
            }

        })
    }

    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {

    }

    interface ClickCancelFavoriteListener {

    }

    interface WeeklyCardListener {

    }
}

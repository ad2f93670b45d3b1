/*
 * Binds one game entry of a find-game list: icon, discount or rebate label, name, info line,
 * server line and a bottom tag row. setData fills every view from a GameListItemData and keeps its
 * SoftData. The discount widget may be set twice in one call, and the later pass decides what
 * stays visible. Widths depend on measured sizes, so setData also registers a one-shot pre-draw
 * listener. That listener caps the name and server-name widths, reveals the name and hands the
 * bottom row to TextWidthHelper.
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
import com.ll.llgame.databinding.FindGameWidgetGameListItemBinding
import proto.SoftData
import util.DensityUtil
import id.GameListItemData
import rb.DiscountCalculator
import helper.TextWidthHelper

open class FindGameGameListItemView : FrameLayout {
    interface ClickCancelFavoriteListener {

    }

    interface WeeklyCardListener {


    }
    
    private var layoutParams: ViewGroup.LayoutParams? = null

    private val binding =
        FindGameWidgetGameListItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigned only by setData. updateDiscountVisibility reads it, so that method must run after
     * setData has stored the data.
     */
    private lateinit var softData: SoftData
    private var softId: Long = 0L
    private var clickCancelFavoriteListener: ClickCancelFavoriteListener? = null
    
    var weeklyCardListener: WeeklyCardListener? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayoutParams()
    }

    //初始化高度
    private fun initLayoutParams() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 15f))
    }

    //更新一下折扣显示
    private fun updateDiscountVisibility() {
        //有返利时显示返利标签
        val hasPromotion = softData.getRebateInfo()?.getStatus() == 1
        // A null rebate info or any status other than 1 counts as no rebate and hides the whole
        // widget. Status 1 shows the widget, and setFanliVisible with V5_MINI then hides the mini
        // discount container and shows the rebate label.
        binding.findGameWidgetGameListItemDiscount.visibility = if (hasPromotion) View.VISIBLE else View.GONE
        binding.findGameWidgetGameListItemDiscount.setFanliVisible(hasPromotion, DiscountLabelView.DISCOUNT_TYPE_NORMAL_V5_MINI)
    }

    fun setClickCancelFavoriteListener(listener: ClickCancelFavoriteListener?) {
        clickCancelFavoriteListener = listener
    }


    fun setData(
        gameListItemData: GameListItemData
    ) {
        softData = gameListItemData.getSoftData()
        softId = gameListItemData.getSoftData().id

        binding.findGameWidgetGameListItemIcon.setImage(gameListItemData.getIconUrl(), DefaultImageOptions.get())

        binding.findGameWidgetGameListItemDiscount.visibility = View.GONE
        if (gameListItemData.getDiscount() > 0f) {
            binding.findGameWidgetGameListItemDiscount.visibility = View.VISIBLE
            binding.findGameWidgetGameListItemDiscount.showDiscount(gameListItemData.getDiscount())
        } else {
            binding.findGameWidgetGameListItemDiscount.visibility = View.GONE
        }

        // The name stays GONE until onPreDraw has set its maxWidth, and only then becomes visible.
        binding.findGameWidgetGameListItemName.visibility = View.GONE
        binding.findGameWidgetGameListItemName.text = gameListItemData.getName()

        if (!TextUtils.isEmpty(gameListItemData.getInfo())) {
            binding.findGameWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.findGameWidgetGameListItemInfo.text = gameListItemData.getInfo()
        } else {
            binding.findGameWidgetGameListItemInfo.text = ""
            binding.findGameWidgetGameListItemInfo.visibility = View.GONE
        }

        // Precedence runs as follows: the server name, then the open-server time followed by "开服",
        // then the server description. If all are empty, the view is cleared and hidden.
        if (TextUtils.isEmpty(gameListItemData.getServerName())) {
            if (!TextUtils.isEmpty(gameListItemData.getOpenServerTime())) {
                binding.findGameWidgetGameListItemServerName.text = gameListItemData.getOpenServerTime() + "开服"
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(gameListItemData.getServerDesc())) {
                binding.findGameWidgetGameListItemServerName.text = gameListItemData.getServerDesc()
                binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
            } else {
                binding.findGameWidgetGameListItemServerName.text = ""
                binding.findGameWidgetGameListItemServerName.visibility = View.GONE
            }
        } else {
            binding.findGameWidgetGameListItemServerName.text = gameListItemData.getServerName()
            binding.findGameWidgetGameListItemServerName.visibility = View.VISIBLE
        }

        // Example: info "RPG" with server text "S1" becomes "RPG ·", with the separator placed
        // before the server text.
        if ((binding.findGameWidgetGameListItemServerName.text.isNotEmpty()) && binding.findGameWidgetGameListItemInfo.text.isNotEmpty()) {
            binding.findGameWidgetGameListItemInfo.text = gameListItemData.getInfo() + " ·"
        }
        // INVISIBLE rather than GONE keeps the info view's space in the layout when both lines are
        // empty.
        if (binding.findGameWidgetGameListItemInfo.visibility == View.GONE && binding.findGameWidgetGameListItemServerName.visibility == View.GONE) {
            binding.findGameWidgetGameListItemInfo.visibility = View.INVISIBLE
        }

        // Example: 0.8 shows the Zhe10 label, and the rebate check is skipped. 1.2 makes
        // showDiscount hide the label, so the rebate state decides. 0 or less goes straight to the
        // rebate state.
        val discount = DiscountCalculator.getDiscount(softData)
        if (discount > 0f) {
            binding.findGameWidgetGameListItemDiscount.visibility = View.VISIBLE
            binding.findGameWidgetGameListItemDiscount.showDiscount(discount, DiscountLabelView.DISCOUNT_TYPE_NORMAL_V5_MINI)
            if (binding.findGameWidgetGameListItemDiscount.getDiscountLabel().visibility == View.GONE) {
                updateDiscountVisibility()
            }
        } else {
            updateDiscountVisibility()
        }


        //需要调整一下宽度
        binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removing itself first makes the body run once for this setData call. Each later
                // setData registers a fresh listener. Returning true lets the frame draw.
                binding.findGameWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)

                // Example: a 300px mid layout with an 80px visible discount widget gives the name
                // a maxWidth of 220px.
                val totalWidth = binding.findGameWidgetGameListItemMidLayout.width
                var remainWidth = totalWidth

                //剩余空间
                if (binding.findGameWidgetGameListItemDiscount.visibility == View.VISIBLE) { //有折扣
                    remainWidth -= binding.findGameWidgetGameListItemDiscount.width
                }

                binding.findGameWidgetGameListItemName.maxWidth = remainWidth
                binding.findGameWidgetGameListItemName.visibility = View.VISIBLE

                // The server name may use the total width minus the info view's measured width and
                // the start and end margins of both views. For example, 300 - 120 - 4 - 4 - 0 - 0
                // = 172px.
                val itemInfoMaxWidth =
                    totalWidth - binding.findGameWidgetGameListItemInfo.width - (binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginStart -
                            (binding.findGameWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginEnd -
                            (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginStart -
                            (binding.findGameWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginEnd

                binding.findGameWidgetGameListItemServerName.maxWidth = itemInfoMaxWidth

                // Receives the same item data and the full mid-layout width, not the reduced name
                // width.
                TextWidthHelper.fillTags(binding.bottomLayout, gameListItemData, totalWidth)
                return true
            }
        })
    }
}

/*
 * Lays out one game row: icon, name, an optional discount or rebate label, an info line and a
 * server line joined by a dot. setData fills every child from a GameListItemData, then registers a
 * one-shot pre-draw listener. Once the middle layout has a measured width, that listener caps the
 * name and server text widths and only then shows the name. softData is set in setData and must
 * exist before updateDiscountVisibility runs. The discount label is decided twice: first from the
 * item data's discount, then by DiscountCalculator or the rebate status.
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
import com.ll.llgame.databinding.BtCommonWidgetGameListItemBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import proto.SoftData
import util.DensityUtil
import model.GameListItemData
import helper.DiscountCalculator
import helper.TextWidthHelper

/**
 * 游戏列表item
 */
class BTCommonGameListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding: BtCommonWidgetGameListItemBinding
    var weeklyCardListener: WeeklyCardListener? = null

    private lateinit var softData: SoftData
    /**
     * Copy of softData.id, taken on each setData.
     */
    private var softId = 0L
    /**
     * Fixed params, WRAP_CONTENT wide and 15dp high, passed to TextWidthHelper.adjustChildren
     * together with the bottom layout and the middle width.
     */
    private var layoutParams: ViewGroup.LayoutParams? = null

    private var cancelFavoriteListener: CancelFavoriteListener? = null

    init {
        binding = BtCommonWidgetGameListItemBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Runs after inflation, so the params exist before the first setData.
        initLayoutParams()
    }

    /**
     * 初始化固定布局参数
     */
    fun initLayoutParams() {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context, 15F))
    }

    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {
    }

    fun updateDiscountVisibility() {
        // Status 1 is the only value that shows the label; a missing rebateInfo compares as null
        // and hides it.
        val canRebate = softData?.rebateInfo?.status == 1
        binding.commonWidgetGameListItemDiscount.visibility = if (canRebate) View.VISIBLE else View.GONE
        binding.commonWidgetGameListItemDiscount.setFanliVisible(canRebate, 5)
    }

    interface WeeklyCardListener {

    }

    fun setClickCancelFavoriteListener(listener: CancelFavoriteListener?) {
        // Stores the listener; null clears it.
        cancelFavoriteListener = listener
    }

    interface CancelFavoriteListener {
    }

    fun setData(data: GameListItemData) {
        this.softData = data.softData
        this.softId = data.softData.id
        binding.itemIcon.setImage(data.iconUrl, DefaultImageOptions.get())

        // 折扣
        binding.commonWidgetGameListItemDiscount.visibility = View.GONE
        if (data.discount > 0F) {
            binding.commonWidgetGameListItemDiscount.visibility = View.VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(data.discount)
        } else {
            binding.commonWidgetGameListItemDiscount.visibility = View.GONE
        }

        // 游戏名
        binding.commonWidgetGameListItemName.visibility = View.GONE // 先隐藏，在onPreDraw中设置最大宽度后再显示
        binding.commonWidgetGameListItemName.text = data.name

        // 游戏额外信息
        if (!TextUtils.isEmpty(data.info)) {
            binding.commonWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.commonWidgetGameListItemInfo.text = data.info
        } else {
            // Clearing the text matters because the separator check below reads the text, not the
            // visibility.
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.visibility = View.GONE
        }

        // 游戏服
        if (TextUtils.isEmpty(data.serverName)) {
            if (!TextUtils.isEmpty(data.openServerTime)) {
                binding.commonWidgetGameListItemServerName.text = data.openServerTime + "开服"
                binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(data.serverDesc)) {
                binding.commonWidgetGameListItemServerName.text = data.serverDesc
                binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
            } else {
                binding.commonWidgetGameListItemServerName.text = ""
                binding.commonWidgetGameListItemServerName.visibility = View.GONE
            }
        } else {
            binding.commonWidgetGameListItemServerName.text = data.serverName
            binding.commonWidgetGameListItemServerName.visibility = View.VISIBLE
        }

        // 定义服务器与游戏信息之间的分隔“·”
        if (binding.commonWidgetGameListItemServerName.text.isNotEmpty() && binding.commonWidgetGameListItemInfo.text.isNotEmpty()) {
            // Rebuilt from data.info, so with info "A" and a server line shown, the info reads "A
            // ·".
            binding.commonWidgetGameListItemInfo.text = data.info + " ·"
        }

        // 信息与开服都隐藏时，信息栏保留占位
        if (binding.commonWidgetGameListItemInfo.visibility == GONE) {
            if (binding.commonWidgetGameListItemServerName.visibility == GONE) {
                binding.commonWidgetGameListItemInfo.visibility = View.INVISIBLE
            }
        }

        // 可返利折扣
        val discount = DiscountCalculator.getDiscount(softData)
        if (discount > 0F) {
            binding.commonWidgetGameListItemDiscount.visibility = View.VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(discount, 5)
            // 折扣标签未显示时按返利状态更新
            if (binding.commonWidgetGameListItemDiscount.getDiscountLabel().visibility == View.GONE) {
                updateDiscountVisibility()
            }
        } else {
            updateDiscountVisibility()
        }

        // A new listener is added on each setData. It removes itself on its first call, so it runs
        // once, at a point where the middle layout has been measured.
        binding.commonWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.commonWidgetGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val midWidth: Int = binding.commonWidgetGameListItemMidLayout.width

                // 游戏名最大宽度为中间层宽度减去折扣标签宽度
                val itemNameMaxWidth: Int = if (binding.commonWidgetGameListItemDiscount.visibility == View.VISIBLE) {
                    // For example, a midWidth of 300 and a visible 60px label give the name a
                    // 240px cap.
                    midWidth - binding.commonWidgetGameListItemDiscount.width
                } else {
                    midWidth
                }
                binding.commonWidgetGameListItemName.maxWidth = itemNameMaxWidth
                binding.commonWidgetGameListItemName.visibility = View.VISIBLE

                val itemInfoWidth: Int = binding.commonWidgetGameListItemInfo.width
                // Sum of the start and end margins of both the info view and the server view.
                val itemInfoMarginHorizontal = (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams).marginEnd + (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginStart + (binding.commonWidgetGameListItemServerName.layoutParams as LinearLayout.LayoutParams).marginEnd

                // 开服信息最大宽度为中间层的剩余宽度
                val serverNameMaxWidth: Int =
                    midWidth - itemInfoWidth - itemInfoMarginHorizontal
                binding.commonWidgetGameListItemServerName.maxWidth = serverNameMaxWidth
                TextWidthHelper.adjustChildren(
                    binding.bottomLayout,
                    layoutParams,
                    midWidth
                )
                // Returning true lets this frame draw.
                return true
            }
        })
    }

}

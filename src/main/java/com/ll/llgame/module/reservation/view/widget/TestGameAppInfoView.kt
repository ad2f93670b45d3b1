/*
 * Fills one game row (icon, name, discount badge, info text and a server line) from the
 * GameListItemData given to setData. setData first stores the item's SoftData, then sets each
 * field's text and visibility. The badge is decided in two passes: first from data.discount, then
 * from DiscountCalculator on that SoftData, with updateDiscountLabel applying the rebate check.
 * Widths depend on measured sizes, so a one-shot pre-draw listener caps the name and server-name
 * widths after layout.
 */
package com.ll.llgame.module.reservation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.TestGameAppInfoViewBinding
import com.ll.llgame.view.widget.download.DownloadProgressBar
import discount.DiscountCalculator
import item.GameListItemData
import proto.SoftData
import util.DensityUtil

class TestGameAppInfoView(
    private val context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding =
        TestGameAppInfoViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var layoutParams: ViewGroup.LayoutParams? = null
    /**
     * Set at the start of setData. updateDiscountLabel reads it, so it must not run before the
     * first setData.
     */
    private lateinit var softData: SoftData
    private var softId: Long = 0

    init {
        initView()
    }

    private fun initView() {
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtil.dip2px(context, 15f)
        )
    }

    /**
     * 根据返利信息更新折扣标签的显示状态
     */
    private fun updateDiscountLabel() {
        // True only when rebateInfo exists and its type is 1. A null rebateInfo compares as null,
        // so the badge is hidden.
        val isShowFanli =
            softData.rebateInfo?.type == 1

        binding.commonWidgetGameListItemDiscount.visibility =
            if (isShowFanli) View.VISIBLE else View.GONE
        binding.commonWidgetGameListItemDiscount.setFanliVisible(isShowFanli, 5)
    }


    @SuppressLint("SetTextI18n")
    fun setData(data: GameListItemData) {
        softData = data.softData
        softId = data.softData.id
        binding.itemIcon.setImage(data.iconUrl, DefaultImageOptions.get())
        binding.commonWidgetGameListItemName.text = data.name
        binding.commonWidgetGameListItemDiscount.visibility = GONE
        //游戏折扣
        if (data.discount > 0) {
            binding.commonWidgetGameListItemDiscount.visibility = VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(data.discount)
        } else {
            binding.commonWidgetGameListItemDiscount.visibility = View.GONE
        }

        // Empty info goes INVISIBLE rather than GONE, so it still holds its place in the row.
        if (!TextUtils.isEmpty(data.info)) {
            binding.commonWidgetGameListItemInfo.visibility = View.VISIBLE
            binding.commonWidgetGameListItemInfo.text = data.info
        } else {
            binding.commonWidgetGameListItemInfo.text = ""
            binding.commonWidgetGameListItemInfo.visibility = View.INVISIBLE
        }

        // The server line uses the first of these that has text: serverName, then openServerTime
        // with the 开服 suffix, then serverInfo. If none has text, the line is hidden. Example: an
        // empty serverName and an openServerTime of "10:00" give "10:00开服".
        if (TextUtils.isEmpty(data.serverName)) {
            if (!TextUtils.isEmpty(data.openServerTime)) {
                binding.commonWidgetGameListItemServerName.text = "${data.openServerTime}" + "开服"
                binding.commonWidgetGameListItemServerName.visibility = VISIBLE
            } else if (!TextUtils.isEmpty(data.serverInfo)) {
                binding.commonWidgetGameListItemServerName.text = data.serverInfo
                binding.commonWidgetGameListItemServerName.visibility = VISIBLE
            } else {
                binding.commonWidgetGameListItemServerName.text = ""
                binding.commonWidgetGameListItemServerName.visibility = GONE
            }
        } else {
            binding.commonWidgetGameListItemServerName.text = data.serverName
            binding.commonWidgetGameListItemServerName.visibility = VISIBLE
        }

        // This checks text, not visibility. When both lines have text, the info gets a separator,
        // so "RPG" becomes "RPG ·".
        if (binding.commonWidgetGameListItemServerName.text.isNotEmpty()) {
            if (binding.commonWidgetGameListItemInfo.text.isNotEmpty()) {
                binding.commonWidgetGameListItemInfo.text = data.info + " " + "·"
            }
        }
        // Second pass: a positive calculated discount replaces the data.discount result and is
        // shown with 5.
        val discountValue = DiscountCalculator.getDiscount(softData)
        if (discountValue > 0) {
            binding.commonWidgetGameListItemDiscount.visibility = VISIBLE
            binding.commonWidgetGameListItemDiscount.showDiscount(discountValue, 5)
            // The rebate check runs only if showDiscount left the badge's discountLabel GONE. It
            // may then show or hide the whole badge.
            if (binding.commonWidgetGameListItemDiscount.discountLabel.visibility == GONE) {
                updateDiscountLabel()
            }
        } else {
            // With no calculated discount, the rebate check alone decides the badge, overriding
            // the data.discount branch above.
            updateDiscountLabel()
        }

        // 等布局完成后再计算名称与区服的最大宽度
        binding.commonWidgetGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val rootLayout = binding.rootLayout

                // The middle column's width budget is the root width minus 87 dp. For example, a
                // 1080 px root with 87 dp at 261 px leaves 819 px.
                val itemMidLayoutMaxWidth =
                    rootLayout.width - DensityUtil.dip2px(context, 87f)
                val midLayout = binding.commonWidgetGameListItemMidLayout
                // The listener removes itself on its first call, so the caps are set once per
                // setData, with measured widths already known.
                midLayout.viewTreeObserver.removeOnPreDrawListener(this)
                val discount = binding.commonWidgetGameListItemDiscount
                // With the badge visible, the name also gives up the badge width plus its start
                // margin plus 1. For example, 819 − 120 − (12 + 1) = 686 px. The cast requires the
                // badge to sit in a FrameLayout.
                val itemNameMaxWidth: Int = if (discount.visibility == VISIBLE) {
                    itemMidLayoutMaxWidth - discount.width - (discount.layoutParams as FrameLayout.LayoutParams).let {
                        (it.marginStart + 1)
                    }
                } else {
                    itemMidLayoutMaxWidth
                }
                binding.commonWidgetGameListItemName.let {
                    it.maxWidth = itemNameMaxWidth
                    it.visibility = VISIBLE
                }
                binding.commonWidgetGameListItemServerName.let {
                    // Server-name cap: the budget minus the info width and the horizontal margins
                    // of both the info and the server name. Both casts need LinearLayout parents.
                    it.maxWidth =
                        itemMidLayoutMaxWidth - binding.commonWidgetGameListItemInfo.width - (
                            (binding.commonWidgetGameListItemInfo.layoutParams as LinearLayout.LayoutParams)
                        .let { layoutParams ->
                            (layoutParams.marginStart + layoutParams.marginEnd) + (
                                (it.layoutParams as LinearLayout.LayoutParams)
                            .let { layoutParams ->
                                (layoutParams.marginStart + layoutParams.marginEnd)
                            })
                        })
                }
                return true
            }
        })
    }

    fun setDownloadClickCallback(callback: DownloadProgressBar.DownloadClickCallback?) {

    }


}

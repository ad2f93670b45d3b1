/*
 * Binds one MineGameItemData to a game row and sends an analytics event when the row is clicked.
 * The row shows an icon, a name, a discount or fanli badge, a category subtitle, a server-name and
 * status line, and either tag labels or a short description. setData runs the steps in a fixed
 * order: the badge first, then the end margin, then one of bindReservation or bindPreRelease, and
 * the subtitle last, because the subtitle reads visibilities that the earlier steps set. Tag
 * labels are added in a one-shot pre-draw listener, once the middle layout has a measured width to
 * fill.
 */
package com.ll.llgame.module.main.view.widget.holder

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMineGameItemBinding
import config.AppConfig
import discount.DiscountCalculator
import model.MineGameItemData
import f.AppChannel
import proto.SoftData
import proto.Tag
import router.ActivityRouter
import analytics.Analytics
import rf.TimeFormatter
import hi.AppContext
import util.DensityUtil
import util.ViewUtils

/**
 * Passed as the request type to both showDiscount and setFanliVisible on the discount view.
 */
private const val REQUEST_TYPE = 6

class HolderMineGameItem(itemView: View) : BaseViewHolder<MineGameItemData>(itemView) {

    companion object {
        private const val LABEL_TEXT_SIZE_DP = 10F
        /**
         * Used as the label height in dp, for the description label and for the tag labels.
         */
        private const val LABEL_VERTICAL_PADDING = 15
        /**
         * Upper bound on the number of tag labels that addTagLabels adds.
         */
        private const val LABEL_MAX_COUNT = 3
    }

    val binding: HolderMineGameItemBinding = HolderMineGameItemBinding.bind(itemView)

    init {
        // The listener reads mData when the click happens, so it acts on the item bound most
        // recently; if softData is null the click does nothing.
        binding.root.setOnClickListener {
            mData.softData?.let {
                // Type 103 opens the package file URL with an empty title; every other type opens
                // the detail screen with -1 as the last argument.
                if (it.base.type == 103) {
                    ActivityRouter.openUrl(mContext, "", mData.softData!!.base.packageFile.url)
                } else {
                    ActivityRouter.openSoftDetail(mContext,
                        mData.softData!!.base.appName,
                        mData.softData!!.base.pkgName, mData.softData!!.id, -1)
                }

                val event = Analytics.getInstance().newEvent()
                    .put("appName", mData.softData!!.base.appName)
                    .put("pkgName", mData.softData!!.base.pkgName)
                // Picks the event id from entrance and tab. Entrance 1 with tab 1 adds a page
                // field and gives 1569, entrance 1 with tab 2 gives 2227, and entrance 2 gives
                // 2223. Any other combination gives -1.
                val viewEntrance = when (mData.entrance) {
                    1 -> {
                        when (mData.tab) {
                            1 -> {
                                event.put("page", "我的Tab")
                                1569
                            }
                            2 -> 2227
                            else -> -1
                        }
                    }
                    2 -> 2223
                    else -> -1
                }

                // The event is built for every click, but it is sent only when an id was picked.
                if (viewEntrance > 0) {
                    event.send(viewEntrance)
                }
            }
        }
    }

    override fun setData(data: MineGameItemData?) {
        super.setData(data)
        // Returning here leaves every view as the previous bind set it, because the holder is
        // reused.
        if (data?.softData == null) {
            // 防空指针
            return
        }
        binding.mineGameListItemIcon.setImage(data.softData!!.base.thumbnail.url, DefaultImageOptions.get())
        binding.mineGameListItemName.text = data.softData!!.base.appName
        // On this channel the badge is hidden and no discount is calculated.
        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
            binding.mineGameListItemDiscount.visibility = View.GONE
        } else {
            val calculator = DiscountCalculator
            val maxDiscount = calculator.calculateDiscount(data.softData!!)
            if (maxDiscount > 0) {
                binding.mineGameListItemDiscount.visibility = View.VISIBLE
                binding.mineGameListItemDiscount.showDiscount(maxDiscount, REQUEST_TYPE)
                // showDiscount may have left the fanli part gone. If so, reservation status
                // decides the fanli part, and updateFanli also sets the visibility of the whole
                // discount view, which overrides the VISIBLE set just above.
                if (binding.mineGameListItemDiscount.fanliLayout.visibility == View.GONE) {
                    // A null reservation makes the let return null, and null == true is false, so
                    // the fanli part stays hidden.
                    val isFanliVisible = data.softData!!.reservation?.let {
                        it.status == 1
                    } == true
                    updateFanli(isFanliVisible)
                }
            } else {
                val isFanliVisible = data.softData!!.reservation?.let {
                    it.status == 1
                } == true
                updateFanli(isFanliVisible)
            }
        }
        // Reads the badge visibility after all the branches above: a visible badge gives a 5dp end
        // margin, a hidden one gives 12dp.
        if (binding.mineGameListItemDiscount.visibility == View.VISIBLE) {
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams)
                .marginEnd = DensityUtil.dp2px(mContext, 5f)
        } else {
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams)
                .marginEnd = DensityUtil.dp2px(mContext, 12f)
        }
        // Entrance 1 always binds without the status text. Otherwise state 0 binds with the online
        // status, and any other state binds as pre-release.
        if (data.entrance == 1) {
            bindReservation(data, false)
        } else if (data.state == 0) {
            bindReservation(data, true)
        } else {
            bindPreRelease(data)
        }
        // 副标题数据为空的话，隐藏
        if (data.softData!!.categorysCount > 0) {
            binding.mineGameListItemInfo.visibility = View.VISIBLE
            // 中分隔文本是否显示
            if (binding.mineGameListReservationState.visibility == View.VISIBLE || binding.mineGameListItemServerName.visibility == View.VISIBLE) {
                // Only the first category is shown.
                binding.mineGameListItemInfo.text = data.softData!!.categorysList[0].name + " · "
            } else {
                binding.mineGameListItemInfo.text = data.softData!!.categorysList[0].name
            }
        } else {
            binding.mineGameListItemInfo.visibility = View.GONE
        }
    }

    fun updateFanli(visible: Boolean) {
        // One flag drives both the container visibility and the fanli part inside it.
        binding.mineGameListItemDiscount.visibility = if (visible) View.VISIBLE else View.GONE
        binding.mineGameListItemDiscount.setFanliVisible(visible, REQUEST_TYPE)
    }

    fun setDescLabel(descInfo: String) {
        // desc 为空，隐藏
        binding.mineGameListLabelLayout.removeAllViews()
        if (TextUtils.isEmpty(descInfo)) {
            binding.mineGameListLabelLayout.visibility = View.GONE
        } else {
            binding.mineGameListLabelLayout.visibility = View.VISIBLE
            val view = TextView(mContext)
            val gravity = Gravity.CENTER
            view.gravity = gravity
            view.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            view.setSingleLine()
            view.ellipsize = TextUtils.TruncateAt.END
            view.text = descInfo
            // The label is WRAP_CONTENT wide and LABEL_VERTICAL_PADDING dp (15dp) tall.
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtil.dp2px(mContext, LABEL_VERTICAL_PADDING.toFloat())
            )
            binding.mineGameListLabelLayout.addView(view, params)
        }
    }

    fun bindReservation(data: MineGameItemData, isReservation: Boolean) {
        // Made visible before the tags are known; addTagLabels may later switch it to INVISIBLE.
        binding.mineGameListLabelLayout.visibility = View.VISIBLE
        if (TextUtils.isEmpty(data.serverName)) {
            binding.mineGameListItemServerName.visibility = View.GONE
        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            binding.mineGameListItemServerName.text = data.serverName
        }
        if (isReservation) {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.VISIBLE
            // On this channel the inline status is hidden, the button shows the online text, and
            // the middle layout's end is constrained to the button.
            if (AppConfig.channel == AppChannel.PI_XXAppStore) {
                // 皮下渠道
                binding.mineGameListReservationState.visibility = View.GONE
                (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams)
                    .endToStart = binding.tvMineGameReservationBt.id
                binding.tvMineGameReservationBt.text = "已上线"
            } else {
                binding.tvMineGameReservationBt.visibility = View.GONE
                // The status text starts with " · " only when a server name is shown before it,
                // giving for example "name · 已上线".
                if (binding.mineGameListItemServerName.visibility == View.VISIBLE) {
                    binding.mineGameListReservationState.text = " · 已上线"
                } else {
                    binding.mineGameListReservationState.text = "已上线"
                }
            }

        } else {
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility = View.GONE
        }
        // The middle layout's width is known only after layout, so the tags wait for the next
        // pre-draw. The listener removes itself first so it runs once. The identity check skips
        // the tags if the holder was rebound to another item before the draw.
        binding.mineGameListItemMidLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.mineGameListItemMidLayout.viewTreeObserver.removeOnPreDrawListener(this)
                if (mData === data) addTagLabels(data.softData!!, binding.mineGameListItemMidLayout.width)
                return true
            }
        })
    }

    fun bindPreRelease(data: MineGameItemData) {
        // A zero or negative release time hides the server-name slot; a positive time is formatted
        // and shown after the 首发 prefix.
        if (data.releaseTime <= 0L) {
            binding.mineGameListItemServerName.visibility = View.GONE
        } else {
            binding.mineGameListItemServerName.visibility = View.VISIBLE
            val time = TimeFormatter.format(data.releaseTime)
            binding.mineGameListItemServerName.text = "首发 $time"
        }
        // Same channel split as in bindReservation, but with the reserved text in place of the
        // online text.
        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
            // 皮下渠道
            binding.mineGameListReservationState.visibility = View.GONE
            binding.tvMineGameReservationBt.visibility = View.VISIBLE
            (binding.mineGameListItemMidLayout.layoutParams as ConstraintLayout.LayoutParams)
                .endToStart = binding.tvMineGameReservationBt.id
            binding.tvMineGameReservationBt.text = "已预约"
        } else {
            binding.mineGameListReservationState.visibility = View.VISIBLE
            binding.tvMineGameReservationBt.visibility = View.GONE
            if (binding.mineGameListItemServerName.visibility == View.VISIBLE) {
                binding.mineGameListReservationState.text = " · 已预约"
            } else {
                binding.mineGameListReservationState.text = "已预约"
            }
        }

        // Pre-release rows show the short description in the label area instead of tags.
        val shortDesc = data.softData!!.base.shortDesc
        setDescLabel(shortDesc)
    }

    private fun addTagLabels(softData: SoftData, availableWidth: Int) {
        binding.mineGameListLabelLayout.removeAllViews()
        // An empty tag list leaves the area INVISIBLE rather than GONE, so the area keeps its
        // space in the layout.
        if (softData.tagsList == null || softData.tagsList.isEmpty()) {
            binding.mineGameListLabelLayout.visibility = View.INVISIBLE
        } else {
            binding.mineGameListLabelLayout.visibility = View.VISIBLE
        }
        if (softData.tagsList == null || softData.tagsList.isEmpty()) {
            return
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            DensityUtil.dp2px(mContext, LABEL_VERTICAL_PADDING.toFloat())
        )
        var totalWidth = 0
        var count = 0
        for (tag in softData.tagsList) {
            if (count >= LABEL_MAX_COUNT) {
                return
            }
            val label = createTagView(tag)
            // Each label adds its measured width plus the horizontal padding dimension to the
            // running total. For example, with a width of 300 and labels of 90 plus 10 padding,
            // the totals are 100, 200 and 300. The third total reaches the limit, so only two
            // labels are added.
            totalWidth += ViewUtils.measureWidth(label) + mContext.resources.getDimension(R.dimen.flow_layout_horizontal_padding).toInt()
            // The label that reaches or passes the available width is not added, and the loop
            // stops at that label, even if later tags are shorter.
            if (totalWidth >= availableWidth) {
                // 如果label长度比最大宽度还长，不再addLabel, 返回
                return
            }
            binding.mineGameListLabelLayout.addView(label, params)
            count++
        }
    }

    fun createTagView(tag: Tag): View {
        val view = TextView(mContext)
        val gravity = Gravity.CENTER
        view.gravity = gravity
        view.setTextColor(mContext.resources.getColor(R.color.common_979ca5))
        // The 10sp size is converted to pixels through the application context and then applied as
        // a pixel size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            DensityUtil.spToPx(AppContext.context(), LABEL_TEXT_SIZE_DP))
        view.setSingleLine()
        val labelHorizontalPadding = DensityUtil.dp2px(mContext, 3F)
        val labelVerticalPadding = DensityUtil.dp2px(mContext, 1F)
        view.setPadding(labelHorizontalPadding, 0, labelHorizontalPadding, 0)
        view.ellipsize = TextUtils.TruncateAt.END
        view.text = tag.name
        // Each label gets its own rounded, filled background, with the radius taken from the
        // flow_layout_label_radius dimension.
        val drawable = GradientDrawable()
        drawable.setColor(mContext.resources.getColor(R.color.color_f2f5f8))
        drawable.cornerRadius = mContext.resources.getDimension(R.dimen.flow_layout_label_radius)
        view.background = drawable
        return view
    }


}

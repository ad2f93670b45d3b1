/*
 * Binds one red-package group row: its name, a two-colour count line, an expand/collapse toggle
 * and a send button. The init block wires the toggle once per holder, while setData runs on every
 * bind and sets the styling from the item's isExpanded flag. The toggle and setData each apply the
 * same two looks, collapsed and expanded, so a change to either look has to be made in both
 * places. The compact sizing in resizeViews is applied only from setData, and only when isSdkStyle
 * is set.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import model.RedPackageGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderRedPackageGroupBinding
import stat.EventName
import analytics.Analytics as EventTracker
import util.DensityUtil

class RedPackageGroupHolder(itemView: View) : BaseViewHolder<RedPackageGroup>(itemView) {

    val binding: HolderRedPackageGroupBinding = HolderRedPackageGroupBinding.bind(itemView)

    init {
        binding.redPackageSend.text = mContext.resources.getString(R.string.bt_send_red_package_text)

        // The handler reads isExpanded from the currently bound item before toggling, so the
        // branch it takes is the state being left, not the state being entered.
        binding.redPackageContentRoot.setOnClickListener {
            // 折叠展开状态变更
            val currentPosition = adapterPosition
            val red = mData
            // Expanding restyles the views first and then calls expand. Collapsing calls collapse
            // first and applies the collapsed look only after a 50 ms post on the root view.
            if (red.isExpanded) {
                mAdapter.collapse(currentPosition, true)
                binding.root.postDelayed({
                    binding.redPackageCollapseExpendContent.text = "查看详情"
                    binding.redPackageGroupArrow.setImageResource(R.drawable.ic_down_arrow)
                    binding.redPackageContentRoot.setBackgroundResource(R.drawable.bg_common_card)
                    binding.container.setBackgroundColor(Color.TRANSPARENT)
                }, 50)
            } else {
                binding.redPackageCollapseExpendContent.text = "收起详情"
                binding.redPackageGroupArrow.setImageResource(R.drawable.ic_up_arrow)
                binding.redPackageContentRoot.setBackgroundResource(R.drawable.bg_red_package_group_expend)
                binding.container.setBackgroundResource(R.drawable.bg_red_package_group_expend_root)
                mAdapter.expand(currentPosition, true)
            }
            // The event is reported on every click in both directions, with the group name sent as
            // the type parameter.
            EventTracker.instance().builder().param("appId", red.appId.toString()).param("gameName", red.gameName).param("type", red.groupName).report(EventName.redPackageGroupClick.value())
        }
    }

    override fun setData(data: RedPackageGroup) {
        super.setData(data)

        // resizeViews only sets the smaller sizes, and it is called only for SDK-style items.
        if (data.isSdkStyle) {
            resizeViews()
        }

        binding.redPackageGroupName.text = data.groupName

        // Both branches set every toggled view, so a reused holder never keeps the other state's
        // look. These values mirror the ones in the click handler.
        if (data.isExpanded) {
            binding.redPackageCollapseExpendContent.text = "收起详情"
            binding.redPackageGroupArrow.setImageResource(R.drawable.ic_up_arrow)
            binding.redPackageContentRoot.setBackgroundResource(R.drawable.bg_red_package_group_expend)
            binding.container.setBackgroundResource(R.drawable.bg_red_package_group_expend_root)
        } else {
            binding.redPackageCollapseExpendContent.text = "查看详情"
            binding.redPackageGroupArrow.setImageResource(R.drawable.ic_down_arrow)
            binding.redPackageContentRoot.setBackgroundResource(R.drawable.bg_common_card)
            binding.container.setBackgroundColor(Color.TRANSPARENT)
        }

        // The left count fills the resource's format argument. The expired part is appended after
        // a single space, and only when expiredCount is positive.
        val redPackageCountText: String = mContext.resources.getString(R.string.red_package_left_count, data.allLeftCount)
        val countDisplayText: StringBuilder = StringBuilder().apply {
            append(redPackageCountText)
            if (data.expiredCount > 0) {
                val closeTip: String = mContext.resources.getString(R.string.red_package_expired_count, data.expiredCount)
                append(" ").append(closeTip)
            }
        }

        // The first span covers the left-count text, and the second runs from its end to the end
        // of the whole text, including the separating space. For example, lengths of 6 and 5 give
        // spans 0..6 and 6..12; with no expired part, the second span is the empty range 6..6.
        val spannableString = SpannableString(countDisplayText).apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#5F6672")), 0, redPackageCountText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FC564C")), redPackageCountText.length, countDisplayText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvRedPackageCount.text = spannableString

        // The listener is replaced on each bind, so the button runs the listener of the item
        // currently shown. If clickListener is null, the button's listener is cleared.
        binding.redPackageSend.setOnClickListener(data.clickListener)
    }

    /**
     * Sizes are set in dp through DensityUtil and text sizes in sp. Each cast requires that view's
     * parent to be the matching layout type; otherwise it throws ClassCastException.
     */
    private fun resizeViews() {

        (binding.iconGroupRedPackage.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = DensityUtil.dp(mContext, 50f)
            height = DensityUtil.dp(mContext, 50f)
        }

        binding.redPackageContentRoot.setPadding(
            DensityUtil.dp(mContext, 12f),
            DensityUtil.dp(mContext, 7f),
            DensityUtil.dp(mContext, 15f),
            DensityUtil.dp(mContext, 8f)
        )

        binding.redPackageGroupName.apply {
            textSize = 15f
            setPadding(
                DensityUtil.dp(mContext, 5f),
                DensityUtil.dp(mContext, 2f),
                0, 0
            )
        }
        binding.tvRedPackageCount.apply {
            textSize = 10f
            setPadding(
                DensityUtil.dp(mContext, 5f),
                DensityUtil.dp(mContext, 3f),
                0, 0
            )
        }

        binding.redPackageCollapseExpendContent.textSize = 10f
        binding.redPackageSend.textSize = 10f

        (binding.redPackageSend.layoutParams as LinearLayout.LayoutParams).apply {
            // Only the send button's width is set here, so its height keeps the value from the
            // layout.
            width = DensityUtil.dp(mContext, 30f)
        }

        (binding.redPackageCollapseExpendContent.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = DensityUtil.dp(mContext, 8f)
        }

        (binding.redPackageGroupArrow.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = DensityUtil.dp(mContext, 10f)
            topMargin = DensityUtil.dp(mContext, 12f)
        }
    }

}

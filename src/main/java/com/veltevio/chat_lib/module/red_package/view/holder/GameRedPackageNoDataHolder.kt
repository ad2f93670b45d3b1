/*
 * Renders the empty-state row of the red package list: an image plus an optional "how to get"
 * hint. setData first applies the SDK-mode or default layout, then any per-item top margin and
 * image size, then the hint's visibility and click handling. Clicking the hint calls the item's
 * own listener when one is set. Otherwise it opens the rule popup and records event 2843.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import redpackage.GameRedPackageNoDataItem
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderGameRedPackageNoDataBinding
import com.veltevio.chat_lib.module.red_package.view.widget.RedPackageRulePopUp
import analytics.Analytics as EventTracker
import util.DensityUtil
import config.SdkConfig
import com.lxj.xpopup.XPopup

class GameRedPackageNoDataHolder(itemView: View) : BaseViewHolder<GameRedPackageNoDataItem>(itemView) {
    val binding: HolderGameRedPackageNoDataBinding = HolderGameRedPackageNoDataBinding.bind(itemView)

    // the SDK style shows the hint as a button; otherwise only bottom padding is added
    private fun adjustLayout() {
        if (SdkConfig.getInstance().isSdkMode()) {
            val horizontal = DensityUtil.dp2px(mContext, 24F)
            val vertical = DensityUtil.dp2px(mContext, 6F)
            binding.tvHowGetRedPackage.setBackgroundResource(R.drawable.bg_sdk_how_get_red_package)
            binding.tvHowGetRedPackage.setPadding(horizontal, vertical, horizontal, vertical)

            // The cast assumes the hint's parent is a LinearLayout; any other parent throws
            // ClassCastException.
            val params = binding.tvHowGetRedPackage.layoutParams as LinearLayout.LayoutParams
            params.topMargin = DensityUtil.dp2px(mContext, 18F)
        } else {
            binding.root.setPadding(0, 0, 0, DensityUtil.dp2px(mContext, 65F))
        }
    }

    override fun setData(item: GameRedPackageNoDataItem?) {
        // A null item leaves the row exactly as it was last bound.
        if (item == null)  return

        super.setData(item)
        adjustLayout()

        // The margin and image sizes are given in dp and applied only when positive. For example,
        // topMargin 12 becomes dp2px(12) pixels. Zero or negative values leave the current layout
        // value untouched.
        if (item.topMargin > 0) {
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.topMargin = DensityUtil.dp2px(mContext, item.topMargin)
        }

        if (item.imageWidth > 0) {
            val params = binding.ivChatNoData.layoutParams as LinearLayout.LayoutParams
            params.width = DensityUtil.dp2px(mContext, item.imageWidth)
        }

        if (item.imageHeight > 0) {
            val params = binding.ivChatNoData.layoutParams as LinearLayout.LayoutParams
            params.height = DensityUtil.dp2px(mContext, item.imageHeight)
        }

        if (item.showHowToGet) {
            binding.tvHowGetRedPackage.visibility = View.VISIBLE
        } else {
            binding.tvHowGetRedPackage.visibility = View.GONE
        }

        // An item with its own listener takes over the click; the default popup is set only when
        // the item has none.
        if (item.howToGetClickListener != null) {
            binding.tvHowGetRedPackage.setOnClickListener(RuleClickListener(item))
        } else {
            binding.tvHowGetRedPackage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    XPopup.Builder(mContext)
                        .dismissOnTouchOutside(true)
                        .setCancelable(true)
                        .asCustom(RedPackageRulePopUp(mContext))
                        .show()
                    EventTracker.getInstance().getStatistic().onEvent(2843)
                }
            })
        }
    }



    /**
     * Looks up the item's listener when clicked rather than when created, and does nothing if the
     * listener is null by then.
     */
    class RuleClickListener(private val item: GameRedPackageNoDataItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            item.howToGetClickListener?.onClick(v)
        }
    }
}

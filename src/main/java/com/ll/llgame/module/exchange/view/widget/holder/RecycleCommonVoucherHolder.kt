/*
 * Binds a voucher section and hides the whole item when there are no vouchers. Otherwise it shows
 * an optional title, a three-column voucher grid, optional valid-time text and a row of
 * supported-game views. The grid's layout manager is set once per holder, but its adapter and the
 * game views are rebuilt on every bind. Tapping a game view opens that game and then reports an
 * analytics event.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.Color
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderRecycleCommonVoucherBinding
import com.ll.llgame.module.common.view.widget.CommonGameListItemView
import com.ll.llgame.module.exchange.adapter.RecycleVoucherAdapter
import id.GameListItemData
import model.RecycleCommonVoucherData
import router.ActivityRouter
import analytics.Analytics
import util.DensityUtil

class RecycleCommonVoucherHolder(itemView: View) :
        BaseViewHolder<RecycleCommonVoucherData>(itemView) {
    private val binding: HolderRecycleCommonVoucherBinding =
            HolderRecycleCommonVoucherBinding.bind(itemView)

    /**
     * Set once in init because the layout manager stays attached across binds; only the adapter
     * changes per item.
     */
    init {
        binding.recycleVoucherContent.layoutManager = GridLayoutManager(mContext, 3)
    }

    override fun setData(data: RecycleCommonVoucherData) {
        super.setData(data)

        val vouchers = data.vouchers
        // A null or empty list hides the root, and no child view is updated in this case.
        if (vouchers == null || vouchers.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.voucherTitle)) {
                binding.recycleVoucherTitle.text = data.voucherTitle
                binding.recycleVoucherTitle.visibility = View.VISIBLE
            } else {
                binding.recycleVoucherTitle.visibility = View.GONE
            }

            // A new adapter is created on each bind rather than updating the old one.
            binding.recycleVoucherContent.adapter = RecycleVoucherAdapter(vouchers)

            // Only null hides the text; an empty string still leaves the view visible.
            if (data.validTime != null) {
                binding.recycleValidTime.text = data.validTime
                binding.recycleValidTime.visibility = View.VISIBLE
                // LinkMovementMethod lets clickable spans in the text receive taps, and the
                // transparent highlight removes the coloured box drawn while a link is pressed.
                binding.recycleValidTime.movementMethod = LinkMovementMethod.getInstance()
                binding.recycleValidTime.highlightColor = Color.TRANSPARENT
            } else {
                binding.recycleValidTime.visibility = View.GONE
            }

            // With no supported games, the valid-time text gets padding of 12dp left, 12dp top, 0
            // right and 15dp bottom; the other branch leaves its padding unchanged.
            if (data.supportGames == null || data.supportGames!!.isEmpty()) {
                binding.recycleValidTime.setPadding(
                        DensityUtil.dpToPx(
                                mContext,
                                12f
                        ), DensityUtil.dpToPx(mContext, 12f), 0, DensityUtil.dpToPx(
                        mContext,
                        15f
                )
                )
                binding.recycleSupportGame.visibility = View.GONE
            } else {
                binding.recycleSupportGame.visibility = View.VISIBLE
                // Required because the holder is reused; without it, views from earlier binds
                // would pile up beneath the new ones.
                binding.recycleSupportGame.removeAllViews()
                for (b in data.supportGames!!) {
                    var item = GameListItemData().setSoftData(b)
                    val button = CommonGameListItemView(mContext)
                    // Each listener captures its own game b, so it opens that game by name,
                    // package and id before reporting event 2964.
                    button.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            ActivityRouter.openGame(
                                    mContext,
                                    b.base.appName, b.base.pkgName, b.id
                            )

                            Analytics.getInstance().newEvent().param("appName", b.base.appName).param(
                                    "pkgName", b.base.pkgName).report(2964)
                        }
                    })
                    button.setData(item)
                    binding.recycleSupportGame.addView(button)
                }
            }
        }
    }

}

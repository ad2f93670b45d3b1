/*
 * Binds one game's red package summary row: its name, its icon and three count badges. Tapping the
 * row opens RedPackageGroupActivity for that game and group and records event 2842.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.view.View
import android.widget.TextView
import redpackage.GameRedPackageItem
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderGameRedPackageItemBinding
import com.veltevio.chat_lib.module.red_package.view.RedPackageGroupActivity
import analytics.Analytics as EventTracker

class GameRedPackageHolder(view: View) : BaseViewHolder<GameRedPackageItem>(view) {
    val binding: HolderGameRedPackageItemBinding = HolderGameRedPackageItemBinding.bind(view)

    init {
        binding.root.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The game, group, name and icon are read from the bound item at click time, not
                // captured when the listener is created.
                RedPackageGroupActivity.start(mContext, mData.gameId, mData.groupId, mData.gameName, mData.gameIcon)
                EventTracker.getInstance().getStatistic().onEvent(2842)
            }
        })
    }

    override fun setData(item: GameRedPackageItem) {
        super.setData(item)
        binding.gameName.text = item.gameName
        binding.gameIcon.setImage(item.gameIcon)
        showCount(item.luxuryCount, binding.luxuryRedPackageCount)
        showCount(item.mysticCount, binding.mysticRedPackageCount)
        showCount(item.superMeCount, binding.superMeRedPackageCount)
    }

    /**
     * A count of 0 or below hides the badge, 1 to 99 shows e.g. "X7", and 100 or more shows
     * "X99+". Visibility is set to VISIBLE first so that a badge hidden for an earlier item
     * reappears.
     */
    private fun showCount(count: Int, text: TextView) {
        text.visibility = View.VISIBLE
        if (count <= 0) {
            text.visibility = View.GONE
        } else if (count >= 100) {
            text.text = "X99+"
        } else {
            text.text = "X$count"
        }
    }
}

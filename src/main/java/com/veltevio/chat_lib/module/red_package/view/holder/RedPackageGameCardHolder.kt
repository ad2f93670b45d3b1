/*
 * Shows a game's card in a red package group: its icon and name, plus a hint that opens the rule
 * popup. The hint's click is set once in init, so it is the same for every bound card. Like the
 * no-data row, it records event 2843.
 */
package com.veltevio.chat_lib.module.red_package.view.holder

import android.text.TextUtils
import android.view.View
import redpackage.RedPackageGameCard
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.databinding.HolderRedPackageGameCardBinding
import com.veltevio.chat_lib.module.red_package.view.widget.RedPackageRulePopUp
import analytics.Analytics as EventTracker
import com.lxj.xpopup.XPopup

class RedPackageGameCardHolder(itemView: View) : BaseViewHolder<RedPackageGameCard>(itemView) {
    val binding: HolderRedPackageGameCardBinding = HolderRedPackageGameCardBinding.bind(itemView)

    init {
        binding.tvHowGetRedPackage.setOnClickListener(object : View.OnClickListener{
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

    override fun setData(item: RedPackageGameCard) {
        super.setData(item)
        // An empty icon leaves whatever image the view already had rather than clearing it.
        if (!TextUtils.isEmpty(item.gameIcon)) {
            binding.gameIcon.setImage(item.gameIcon)
        }
        binding.gameName.text = item.gameName
    }
}

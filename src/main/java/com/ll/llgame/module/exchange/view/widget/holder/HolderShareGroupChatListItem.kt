/*
 * Shows one group chat as a row with its icon and name. A tap closes the dialog shown through
 * DialogHelper and opens a non-cancelable, centered popup for that group over a dimmed background.
 * The click handler reads mData, which super.setData stores.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.lxj.xpopup.enums.PopupAnimation
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderShareGroupChatListItemBinding
import com.ll.llgame.module.exchange.view.widget.ShareGroupChatCenterPopUp
import dialog.DialogHelper
import model.ShareGroupChatItemData
import com.lxj.xpopup.XPopup
import analytics.Analytics

class HolderShareGroupChatListItem(itemView: View) : BaseViewHolder<ShareGroupChatItemData>(itemView) {
    val binding = HolderShareGroupChatListItemBinding.bind(itemView)
    override fun setData(data: ShareGroupChatItemData) {
        super.setData(data)
        // If params is missing, the row keeps the icon and name it showed before.
        val params = data?.params ?: return
        binding.icon.setImage(params.iconUrl, R.drawable.default_icon)
        binding.tvGroupChatName.text = params.name
    }

    init {
        binding.root.setOnClickListener {
            DialogHelper.dismiss()
            // For rows without params, a tap only closes the dialog.
            if (mData.params == null){
                return@setOnClickListener
            }
            XPopup.Builder(mContext)
                .popupAnimation(
                    PopupAnimation.ScaleAlphaFromCenter
                ).setCancelable(false)
                .dimBackground(true).asCustom(
                    ShareGroupChatCenterPopUp(mContext, mData.params!!)
                ).show()
            // An analytics event is reported only after the popup has been shown.
            Analytics.getInstance().eventReporter().report(2972)
        }
    }
}

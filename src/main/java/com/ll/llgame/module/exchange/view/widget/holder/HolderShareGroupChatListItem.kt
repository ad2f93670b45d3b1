package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import anim.ShareGroupChatData
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderShareGroupChatListItemBinding
import com.ll.llgame.module.exchange.view.widget.ShareGroupChatCenterPopUp
import dialog.DialogHelper
import model.ShareGroupChatItemData
import popup.PopupBuilder
import analytics.Analytics

class HolderShareGroupChatListItem(itemView: View) : BaseViewHolder<ShareGroupChatItemData>(itemView) {
    val binding = HolderShareGroupChatListItemBinding.bind(itemView)
    override fun m(data: ShareGroupChatItemData) {
        super.m(data)
        // Rows whose data has no params are left unbound.
        val params = data?.params ?: return
        binding.icon.setImage(params.iconUrl, R.drawable.default_icon)
        binding.tvGroupChatName.text = params.name
    }

    init {
        binding.root.setOnClickListener {
            // Dialogs are dismissed before the null check, so a tap closes them even when no popup
            // follows.
            DialogHelper.instance.dismissDialogs()
            if (g.params == null){
                return@setOnClickListener
            }
            // The popup cannot be cancelled and dims the background.
            PopupBuilder.Builder(mContext)
                .setAnimation(
                    ShareGroupChatData.ScaleAlphaFromCenter
                ).setCancelable(false)
                .setShadowEnabled(true).createPopup(
                    ShareGroupChatCenterPopUp(mContext, g.params!!)
                ).show()
            // Reported only after the popup is shown, never for a row without params.
            Analytics.getInstance().eventReporter().report(2972)
        }
    }
}

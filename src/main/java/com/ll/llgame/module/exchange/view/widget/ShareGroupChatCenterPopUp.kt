/*
 * Shows a centered popup that previews an account being shared to a group chat. On confirm, it
 * builds a share-account message and opens that group's chat session with it. onCreate inflates
 * the layout into the popup container, fills it from the ShareGroupChatParams given at
 * construction, then wires the cancel and confirm buttons, logging an analytics event for the show
 * and for each button. The binding is null until onCreate runs, so every later access goes through
 * it null-safely. onDismiss hides the keyboard that the optional note field may have opened.
 */
package com.ll.llgame.module.exchange.view.widget

import analytics.Analytics
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import attachment.ShareAccountAttachment
import com.veltevio.chat_lib.module.main.view.GroupChatSessionActivity
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.DialogShareGroupChatCenterBinding
import com.lxj.xpopup.core.CenterPopupView
import message.MessageBuilder
import model.ShareGroupChatParams
import rf.MoneyFormat
import hi.AppContext
import util.NetworkUtils
import util.StringFormatter
import util.ToastUtils

/**
 * 交易中心-居中版的分享群聊弹出框控件。
 */
class ShareGroupChatCenterPopUp
    (context: Context, val params: ShareGroupChatParams) : CenterPopupView(context) {

    // Null until onCreate inflates the layout, so code that runs before that must tolerate a
    // missing binding.
    var binding: DialogShareGroupChatCenterBinding? = null

    override fun onCreate() {
        super.onCreate()
        // Passing true attaches the inflated layout directly into centerPopupContainer, which is
        // the popup body that CenterPopupView displays.
        binding = DialogShareGroupChatCenterBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
        bindData()
        bindClickListeners()

        Analytics.getInstance().tracker.track(2973)
    }

    private fun bindClickListeners() {
        binding?.groupChatCancel?.setOnClickListener {
            dismiss()
            Analytics.getInstance().tracker.track(2974)
        }

        binding?.groupChatOk?.setOnClickListener {
            // Without a network connection the popup stays open and nothing is sent, so the user
            // can retry.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.show(R.string.gp_game_no_net)
                return@setOnClickListener
            }

            // A null note becomes an empty string, so the attachment's desc is never null.
            val desc = if (binding?.shareGroupChatExtraDesc?.text != null) {
                binding?.shareGroupChatExtraDesc?.text.toString()
            } else {
                ""
            }

            // The note text has already been copied into desc, so closing the popup here does not
            // affect the message content.
            dismiss()

            val msg = MessageBuilder.create(params.chatSessionId, ShareAccountAttachment().apply {
                accountId = params.accountId
                accountIcon = params.accountIcon
                accountName = params.accountName
                type = 1
                gameName = params.gameName
                reducePrice = params.reducePrice
                consumePrice = params.consumePrice
                this.desc = desc

            })
            GroupChatSessionActivity.launch(
                context, params.groupId, params.groupType, params.groupName, msg
            )

            Analytics.getInstance().tracker.track(2975)
        }
    }

    override fun onShow() {
        // nothing to do.
    }

    private fun bindData() {
        binding?.run {
            groupChatName?.text = params.groupName
            groupChatIcon?.setImage(params.groupIcon, R.drawable.default_icon)
            groupChatAccountIcon?.setImage(params.accountIcon, R.drawable.default_icon)
            groupChatAccountName?.text = params.accountName
            groupChatAccountGameName?.text = resources.getString(R.string.goods_app_name, params.gameName)
            accountResumeDesc?.text = StringFormatter.toRichText(AppContext.get().getString(
                R.string.share_account_consume,
                MoneyFormat.format(params.consumePrice, 2)
            ))
        }


        // The formatted amount is styled in two parts. Character 0 gets 10sp and every later
        // character gets 17sp: for a 6-character result, index 0 is small and indices 1 to 5 are
        // large. The string must have at least one character, or the 0..1 span is out of range.
        val reducePriceStr = StringFormatter.format(
            context.getString(R.string.bill_rmb_amount_reduce),
            MoneyFormat.format(params.reducePrice, 2)
        )

        val reducePriceText = SpannableString(reducePriceStr)
        // 减币样式
        reducePriceText.setSpan(
            AbsoluteSizeSpan(10, true),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        reducePriceText.setSpan(
            AbsoluteSizeSpan(17, true),
            1, reducePriceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.accountPrice?.text = reducePriceText
    }

    override fun onDismiss() {
        super.onDismiss()

        // 关闭弹框之后，主动收起键盘。
        if (binding != null) {
            // The note field's window token is used because that field is the one that can hold
            // keyboard focus.
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding!!.shareGroupChatExtraDesc.windowToken, 0)
            binding!!.shareGroupChatExtraDesc.clearFocus()
        }
    }
}

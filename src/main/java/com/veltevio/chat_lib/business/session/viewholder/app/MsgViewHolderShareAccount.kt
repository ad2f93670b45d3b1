/*
 * Renders a shared game-account card with icon, game name, consumed amount, price, title, an
 * optional extra message and a platform label. Both amounts pass through moneyFormat, which
 * divides by 100 and keeps two decimals. A click hands the message to the listener on
 * AccountShareConfig and sends tracking event 2840 with the game name and team name.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.text.TextUtils
import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderMsgShareAccountBinding
import analytics.Analytics as EventTracker
import attachment.ShareAccountAttachment
import util.StringFormatter
import j7.AccountShareConfig
import java.math.BigDecimal
import helper.TeamHelper

class MsgViewHolderShareAccount(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    private var subBinding: HolderMsgShareAccountBinding? = null
    private var shareAccountAttachment: ShareAccountAttachment? = null

    override fun getContentResId() = R.layout.holder_msg_share_account


    override fun bindSubView(subView: View) {
        subBinding = HolderMsgShareAccountBinding.bind(subView)
    }

    override fun bindContentView() {
        val context = binding.root.context
        // Returns before any view is touched when the message has no attachment.
        if (message.attachment == null) {
            return
        }
        val attachment = message.attachment
        // A non-matching type leaves the earlier value in place, and that value is rendered.
        if (attachment is ShareAccountAttachment) shareAccountAttachment = attachment
        if (shareAccountAttachment == null) return
        subBinding?.gameIcon?.setImage(
            shareAccountAttachment!!.iconUrl, R.drawable.chat_default_image
        )
        subBinding?.accountGameName?.text = context.getString(
            R.string.share_account_app_name,
            shareAccountAttachment!!.gameName
        )
        subBinding?.resume?.text = StringFormatter.toRichText(
            context.getString(
                R.string.share_account_consume,
                moneyFormat(shareAccountAttachment!!.consumeMoney, 2)
            )
        )
        subBinding?.price?.text = StringFormatter.format(
            context.getString(R.string.share_account_price),
            moneyFormat(shareAccountAttachment!!.priceMoney, 2)
        )
        subBinding?.title?.text = shareAccountAttachment?.shareTitle
        // The divider and the extra text are shown or hidden together; a null or empty message
        // hides both.
        if (TextUtils.isEmpty(shareAccountAttachment!!.extraMessage)) {
            subBinding?.split?.visibility = View.GONE
            subBinding?.extraMsg?.visibility = View.GONE
        } else {
            subBinding?.split?.visibility = View.VISIBLE
            subBinding?.extraMsg?.visibility = View.VISIBLE
            subBinding?.extraMsg?.text = shareAccountAttachment!!.extraMessage
        }
        // Codes other than 101 and 102 leave the platform text as an earlier bind set it.
        if (shareAccountAttachment!!.platform == 101) {
            subBinding?.platform?.text = "ios"
        } else if (shareAccountAttachment!!.platform == 102) {
            subBinding?.platform?.text = "安卓"
        }

    }

    /**
     * Divides by 100 and then pads or truncates the decimals without rounding: 12345.0 gives
     * "123.45" unchanged, 1250.0 gives "12.5" padded to "12.50", and 12345.6 gives "123.456" cut
     * to "123.45". The BigDecimal path keeps large values out of the exponent notation that
     * Double.toString uses from 1e7 upward. For example, 1.0E8 becomes "1000000", which has no dot
     * and gets ".00".
     */
    fun moneyFormat(data: Double, point: Int): String {
        var price = if (data >= 100000000) {
            BigDecimal(data).divide(BigDecimal(100)).toString()
        } else {
            (data / 100f).toString()
        }
        val length = price.length
        if (price.contains(".")) {
            val position = price.indexOf(".")
            val expectPosition = position + point
            price = if (expectPosition >= length) {
                "$price${"0"}"
            } else if (expectPosition == length - 1) {
                price
            } else {
                price.substring(0, expectPosition + 1)
            }
        } else {
            price += ".00"
        }
        return price
    }

    override fun onItemClick() {
        // If no listener is set, only the tracking event is sent.
        AccountShareConfig.instance.listener?.onShare(message)
        EventTracker.instance.builder()
            .put("gameName", shareAccountAttachment?.gameName ?: "")
            .put("groupName", TeamHelper.getTeamName(message.sessionId))
            .send(2840)
    }

    /**
     * Only the right-side bubble uses a custom drawable; the left side keeps the base class
     * default.
     */
    override fun rightBackground(): Int {
        return R.drawable.bg_share_account_message_right
    }
}

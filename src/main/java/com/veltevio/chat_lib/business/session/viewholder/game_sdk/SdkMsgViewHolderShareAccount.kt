/*
 * Shows a card for a game account offered for sale, with cover image, game name, amount spent,
 * price, title, an optional extra note and a platform label, all read from a
 * ShareAccountAttachment. Both money values are divided by 100 and given two decimals by
 * moneyFormat, e.g. 12345 becomes "123.45". Clicking the card passes the message to the listener
 * registered on AccountShareConfig, if there is one, then tracks an event with the game name and
 * the session's team name.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.text.TextUtils
import android.view.View

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkShareAccountBinding

import analytics.Analytics as EventTracker

import attachment.ShareAccountAttachment

import util.StringFormatter

import j7.AccountShareConfig as ShareAccountManager

import java.math.BigDecimal

import helper.TeamHelper as AccountUtil

class SdkMsgViewHolderShareAccount(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkShareAccountBinding? = null
    private var shareAccountAttachment: ShareAccountAttachment? = null

    /**
     * The method stops early if the message has no attachment or no ShareAccountAttachment has
     * been stored yet.
     */
    override fun bindContentView() {
        val context = binding.root.context
        if (message.attachment == null) {
            return
        }

        if (message.attachment is ShareAccountAttachment) {
            shareAccountAttachment = message.attachment as ShareAccountAttachment
        }

        if (shareAccountAttachment == null) {
            return
        }
        subBinding?.gameIcon?.let { it.setImage(shareAccountAttachment!!.coverUrl, R.drawable.chat_default_image) }
        subBinding?.accountGameName?.let {
            it.text = context.getString(R.string.share_account_app_name, shareAccountAttachment!!.gameName)
        }
        subBinding?.resume?.let {
            it.text = StringFormatter.toHtml(
                context.getString(
                    R.string.share_account_consume, moneyFormat(shareAccountAttachment!!.consumeAmount, 2)
                )
            )
        }
        subBinding?.price?.let {
            it.text = StringFormatter.format(
                context.getString(R.string.share_account_price),
                moneyFormat(shareAccountAttachment!!.price, 2)
            )
        }
        subBinding?.title?.let { it.text = shareAccountAttachment?.title }
        // The divider is shown or hidden along with the extra note, so an empty or null note
        // leaves neither visible.
        if (TextUtils.isEmpty(shareAccountAttachment!!.extraMsg)) {
            subBinding?.split?.visibility = View.GONE
            subBinding?.extraMsg?.visibility = View.GONE
        } else {
            subBinding?.split?.visibility = View.VISIBLE
            subBinding?.extraMsg?.visibility = View.VISIBLE
            subBinding?.extraMsg?.let { it.text = shareAccountAttachment!!.extraMsg }
        }
        // Platform 101 shows "ios" and 102 shows the Android label; any other code leaves the
        // platform text unchanged.
        when (shareAccountAttachment!!.platform) {
            101 -> {
                subBinding?.platform?.let {
                    it.text = "ios"
                }
            }
            102 -> {
                subBinding?.platform?.let {
                    it.text = "安卓"
                }
            }
        }

    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkShareAccountBinding.bind(subView)
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_share_account
    }

    override fun rightBackground(): Int {
        return R.drawable.bg_share_account_message_right
    }

    // Divides the amount by 100 and pads or cuts the result to decimalDigits decimals.
    fun moneyFormat(number: Double, decimalDigits: Int): String {
        var str: String
        // Double.toString switches to E notation from 10^7 upward. Quotients of inputs below 10^8
        // stay below 10^6 and print plainly, and larger inputs go through BigDecimal's exact
        // division instead.
        str = if (number >= 100000000) {
            val b1 = BigDecimal(number)
            val b2 = BigDecimal(100)
            b1.divide(b2).toString()
        } else {
            (number / 100F).toString()
        }

        val length = str.length
        // Traces with two digits: "12.5" gives index 4 and length 4, so it becomes "12.50".
        // "12.34" is kept unchanged, and "12.345" is cut to "12.34".
        str = if (str.contains(".")) {
            val index = str.indexOf(".") + decimalDigits

            if (index >= length) {
                "$str${"0"}"
            } else if (index == length - 1) {
                str
            } else {
                str.substring(0, index + 1)
            }
        } else {
            "$str${".00"}"
        }

        return str
    }

    /**
     * If no listener is registered, the click only records the event.
     */
    override fun onItemClick() {
        val listener = ShareAccountManager.getInstance().listener
        if (listener != null) {
            listener.onShare(message)
        }
        EventTracker.getInstance().newEvent()
            .put("gameName", shareAccountAttachment?.gameName ?: "")
            .put("groupName", AccountUtil.getTeamName(message.sessionId))
            .track(2840)
    }
}

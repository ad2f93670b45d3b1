/*
 * Shows a red-packet reservation notice by filling the attachment's contentFormat with the month,
 * day and time of reservationTime. Each of the three values is first wrapped in the same
 * time_notify string format, and the result is shown as HTML. The attachment is read in
 * bindSubView, so bindContentView renders nothing unless bindSubView ran first on a message with
 * this attachment type.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

import android.view.View

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkRedPackageReservationBinding

import attachment.RedPackageReservationAttachment

import util.StringFormatter
import util.DateUtils

import java.util.Calendar

class SdkMsgViewHolderRedPackageReservation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    private var subBinding: HolderGameSdkRedPackageReservationBinding? = null
    var reservationAttachment: RedPackageReservationAttachment? = null


    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_red_package_reservation
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkRedPackageReservationBinding.bind(subView)
        if (message.attachment is RedPackageReservationAttachment) {
            reservationAttachment = message.attachment as RedPackageReservationAttachment
        }
    }

    override fun bindContentView() {
        if (subBinding == null || reservationAttachment == null) {
            return
        }
        val context = binding.root.context

        // The Calendar uses the device's default time zone and locale, so month and day follow
        // local time.
        val instance = Calendar.getInstance()
        instance.timeInMillis = reservationAttachment!!.reservationTime

        val formatTime = context.getString(R.string.time_notify)
        // Calendar.MONTH counts from zero, so a March time gives 2 and is shown as 3.
        val month = instance[Calendar.MONTH] + 1
        val strMonth = StringFormatter.format(formatTime, month.toString())
        val strDay = StringFormatter.format(formatTime, instance[Calendar.DAY_OF_MONTH].toString())

        val formatTime1 = DateUtils.formatTime(reservationAttachment!!.reservationTime)
        val strTime = StringFormatter.format(formatTime, formatTime1.toString())

        // contentFormat gets its arguments in the order month, day, time.
        var strContent = StringFormatter.format(reservationAttachment!!.contentFormat, strMonth, strDay, strTime)

        subBinding!!.reservationContent.text = StringFormatter.toHtml(strContent)
    }
}

/*
 * Shows a red-packet reservation notice by filling the attachment's template with the month, day
 * and time of its reservation timestamp. Each of the three values is first wrapped in the
 * time_notify string, and the result is rendered as rich text. The attachment is captured in
 * bindSubView, and bindContentView does nothing until both the binding and the attachment are set.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.view.View
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderRedPackageReservationBinding
import attachment.RedPackageReservationAttachment
import util.DateUtils
import util.StringFormatter
import java.util.Calendar

class MsgViewHolderRedPackageReservation(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {
    private var subBinding: HolderRedPackageReservationBinding? = null
    /**
     * Set in bindSubView from the message bound at that moment; it is not cleared when a later
     * message lacks this attachment type.
     */
    var reservationAttachment: RedPackageReservationAttachment? = null

    override fun getContentResId() = R.layout.holder_red_package_reservation

    override fun bindSubView(subView: View) {
        subBinding = HolderRedPackageReservationBinding.bind(subView).also {
            val attachment = message.attachment
            if (attachment is RedPackageReservationAttachment) reservationAttachment = attachment
        }
    }


    override fun bindContentView() {
        // Returns without touching the view if either the binding or the attachment is missing.
        if (subBinding == null || reservationAttachment == null) return
        val context = binding.root.context
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = reservationAttachment!!.reservationTime
        // Calendar.MONTH is zero-based, so March gives 2 and is shown as "3"; the default time
        // zone applies.
        val month =
            StringFormatter.format(
                context.getString(R.string.time_notify),
                (calendar[Calendar.MONTH] + 1).toString()
            )
        val day =
            StringFormatter.format(
                context.getString(R.string.time_notify),
                calendar[Calendar.DAY_OF_MONTH].toString()
            )
        val time = DateUtils.formatTime(reservationAttachment!!.reservationTime)
        val timeStr = StringFormatter.format(
            context.getString(R.string.time_notify),
            time.toString()
        )
        // The template receives the wrapped values in the order month, day, time.
        val text = StringFormatter.format(
            reservationAttachment!!.template,
            month,
            day,
            timeStr
        )
        subBinding!!.reservationContent.text = StringFormatter.toRichText(text)
    }

}

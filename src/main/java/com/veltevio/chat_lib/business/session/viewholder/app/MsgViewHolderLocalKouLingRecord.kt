/*
 * Shows a KouLing red package record as a middle item whose text colours the phrase 口令红包, and
 * opens a result popup when tapped. bindSubView binds the layout and also stores the message's
 * KouLingRecordAttachment. bindContentView and onItemClick both read that stored attachment, so
 * neither one does anything until it is set. On a tap, the attachment is wrapped in a
 * KouLingRedPackageHelper, and this holder is registered as its open-success listener.
 */
package com.veltevio.chat_lib.business.session.viewholder.app

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import b7.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.viewholder.MsgViewHolderBase
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.veltevio.chat_lib.databinding.HolderGameSdkKouLingRecordBinding
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp
import attachment.KouLingRecordAttachment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

class MsgViewHolderLocalKouLingRecord(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter), KouLingRedPackageHelper.OpenSuccessListener {

    private var subBinding: HolderGameSdkKouLingRecordBinding? = null

    private var kouLingRecordAttachment: KouLingRecordAttachment? = null

    override fun bindContentView() {
        subBinding?.apply {
            kouLingRecordAttachment?.apply {
                // indexOf returns -1 when the phrase is missing, and then no span is added. The
                // span runs from indexColor to indexColor + 4, covering the four characters of the
                // phrase. For example, content "x口令红包" colours indices 1 up to 5, with 5 excluded.
                val indexColor = content().indexOf("口令红包")
                val s = content()
                val str = SpannableString(s)
                if(indexColor != -1) {
                    val c = Color.parseColor("#FC564C")
                    str.setSpan(ForegroundColorSpan(c), indexColor, indexColor + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvKouLingContent.text = str
            }
        }
    }

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkKouLingRecordBinding.bind(subView)

        if (message.attachment is KouLingRecordAttachment) {
            kouLingRecordAttachment = message.attachment as KouLingRecordAttachment
        }
    }

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_kou_ling_record
    }

    override fun onItemClick() {
        kouLingRecordAttachment?.run {
            // The helper carries the attachment and this listener into the result popup. That
            // popup is not dismissed by touching outside it, and it is destroyed when dismissed.
            KouLingRedPackageHelper<KouLingRecordAttachment>().apply {
                setAttachment(this@run)
                setOpenSuccessListener(this@MsgViewHolderLocalKouLingRecord)
            }.let { data ->
                XPopup.Builder(subBinding!!.root.context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(false).destroyOnDismiss(true).asCustom(
                    KouLingRedPackageResultPopUp(subBinding!!.root.context, data)
                ).show()
            }
        }
    }

    /**
     * The reply is the view's current text, sent as a plain text message through the session
     * proxy.
     */
    override fun onReply(view: TextView) {
        msgAdapter.sessionContext.proxy.sendText(view.text.toString())
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun onItemLongClick(): Boolean {
        return true
    }

    override fun onOpenSuccess() {

    }
}

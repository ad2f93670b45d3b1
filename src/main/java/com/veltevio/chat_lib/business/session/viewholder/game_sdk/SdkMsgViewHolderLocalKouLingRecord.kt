/*
 * Shows a record line for a 口令红包 message, with the first occurrence of that word in its text
 * colored, and opens the red packet result view when tapped. The attachment is captured in
 * bindSubView, so bindContentView and onItemClick work only after that call has seen a
 * KouLingRecordAttachment. The holder registers itself as the helper's listener, so a reply from
 * the result view puts text into the chat input panel.
 */
package com.veltevio.chat_lib.business.session.viewholder.game_sdk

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
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingRedPackageResultView
import h6.KouLingRecordAttachment
import preview.ImagePreviewHelper
import com.veltevio.chat_lib.game_sdk.module.red_package.view.show

class SdkMsgViewHolderLocalKouLingRecord(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter), KouLingRedPackageHelper.OpenSuccessListener {
    private var subBinding: HolderGameSdkKouLingRecordBinding? = null

    private var kouLingRecordAttachment: KouLingRecordAttachment? = null

    override fun getContentResId(): Int {
        return R.layout.holder_game_sdk_kou_ling_record
    }

    override fun isMiddleItem() = true

    override fun bindSubView(subView: View) {
        subBinding = HolderGameSdkKouLingRecordBinding.bind(subView)

        message.attachment.run {
            if (this is KouLingRecordAttachment) {
                kouLingRecordAttachment = this
            }
        }
    }

    override fun bindContentView() {


        subBinding?.run {

            kouLingRecordAttachment?.run {


                val result = text

                // Only the first occurrence is colored. For the text 领取了口令红包 the index is 3 and
                // the span covers 3 to 7; text without the word is shown uncolored.
                var index = result.indexOf("口令红包")

                val strs = SpannableString(result)
                if (index != -1) {
                    strs.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FC564C")), index,
                        index + "口令红包".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }


                tvKouLingContent.text = strs
            }
        }

    }

    override fun onItemClick() {

        kouLingRecordAttachment?.run {

            // A fresh helper on each tap carries this attachment and reports back to this holder
            // through OpenSuccessListener.
            val helper = KouLingRedPackageHelper<KouLingRecordAttachment>()

            helper.setAttachment(this)
            helper.setListener(this@SdkMsgViewHolderLocalKouLingRecord)


            val bigImageView = KouLingRedPackageResultView(binding.root.context, helper)
            ImagePreviewHelper.getInstance().show(bigImageView)

            bigImageView.show()


        }
    }

    /**
     * Inserts the tapped TextView's text into the session's input panel so the user can send it.
     */
    override fun onReply(t: TextView) {

        msgAdapter.sessionInfo.inputPanel.insertText(t.text.toString())
    }

    override fun onOpenSuccess() {

    }


}

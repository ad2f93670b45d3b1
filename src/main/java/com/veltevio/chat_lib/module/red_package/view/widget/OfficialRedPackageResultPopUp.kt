/*
 * Shows the result after an official red package is opened. initContent inflates the view, asks
 * the base class to open the package and sends event 2831. When an OfficialRedPackageAttachment
 * comes back, setData fills three areas in turn: the quick-reply chips, the result block chosen by
 * reward type, and the scrolling gain-record list. Tapping a reply chip passes it to the listener,
 * sends event 2832 and closes the popup. On dismiss, the record list stops scrolling.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewOfficialRedPackageResultBinding
import j7.AppConfig
import popup.RedPackagePopUpParams
import redpackage.OfficialRedPackageAttachment
import redpackage.RedPackage
import analytics.Analytics as EventTracker
import util.DensityUtil

/**
 * 官方群聊红包，开奖结果弹窗
 */
class OfficialRedPackageResultPopUp(
    context: Context,
    private val params: RedPackagePopUpParams<OfficialRedPackageAttachment>
) : BaseRedPackagePopUp(context) {

    lateinit var binding: ViewOfficialRedPackageResultBinding

    override fun initContent() {
        binding = ViewOfficialRedPackageResultBinding.inflate(LayoutInflater.from(context), centerPopupContainer, true)
        openRedPackage()
        bindListeners()
        reportEvent(2831)
    }

    private fun bindListeners() {
        binding.redPackageClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onRedPackageOpened(redPackage: RedPackage) {
        // Other RedPackage types are ignored and leave the view unfilled; unlike the cover popup,
        // the base handler is not called.
        if (redPackage is OfficialRedPackageAttachment) {
            // 填充数据
            setData(redPackage)
        }
    }

    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the record list's scrolling once the popup is gone.
        binding.redPackageGainRecord.stopScrolling()
    }

    private fun setData(attachment: OfficialRedPackageAttachment?) {
        // A null attachment, null info or null list all count as empty and hide the reply section.
        if (attachment?.redPackageInfo?.redPackageReply.isNullOrEmpty()) {
            binding.replyContentTitle.visibility = View.GONE
            binding.replyContentFlowLayout.visibility = View.GONE
        } else {
            binding.replyContentTitle.visibility = View.VISIBLE
            binding.replyContentFlowLayout.visibility = View.VISIBLE
            setReplyList(attachment?.redPackageInfo?.redPackageReply!!)
        }

        // 0 means all claimed and 3 means expired, and both show only a message. 1 and 2 are wins
        // that differ only in icon. A null or other value shows an unknown title and hides the
        // reply section even if it was shown above.
        when (attachment?.redPackageInfo?.redPackageRewardType) {
            0 -> showResultMessage(attachment, "群聊红包已抢完")
            1 -> showWinResult(attachment, R.drawable.icon_voucher_lucky_money)
            2 -> showWinResult(
                attachment,
                R.drawable.icon_welfare_coin_lucky_money
            )

            3 -> showResultMessage(attachment, "群聊红包已失效")
            else -> {
                binding.redPackageResultTitle.visibility = View.VISIBLE
                binding.redPackageResultTitle.text = "未知红包"
                binding.redPackageGainTip.visibility = View.GONE
                binding.redPackageGain.visibility = View.GONE
                binding.gainIcon.visibility = View.GONE
                binding.replyContentTitle.visibility = View.GONE
                binding.replyContentFlowLayout.visibility = View.GONE
            }
        }
        // With no records, old child views are removed as well as hidden, so stale entries cannot
        // reappear.
        if (attachment?.gainRecords.isNullOrEmpty()) {
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.visibility = View.GONE
        } else {
            binding.redPackageGainRecord.visibility = View.VISIBLE
            binding.redPackageGainRecord.setData(attachment?.gainRecords!!)
        }
    }

    private fun showResultMessage(attachment: OfficialRedPackageAttachment?, message: String) {
        binding.redPackageResultTitle.text = message
        binding.redPackageGain.visibility = View.GONE
        binding.gainIcon.visibility = View.GONE
        // Moves the tip well below the title, since the amount and icon are hidden in this layout.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dpToPx(context, 42f), 0, 0)
        val redPackageInfoModel = attachment?.redPackageInfo

        // The tip is shown only when redPackageInfo exists; its text is then 18sp, versus 12sp in
        // the win layout.
        redPackageInfoModel?.let {
            binding.redPackageGainTip.visibility = View.VISIBLE
            binding.redPackageGainTip.text = redPackageInfoModel.redPackageTip
            binding.redPackageGainTip.setTextSize(18f)
        } ?: run {
            binding.redPackageGainTip.visibility = View.GONE
        }
    }

    private fun showWinResult(attachment: OfficialRedPackageAttachment?, iconRes: Int) {
        binding.redPackageResultTitle.text = "恭喜你获得群聊红包"
        binding.redPackageGain.visibility = View.VISIBLE
        binding.gainIcon.visibility = View.VISIBLE
        binding.gainIcon.setImageResource(iconRes)

        val redPackageInfoModel = attachment?.redPackageInfo
        redPackageInfoModel?.let {
            // The stored amount is divided by 100 and shown with two decimals, so 1234 becomes
            // "￥12.34".
            val money = redPackageInfoModel.redPackageMoney / 100f
            val formatMessage = String.format("￥%.2f", money)
            val messageObj = SpannableString(formatMessage)

            // The span on the first character shrinks the currency sign, and the span on the rest
            // enlarges the digits. Sizes are in dip, and large-font mode uses 25/40 instead of
            // 30/45.
            if (AppConfig.getInstance().isLargeFontMode) {
                messageObj.setSpan(
                    AbsoluteSizeSpan(25, true),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                messageObj.setSpan(
                    AbsoluteSizeSpan(40, true),
                    1, formatMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                messageObj.setSpan(
                    AbsoluteSizeSpan(30, true),
                    0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                messageObj.setSpan(
                    AbsoluteSizeSpan(45, true),
                    1, formatMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.redPackageGain.text = messageObj
        } ?: run {
            // Without info the amount is blanked, but the amount view and icon stay visible.
            binding.redPackageGain.text = ""
        }
        // The tip sits just under the amount here, unlike the 42dp gap used for messages.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dpToPx(context, 4f), 0, 0)
        redPackageInfoModel?.let {
            binding.redPackageGainTip.text = redPackageInfoModel.redPackageTip
            binding.redPackageGainTip.setTextSize(12f)
            binding.redPackageGainTip.visibility = View.VISIBLE
        } ?: run {
            binding.redPackageGainTip.visibility = View.GONE
        }
    }

    private fun setReplyList(replyList: ArrayList<String>) {
        if (replyList.isNullOrEmpty()) {
            return
        }
        binding.replyContentFlowLayout.removeAllViews()
        var count = 0
        replyList.forEach {
            // count is checked before it is incremented, so items 0 to 2 are added. The fourth
            // item returns from setReplyList itself, which is a non-local return out of forEach,
            // so at most three chips appear.
            if (count > 2) {
                return
            }
            count++
            val textView = TextView(context).apply {
                gravity = Gravity.CENTER
                text = it
                setTextColor(context.resources.getColor(R.color._ccffffff))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setSingleLine()
                setPadding(
                    DensityUtil.dpToPx(context, 10f),
                    DensityUtil.dpToPx(context, 4f),
                    DensityUtil.dpToPx(context, 10f),
                    DensityUtil.dpToPx(context, 4f)
                )
                ellipsize = TextUtils.TruncateAt.END
                setBackgroundResource(R.drawable.bg_quick_reply_content)
                // Copies the popup's tag onto the chip, so the reply listener receives it along
                // with the view.
                tag = this@OfficialRedPackageResultPopUp.tag
                setOnClickListener {
                    // Passes the chip view itself. The event is sent before dismiss.
                    params.listener?.onReply(this@apply)
                    reportEvent(2832)
                    dismiss()
                }
            }
            binding.replyContentFlowLayout.addView(textView)
        }
    }

    private fun reportEvent(eventId: Int) {
        val gameId = params.attachment?.gameId
        val groupName = params.attachment?.groupName
        // Same rule as the cover popup: nothing is sent unless both gameId and groupName are
        // present.
        if (gameId != null && groupName != null) {
            EventTracker.getInstance()
                .newEvent()
                .addParam("gameId", gameId.toString())
                .addParam("groupName", groupName)
                .addParam("redPackageType", "官方红包")
                .send(eventId)
        }
    }
}

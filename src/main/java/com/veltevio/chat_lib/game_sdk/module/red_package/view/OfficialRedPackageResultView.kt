/*
 * Shows the result panel of an official group-chat red package. The panel is inflated hidden and
 * only becomes visible once bindRedPackage receives an OfficialRedPackageAttachment. setData then
 * picks the title, amount and tip by reward type, adds up to three quick-reply chips and fills a
 * scrolling record of gains. Reply chips and the close button report an event and then dismiss.
 * Event parameters come from params.attachment, not from the package passed to bindRedPackage.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import b7.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewSdkOfficialRedPackageResultBinding
import analytics.Analytics as EventTracker
import h6.OfficialRedPackageAttachment
import h6.RedPackage
import util.DensityUtil
import j7.AppConfig

class OfficialRedPackageResultView(
    context: Context,
    private val params: KouLingRedPackageHelper<OfficialRedPackageAttachment>
) : BaseRedPackageView(context) {
    /**
     * Assigned only in setupChildViews, so that method must run before any other member reads
     * binding, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewSdkOfficialRedPackageResultBinding

    override fun bindRedPackage(redPackage: RedPackage) {
        (redPackage as? OfficialRedPackageAttachment)?.let {
            this.setData(it)
            visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        // Stops the gain record's scrolling before the base dismissal runs, so it does not keep
        // animating after the panel closes.
        binding.redPackageGainRecord.stopScrolling()
        super.dismiss()
    }

    override fun setupChildViews() {
        // Passing this with attachToRoot true adds the inflated layout directly as children of
        // this view.
        binding = ViewSdkOfficialRedPackageResultBinding.inflate(LayoutInflater.from(context), this, true)
        bindListeners()
        visibility = View.GONE
    }

    /**
     * Returns the attachment held in params, which need not be the same object that was last
     * bound.
     */
    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment
    }

    private fun setData(redPackageAttachment: OfficialRedPackageAttachment?) {
        val replyContent = redPackageAttachment?.redPackageInfo?.redPackageReply
        // A null attachment, null info or empty reply list hides both the reply title and the chip
        // layout.
        if (replyContent.isNullOrEmpty()) {
            binding.replyContentTitle.visibility = View.GONE
            binding.replyContentFlowLayout.visibility = View.GONE
        } else {
            binding.replyContentTitle.visibility = View.VISIBLE
            binding.replyContentFlowLayout.visibility = View.VISIBLE
            setReplyList(replyContent)
        }
        // Reward type: 0 = all taken, 1 = voucher, 2 = welfare coin, 3 = expired
        when (redPackageAttachment?.redPackageInfo?.redPackageRewardType) {
            0 -> showMessage(redPackageAttachment, "群聊红包已抢完")
            1 -> showReward(
                redPackageAttachment,
                R.drawable.icon_voucher_lucky_money
            )
            2 -> showReward(
                redPackageAttachment,
                R.drawable.icon_welfare_coin_lucky_money
            )
            3 -> showMessage(redPackageAttachment, "群聊红包已失效")
            else -> {
                // Reached for an unknown type and also when the attachment or its info is null. It
                // overrides the reply visibility set just above, so no chips show even if replies
                // exist.
                binding.redPackageResultTitle.visibility = View.VISIBLE
                binding.redPackageResultTitle.text = "未知红包"
                binding.redPackageGainTip.visibility = View.GONE
                binding.redPackageGain.visibility = View.GONE
                binding.gainIcon.visibility = View.GONE
                binding.replyContentTitle.visibility = View.GONE
                binding.replyContentFlowLayout.visibility = View.GONE
            }
        }
        val gainRecordList = redPackageAttachment?.gainRecordList
        // Removing the children as well as hiding clears the records of any earlier bind.
        if (gainRecordList.isNullOrEmpty()) {
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.visibility = View.GONE
        } else {
            binding.redPackageGainRecord.visibility = View.VISIBLE
            binding.redPackageGainRecord.setData(gainRecordList)
        }
    }

    /**
     * Does not change the title's visibility, so the title stays hidden if the fallback branch hid
     * it before.
     */
    fun showReward(redPackageAttachment: OfficialRedPackageAttachment?, rewardIconId: Int) {
        binding.redPackageResultTitle.text = "恭喜你获得群聊红包"
        binding.redPackageGain.visibility = View.VISIBLE
        binding.gainIcon.visibility = View.VISIBLE
        binding.gainIcon.setImageResource(rewardIconId)
        val data = redPackageAttachment?.redPackageInfo
        if (data != null) {
            // The amount is stored in hundredths: 1234 becomes 12.34 and formats as "￥12.34".
            val rewardString = "￥%.2f".format(data.redPackageMoney / 100f)
            val rewardSpannableString = SpannableString(rewardString)
            // The first character, the currency sign, is drawn smaller than the digits. The second
            // argument true makes both sizes dp rather than pixels.
            if (AppConfig.getInstance().isCompactMode()) {
                rewardSpannableString.setSpan(AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                rewardSpannableString.setSpan(
                    AbsoluteSizeSpan(40, true),
                    1,
                    rewardString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                rewardSpannableString.setSpan(AbsoluteSizeSpan(30, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                rewardSpannableString.setSpan(
                    AbsoluteSizeSpan(45, true),
                    1,
                    rewardString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.redPackageGain.text = rewardSpannableString
        } else {
            // Cleared so an amount from an earlier bind does not remain on screen.
            binding.redPackageGain.text = ""
        }
        // Reward layout uses a 4 dp top gap and 12 sp tip text. showMessage uses 42 dp and 18 sp,
        // so each method must set both values itself.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 4f), 0, 0)
        if (data != null) {
            binding.redPackageGainTip.text = data.redPackageTip
            binding.redPackageGainTip.textSize = 12f
            binding.redPackageGainTip.visibility = View.VISIBLE
        } else {
            binding.redPackageGainTip.visibility = View.GONE
        }
    }

    fun showMessage(redPackageAttachment: OfficialRedPackageAttachment?, message: String) {
        binding.redPackageResultTitle.text = message
        binding.redPackageGain.visibility = View.GONE
        binding.gainIcon.visibility = View.GONE
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 42f), 0, 0)
        val data =
            redPackageAttachment?.redPackageInfo
        if (data != null) {
            binding.redPackageGainTip.visibility = View.VISIBLE
            binding.redPackageGainTip.text = data.redPackageTip
            binding.redPackageGainTip.textSize = 18f
        } else {
            binding.redPackageGainTip.visibility = View.GONE
        }
    }

    private fun setReplyList(replyContent: ArrayList<String>) {
        if (replyContent.isNullOrEmpty()) {
            return
        }
        binding.replyContentFlowLayout.removeAllViews()
        for ((index, reply) in replyContent.withIndex()) {
            // The loop breaks at index 3, so only indices 0, 1 and 2 become chips; a five-item
            // list shows three.
            if (index > 2) {
                break
            }
            val textView = TextView(context)
            textView.gravity = Gravity.CENTER
            textView.text = reply
            textView.setTextColor(context.resources.getColor(R.color._ccffffff))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            textView.setSingleLine()
            textView.setPadding(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 3f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 3f)
            )
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setBackgroundResource(R.drawable.bg_quick_reply_content)
            // Copies this view's tag onto the chip, so the reply listener, which receives the
            // TextView, can read it.
            textView.tag = tag
            textView.setOnClickListener {
                // If no reply listener is set, the event is still reported and the panel still
                // dismissed.
                params.replyListener?.onReply(textView)
                reportEvent(2644)
                dismiss()
            }
            binding.replyContentFlowLayout.addView(textView)
        }
    }

    fun reportEvent(eventId: Int) {
        val gameId = params.attachment?.gameId
        val groupName = params.attachment?.groupName
        // Nothing is reported when either the game ID or the group name is missing.
        if (gameId == null || groupName == null) {
            return
        }
        EventTracker.getInstance().createEvent().addParam("gameId", "$gameId")
            .addParam("groupName", groupName)
            .addParam("redPackageType", "官方红包")
            .report(eventId)
    }

    fun reportExpose() {
        // Dispatches the attachment through the base class first, then reports this panel's event.
        dispatchRedPackageAttach()
        reportEvent(2643)
    }

    fun bindListeners() {
        // The event is reported before dismissing, while params still holds the attachment.
        binding.closeButton.setOnClickListener {
            reportEvent(2645)
            dismiss()
        }
    }
}

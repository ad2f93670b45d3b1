/*
 * Shows the result of opening a KouLing red package inside the base popup's center container.
 * initContent inflates the layout, calls the base class's openRedPackage, wires the close button
 * and reports an event. When onRedPackageOpened receives a KouLingRecordAttachment, setData
 * chooses a failure or win layout from the reward type, then fills the reply chips and the gain
 * record list. Every method reads the shared binding, so initContent must run before any of them.
 * The params object supplies both the attachment and the listener that handles reply taps.
 */
package com.veltevio.chat_lib.module.red_package.view.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import b7.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewAppKouLingRedPackageResultBinding
import analytics.Analytics as EventTracker
import h6.KouLingRecordAttachment
import model.RedPackage
import util.DensityUtil

class KouLingRedPackageResultPopUp(
    context: Context, private val params: KouLingRedPackageHelper<KouLingRecordAttachment>
) : BaseRedPackagePopUp(context) {

    /**
     * Assigned only in initContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewAppKouLingRedPackageResultBinding

    override fun initContent() {
        // Passing true attaches the inflated view straight to centerPopupContainer; this must
        // happen before setCloseClickListener and any setData call, since both read binding.
        binding = ViewAppKouLingRedPackageResultBinding.inflate(
            LayoutInflater.from(context),
            centerPopupContainer, true
        )
        openRedPackage()
        setCloseClickListener()
        reportEvent(2643)
    }

    fun setCloseClickListener() {
        binding.redPackageClose.setOnClickListener { dismiss() }
    }

    /**
     * Reports only when the attachment, its gameId and its groupName are all non-null; if any is
     * null it returns silently and nothing is sent.
     */
    fun reportEvent(eventId: Int) {
        val attachment = params.get()
        val gameId = attachment?.getGameId() ?: return
        val groupName = attachment.getGroupName() ?: return

        EventTracker.getInstance().newEvent()
            .put("gameId", gameId.toString())
            .put("groupName", groupName)
            .put("redPackageType", "口令红包")
            .report(eventId)
    }

    private fun setData(attachment: KouLingRecordAttachment?) {
        val redPackage = attachment?.getRedPackageInfo()

        // set reply
        val replyList = redPackage?.redPackageReply
        // isNullOrEmpty is true when redPackage is null, the list is null or the list is empty; in
        // all three cases the reply title and flow layout are hidden.
        if (!replyList.isNullOrEmpty()) {
            binding.replyContentTitle.visibility = VISIBLE
            binding.replyContentFlowLayout.visibility = VISIBLE
            setReplyList(replyList)
        } else {
            binding.replyContentTitle.visibility = GONE
            binding.replyContentFlowLayout.visibility = GONE
        }

        // A null redPackage makes this null and falls to the else branch. Types 0 and 3 use the
        // failure layout with different titles, and 1, 2 and 4 use the win layout with their own
        // icons.
        when (redPackage?.redPackageRewardType) {
            0 -> {
                // 已被抢完
                showFailResult(attachment, "口令红包已抢完")
            }

            1 -> {
                // 获得代金券
                showWinResult(attachment, R.drawable.icon_voucher_lucky_money)
            }

            2 -> {
                // 福利币
                showWinResult(attachment, R.drawable.icon_welfare_coin_lucky_money)

            }

            3 -> {
                // 已失效
                showFailResult(attachment, "群聊红包已失效")
            }

            4 -> {
                // 群活跃
                showWinResult(attachment, R.drawable.icon_group_active_lucky_money)
            }

            else -> {
                // 未知类型
                binding.redPackageResultTitle.visibility = VISIBLE
                binding.redPackageResultTitle.text = "未知红包"
                binding.redPackageGainTip.visibility = GONE
                binding.redPackageGain.visibility = GONE
                binding.gainIcon.visibility = GONE
                // Hides the reply views again, overriding the block above, so an unknown type
                // never shows replies even when the list is non-empty.
                binding.replyContentTitle.visibility = GONE
                binding.replyContentFlowLayout.visibility = GONE
                binding.redPackageKouLing.visibility = GONE
            }
        }

        // Gain records are handled regardless of reward type; removeAllViews on the empty path
        // clears rows left by an earlier setData call.
        val redPackageGainRecordList = attachment?.getGainRecordList()
        if (!redPackageGainRecordList.isNullOrEmpty()) {
            binding.redPackageGainRecord.visibility = VISIBLE
            binding.redPackageGainRecord.setData(redPackageGainRecordList)
        } else {
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.visibility = GONE
        }
    }

    // 未领取到
    private fun showFailResult(
        attachment: KouLingRecordAttachment?,
        resultTitle: String
    ) {
        // In the failure layout the tip text becomes the main message.
        binding.redPackageResultTitle.text = resultTitle
        binding.redPackageGain.visibility = GONE
        binding.gainIcon.visibility = GONE
        binding.redPackageKouLing.visibility = GONE
        // Padding, size and typeface are set on every call because showWinResult restyles the same
        // TextView differently; skipping this would carry over the other layout's look.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dp2px(context, 30f), 0, 0)
        val redPackage = attachment?.getRedPackageInfo()
        if (redPackage != null) {
            binding.redPackageGainTip.visibility = VISIBLE
            binding.redPackageGainTip.text = redPackage.redPackageTip
            binding.redPackageGainTip.textSize = 18f
            binding.redPackageGainTip.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.redPackageGainTip.visibility = GONE
        }
    }

    // 领取到了红包
    private fun showWinResult(attachment: KouLingRecordAttachment?, icon: Int) {

        binding.redPackageResultTitle.text = "恭喜你获得口令红包"
        binding.redPackageGain.visibility = VISIBLE
        binding.gainIcon.visibility = VISIBLE
        binding.gainIcon.setImageResource(icon)

        val redPackage = attachment?.getRedPackageInfo()
        if (redPackage != null) {
            // Amount formatting depends on the reward type.
            when (redPackage.redPackageRewardType) {
                4 -> {
                    // Type 4 shows the raw value with a plus sign, e.g. 50 becomes "+50".
                    binding.redPackageGain.text = "+${
                        redPackage.redPackageMoney.toString()
                    }"
                }

                1, 2 -> {
                    // Types 1 and 2 store hundredths: 1234 / 100 gives 12.34, formatted as
                    // "￥12.34". The first character (the currency sign) is sized 30dip and the
                    // rest 45dip.
                    val money = redPackage.redPackageMoney / 100.0f
                    val moneyStr = String.format("￥%.2f", money)
                    val spannableString = SpannableString(moneyStr)
                    val moneySize = 30
                    spannableString.setSpan(
                        AbsoluteSizeSpan(moneySize, true),
                        0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        AbsoluteSizeSpan(45, true),
                        1, moneyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.redPackageGain.text = spannableString
                }

                else -> {
                    binding.redPackageGain.text = redPackage.redPackageMoney.toString()
                }
            }
        } else {
            binding.redPackageGain.text = ""
        }

        // Resets the tip to 5dp padding, 12sp and a regular typeface, undoing any failure styling
        // applied earlier to the same view.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dp2px(context, 5f), 0, 0)
        if (redPackage != null) {
            binding.redPackageGainTip.text = redPackage.redPackageTip
            binding.redPackageGainTip.textSize = 12f
            binding.redPackageGainTip.visibility = VISIBLE
            binding.redPackageGainTip.typeface = Typeface.DEFAULT
        } else {
            binding.redPackageGainTip.visibility = GONE
        }

        // isEmpty treats a null and an empty KouLing alike, so the !! below only runs when
        // attachment is non-null.
        if (TextUtils.isEmpty(attachment?.getKouLing())) {
            binding.redPackageKouLing.visibility = GONE
        } else {
            binding.redPackageKouLing.visibility = VISIBLE
            binding.redPackageKouLing.text = attachment!!.getKouLing()
        }
    }

    /**
     * Rebuilds the chips from scratch; without removeAllViews, repeated calls would stack
     * duplicate chips.
     */
    private fun setReplyList(replyList: ArrayList<String>) {
        if (replyList.isEmpty()) {
            return
        }
        binding.replyContentFlowLayout.removeAllViews()
        var i = 0
        val tempIterable: MutableIterator<String> = replyList.iterator()
        while (true) {
            if (tempIterable.hasNext()) {
                val reply = tempIterable.next()
                //最多展示3条
                if (i > 2) {
                    return
                }
                val textView = TextView(context)
                textView.gravity = Gravity.CENTER
                textView.text = reply
                textView.setTextColor(context.resources.getColor(R.color._ccffffff))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                textView.setSingleLine()
                textView.setPadding(
                    DensityUtil.dp2px(context, 10f),
                    DensityUtil.dp2px(context, 4f),
                    DensityUtil.dp2px(context, 10f),
                    DensityUtil.dp2px(context, 4f)
                )
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setBackgroundResource(R.drawable.bg_quick_reply_content)
                textView.tag = tag
                // A tap passes the TextView to onReply only if openSuccessListener returns
                // non-null. It then reports event 2832 and dismisses in every case.
                textView.setOnClickListener {
                    params.openSuccessListener()?.onReply(textView)
                    reportEvent(2832)
                    dismiss()
                }
                binding.replyContentFlowLayout.addView(textView)
                i++
            } else {
                return
            }
        }
    }

    override fun getRedPackageAttach(): RedPackage? = params.get()

    /**
     * Other RedPackage subtypes are ignored, leaving the inflated layout unfilled.
     */
    override fun onRedPackageOpened(redPackage: RedPackage) {
        if (redPackage is KouLingRecordAttachment) {
            setData(redPackage)
        }
    }

    /**
     * Stops the gain record scrolling before the base class releases.
     */
    override fun release() {
        binding.redPackageGainRecord.stopScrolling()
        super.release()
    }

}

/*
 * Shows the outcome of a 口令红包 as a result panel: title, reward amount and icon, tip, the 口令 text,
 * up to three quick-reply chips and a list of gain records. setupChildViews must run first,
 * because it inflates the lateinit binding, wires the close button and hides the view.
 * setRedPackage then fills the panel through setData and reveals it. setData picks the reply
 * section, then a success or failure layout by reward type, then the records list. Close and reply
 * clicks report an event and dismiss. The attachment read for events comes from params, not from
 * the record passed to setRedPackage.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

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
import helper.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewKouLingRedPackageResultBinding
import analytics.Analytics as EventTracker
import attachment.KouLingRecordAttachment
import attachment.RedPackage
import util.DensityUtil

/**
 * 口令红包的结果View
 */
class KouLingRedPackageResultView(context: Context, private val params: KouLingRedPackageHelper<KouLingRecordAttachment>) :
    BaseRedPackageView(context) {
    /**
     * Lateinit, so touching any view before setupChildViews has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewKouLingRedPackageResultBinding
    override fun setupChildViews() {
        binding = ViewKouLingRedPackageResultBinding.inflate(LayoutInflater.from(context), this, true)
        setupCloseClick()
        // Starts hidden; only setRedPackage makes it visible.
        visibility = GONE
    }

    /**
     * Answers from params rather than from the record last given to setRedPackage, so the two can
     * differ.
     */
    override fun getRedPackageAttach(): RedPackage? {
        return params.attachment()
    }

    fun onRedPackageShown() {
        dispatchRedPackageAttach()
        // 2643 is the id this class sends when the panel is shown; the close and reply clicks use
        // 2645 and 2644.
        reportEvent(2643)
    }

    fun setupCloseClick() {
        binding.redPackageClose.setOnClickListener { v ->
            reportEvent(2645)
            dismiss()
        }
    }

    /**
     * Sends nothing when either gameId or groupName is null; the package type label is always the
     * same fixed string.
     */
    fun reportEvent(eventId: Int) {
        val gameId = params.attachment()?.gameId()
        val groupName = params.attachment()?.groupName()
        if (gameId == null || groupName == null) {
            return
        }
        EventTracker.getInstance().newBuilder().put("gameId", gameId.toString()).put("groupName", groupName)
            .put("redPackageType", "口令红包").send(eventId)
    }

    /**
     * Any other RedPackage subtype is ignored and leaves the view's visibility unchanged.
     */
    override fun setRedPackage(redPackage: RedPackage) {
        if (redPackage is KouLingRecordAttachment) {
            setData(redPackage)
            visibility = VISIBLE
        }
    }

    private fun setData(recordAttachment: KouLingRecordAttachment?) {
        val redPackageInfo = if (recordAttachment == null) null else recordAttachment.redPackageInfo()
        val redPackageReply = if (redPackageInfo == null) null else redPackageInfo!!.redPackageReply
        // The reply title and chip layout are shown or hidden together, and only when there is at
        // least one reply.
        if (redPackageReply != null && !redPackageReply!!.isEmpty()) {
            binding.replyContentTitle.visibility = VISIBLE
            binding.replyContentFlowLayout.visibility = VISIBLE
            setReplyList(redPackageReply)
        } else {
            binding.replyContentTitle.visibility = GONE
            binding.replyContentFlowLayout.visibility = GONE
        }
        val rewardType = if (recordAttachment == null) null else recordAttachment.redPackageInfo()?.redPackageRewardType
        // Types 0 and 3 show a failure title; 1, 2 and 4 show success with their own icon, e.g. 2
        // uses the welfare-coin icon. Null or any other value falls to the unknown branch.
        when (rewardType) {
            0 -> showFailure(recordAttachment, "口令红包已抢完")
            1 -> {
                showGainSuccess(recordAttachment, R.drawable.icon_voucher_lucky_money)
            }
            2 -> {
                showGainSuccess(recordAttachment, R.drawable.icon_welfare_coin_lucky_money)
            }
            3 -> showFailure(recordAttachment, "群聊红包已失效")
            4 -> {
                showGainSuccess(recordAttachment, R.drawable.icon_group_active_lucky_money)
            }
            else -> {
                binding.redPackageResultTitle.visibility = VISIBLE
                binding.redPackageResultTitle.text = "未知红包"
                binding.redPackageGainTip.visibility = GONE
                binding.redPackageGain.visibility = GONE
                binding.gainIcon.visibility = GONE
                // Hides the reply section again even if the check above just showed it.
                binding.replyContentTitle.visibility = GONE
                binding.replyContentFlowLayout.visibility = GONE
                binding.redPackageKouLing.visibility = GONE
            }
        }
        val records = if (recordAttachment == null) null else recordAttachment.gainRecords()
        // Clearing the old child views keeps earlier records from lingering when this view is
        // reused with an empty list.
        if (records == null || records!!.isEmpty()) {
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.visibility = GONE
        } else {
            binding.redPackageGainRecord.visibility = VISIBLE
            binding.redPackageGainRecord.setData(records)
        }
    }

    fun showFailure(data: KouLingRecordAttachment?, title: String) {
        binding.redPackageResultTitle.text = title
        binding.redPackageGain.visibility = GONE
        binding.gainIcon.visibility = GONE
        binding.redPackageKouLing.visibility = GONE
        // The failure layout uses a 30dp top gap and a large bold tip; showGainSuccess sets 5dp,
        // 10sp and a normal face, so each state overwrites the other's styling.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 30f), 0, 0)
        val redPackageInfo = if (data == null) null else data!!.redPackageInfo()
        if (redPackageInfo != null) {
            binding.redPackageGainTip.visibility = VISIBLE
            binding.redPackageGainTip.text = redPackageInfo!!.redPackageTip
            binding.redPackageGainTip.textSize = 18f
            binding.redPackageGainTip.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.redPackageGainTip.visibility = GONE
        }
    }

    fun showGainSuccess(data: KouLingRecordAttachment?, drawableId: Int) {
        binding.redPackageResultTitle.text = "恭喜你获得口令红包"
        binding.redPackageGain.visibility = VISIBLE
        binding.gainIcon.visibility = VISIBLE
        binding.gainIcon.setImageResource(drawableId)
        val redPackageInfo = if (data == null) null else data!!.redPackageInfo()
        if (redPackageInfo != null) {
            // Type 4 shows the raw amount with a plus sign, e.g. 50 gives "+50".
            if (redPackageInfo!!.redPackageRewardType == 4) {
                val sb = StringBuilder()
                sb.append("+")
                sb.append(redPackageInfo!!.redPackageMoney.toString())
                binding.redPackageGain.text = sb
            } else if (redPackageInfo!!.redPackageRewardType == 1
                || redPackageInfo!!.redPackageRewardType == 2
            ) {
                // Types 1 and 2 hold the amount in hundredths, e.g. 1250 gives "￥12.50". The
                // currency sign is sized 25dp and the digits 38dp.
                val source = String.format("￥%.2f", redPackageInfo!!.redPackageMoney / 100f)
                val builder =
                    SpannableString(source)
                builder.setSpan(AbsoluteSizeSpan(25, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(
                    AbsoluteSizeSpan(38, true), 1, source.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.redPackageGain.text = builder
            } else {
                // Any other type shows the raw amount as is.
                binding.redPackageGain.text = redPackageInfo!!.redPackageMoney.toString()
            }
        } else {
            // Clears text left over from a previous record.
            binding.redPackageGain.text = ""
        }
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 5f), 0, 0)
        if (redPackageInfo != null) {
            binding.redPackageGainTip.text = redPackageInfo!!.redPackageTip
            binding.redPackageGainTip.textSize = 10f
            binding.redPackageGainTip.visibility = VISIBLE
            binding.redPackageGainTip.typeface = Typeface.DEFAULT
        } else {
            binding.redPackageGainTip.visibility = GONE
        }
        // The data!! below cannot fail: a non-empty 口令 implies data was not null.
        if (TextUtils.isEmpty(if (data == null) null else data!!.kouLing())) {
            binding.redPackageKouLing.visibility = GONE
        } else {
            binding.redPackageKouLing.visibility = VISIBLE
            binding.redPackageKouLing.text = data!!.kouLing()
        }
    }

    private fun setReplyList(redPackageReply: ArrayList<String>) {
        if (redPackageReply.isEmpty()) {
            return
        }
        // Drops the chips from any earlier call so replies are not duplicated.
        binding.replyContentFlowLayout.removeAllViews()
        var i = 0
        // at most three quick replies are shown
        for (item in redPackageReply) {
            // i counts the chips added so far, so indexes 0 to 2 are kept and the loop stops at
            // the fourth.
            if (i > 2) {
                break
            }
            val replyView = TextView(context)
            replyView.gravity = Gravity.CENTER
            replyView.text = item
            replyView.setTextColor(context.resources.getColor(R.color._ccffffff))
            replyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            replyView.setSingleLine()
            replyView.setPadding(
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 3f),
                DensityUtil.dip2px(context, 5f),
                DensityUtil.dip2px(context, 3f)
            )
            replyView.ellipsize = TextUtils.TruncateAt.END
            replyView.setBackgroundResource(R.drawable.bg_quick_reply_content)
            // Copies this view's own tag onto the chip.
            replyView.tag = tag
            // Hands the tapped chip to the success listener's onReply, if a listener exists, then
            // reports 2644 and closes the panel.
            replyView.setOnClickListener { v ->
                params.successListener()?.onReply(replyView)
                reportEvent(2644)
                dismiss()
            }
            binding.replyContentFlowLayout.addView(replyView)

            ++i

        }
    }


    override fun dismiss() {
        // Stops the records list scrolling before the base class dismisses the view.
        binding.redPackageGainRecord.stopScrolling()
        super.dismiss()
    }
}

/*
 * Shows the result popup for a user red package. initContent inflates the layout, then calls
 * openRedPackage from the base class, wires the close and rule buttons, and reports an event. Once
 * the base class hands back a package through onRedPackageOpened, setData fills in the sender,
 * wish, quick replies, gain area and gain records. getRedPackageAttach and reportEvent both read
 * the attachment held by params, and binding is shared by every method after inflation.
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
import b7.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewUserRedPackageResultBinding
import analytics.Analytics as EventTracker
import h6.CustomUserRedPackageAttachment
import h6.RedPackage
import util.DensityUtil
import j7.AppConfig
import com.lxj.xpopup.XPopup

class UserRedPackageResultPopUp(
    context: Context,
    private val params: KouLingRedPackageHelper<CustomUserRedPackageAttachment>
) : BaseRedPackagePopUp(context) {
    /**
     * Assigned only in initContent; any method that touches binding before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewUserRedPackageResultBinding

    override fun initContent() {
        // Inflation comes first because openRedPackage, bindListeners and onRedPackageOpened all
        // read binding.
        binding = ViewUserRedPackageResultBinding
            .inflate(LayoutInflater.from(context), centerPopupContainer, true)
        openRedPackage()
        bindListeners()
        reportEvent(2831)
    }

    fun bindListeners() {
        binding.redPackageClose.setOnClickListener { dismiss() }
        binding.questionIcon.setOnClickListener {
            reportEvent(2847)
            // The rule popup is built fresh on each tap and destroyed on dismiss, so taps never
            // reuse an instance.
            val rulePopUp = XPopup.Builder(context).dismissOnTouchOutside(true).destroyOnDismiss(true).asCustom(RedPackageRulePopUp(context))
            rulePopUp.show()
        }
    }

    fun reportEvent(eventId: Int) {
        // The event is sent only when both gameId and groupName are non-null; otherwise the call
        // silently does nothing.
        val gameId = params.getAttachment()?.gameId()
        val groupName = params.getAttachment()?.groupName()
        if (gameId != null && groupName != null) {
            EventTracker.getInstance().createEvent()
                .put("gameId", gameId.toString())
                .put("groupName", groupName)
                .put("redPackageType", "用户红包")
                .report(eventId)
        }
    }

    private fun setData(packageAttachment: CustomUserRedPackageAttachment?) {
        // A null attachment or avatar falls back to the default head drawable.
        packageAttachment?.avatarUrl()?.let {
            binding.resultUserIcon.setImage(it, R.drawable.ic_chat_default_head)
        }?: binding.resultUserIcon.setImageResource(R.drawable.ic_chat_default_head)
        // A missing nickname or wish hides its view. Nothing here makes it visible again.
        packageAttachment?.nickName()?.let { binding.redPackageResultNickName.text = it }?: let { binding.redPackageResultNickName.visibility = View.GONE }
        packageAttachment?.wishContent()?.let { binding.redPackageWishContent.text = it }?: let { binding.redPackageWishContent.visibility = View.GONE }
        // The reply section shows only for a non-empty list; a null or empty list hides both the
        // title and the flow layout.
        packageAttachment?.redPackageInfo()?.redPackageReply?.let {
            if (it.isNotEmpty()) {
                binding.replyContentTitle.visibility = View.VISIBLE
                binding.replyContentFlowLayout.visibility = View.VISIBLE
                setReplyList(it)
            } else {
                binding.replyContentTitle.visibility = View.GONE
                binding.replyContentFlowLayout.visibility = View.GONE
            }
        } ?: run {
            binding.replyContentTitle.visibility = View.GONE
            binding.replyContentFlowLayout.visibility = View.GONE
        }
        // Reward types 0 and 3 show only the tip; unknown or missing types hide the gain area.
        when (val rewardType = packageAttachment?.redPackageInfo()?.redPackageRewardType) {
            1, 2 -> {
                // Type 1 uses the voucher icon and type 2 the welfare coin icon; both format the
                // amount as money in setGainView.
                setGainView(packageAttachment, if (rewardType == 1) R.drawable.icon_voucher_lucky_money else R.drawable.icon_welfare_coin_lucky_money)
            }
            0, 3 -> setGainNoneView(packageAttachment)
            4 -> setGainView(packageAttachment, R.drawable.icon_group_active_lucky_money)
            else -> {
                binding.redPackageGainTip.visibility = View.GONE
                binding.redPackageGain.visibility = View.GONE
                binding.gainIcon.visibility = View.GONE
            }
        }
        // A null or empty record list clears old child views before hiding, so stale records don't
        // linger.
        packageAttachment?.gainRecords()?.let {
            if (it.isNotEmpty()) {
                binding.redPackageGainRecord.visibility = View.VISIBLE
                binding.redPackageGainRecord.setData(it)
            } else {
                binding.redPackageGainRecord.removeAllViews()
                binding.redPackageGainRecord.visibility = View.GONE
            }
        } ?: let {
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.visibility = View.GONE
        }

    }

    private fun setReplyList(replyList: ArrayList<String>) {
        if (replyList.isEmpty()) return
        // Clearing first keeps repeated calls from stacking duplicate reply views.
        binding.replyContentFlowLayout.removeAllViews()
        for ((index, content) in replyList.withIndex()) {
            // At most three quick replies are shown.
            if (index > 2) {
                break
            }
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.text = content
            tv.setTextColor(context.resources.getColor(R.color._ccffffff))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            tv.setSingleLine()
            tv.setPadding(DensityUtil.dp2px(context, 10F), DensityUtil.dp2px(context, 4F), DensityUtil.dp2px(context, 10F), DensityUtil.dp2px(context, 4F))
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.setBackgroundResource(R.drawable.bg_quick_reply_content)
            // Every reply view gets the same tag value, and the reply listener receives it
            // together with the view.
            tv.tag = tag
            tv.setOnClickListener {
                // With no reply listener, a tap still reports the event and dismisses the popup.
                params.getReplyListener()?.onReply(tv)
                reportEvent(2832)
                dismiss()
            }
            binding.replyContentFlowLayout.addView(tv)
        }
    }

    fun setGainView(packageAttachment: CustomUserRedPackageAttachment?, icon: Int) {
        binding.redPackageGain.visibility = View.VISIBLE
        binding.gainIcon.visibility = View.VISIBLE
        binding.gainIcon.setImageResource(icon)
        // This method is also called for type 4, so the amount format here depends on the reward
        // type again.
        packageAttachment?.redPackageInfo()?.let {
            if (it.redPackageRewardType == 1
                || it.redPackageRewardType == 2) {
                // For types 1 and 2 the amount is divided by 100 and shown with two decimals; for
                // example 1234 becomes "￥12.34".
                val realMoney = it.redPackageMoney / 100.0f
                val formatMoney = String.format("￥%.2f", realMoney)
                val span = SpannableString(formatMoney)
                if (AppConfig.getInstance().isCompactLayout) {
                    // The first character, the currency sign, gets a smaller dip size than the
                    // digits; compact layouts use 25/40 instead of 30/45.
                    span.setSpan(AbsoluteSizeSpan(25, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(AbsoluteSizeSpan(40, true), 1,formatMoney.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    span.setSpan(AbsoluteSizeSpan(30, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    span.setSpan(AbsoluteSizeSpan(45, true), 1,formatMoney.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                binding.redPackageGain.text = span
            } else if (it.redPackageRewardType == 4) {
                // Type 4 shows the raw number with a plus sign, so 50 becomes "+50".
                binding.redPackageGain.text = "+${it.redPackageMoney}"
            } else {
                binding.redPackageGain.text = it.redPackageMoney.toString()
            }
        } ?: kotlin.run {
            // Without package info the amount text is cleared, and the tip below is hidden as
            // well.
            binding.redPackageGain.text = ""
        }
        binding.redPackageGainTip.setPadding(0, DensityUtil.dp2px(context, 4F), 0, 0)
        packageAttachment?.redPackageInfo()?.let {
            binding.redPackageGainTip.text = it.redPackageTip
            binding.redPackageGainTip.textSize = 12F
            binding.redPackageGainTip.visibility = View.VISIBLE
        } ?: run { binding.redPackageGainTip.visibility = View.GONE }
    }

    private fun setGainNoneView(packageAttachment: CustomUserRedPackageAttachment?) {
        binding.redPackageGain.visibility = View.GONE
        binding.gainIcon.visibility = View.GONE
        // With no amount shown, a 42dp top padding and 18sp text make the tip the main content,
        // unlike the 4dp and 12sp used in setGainView.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dp2px(context, 42F), 0, 0)
        packageAttachment?.redPackageInfo()?.let {
            binding.redPackageGainTip.visibility = View.VISIBLE
            binding.redPackageGainTip.text = it.redPackageTip
            binding.redPackageGainTip.textSize = 18F
        } ?: run { binding.redPackageGainTip.visibility = View.GONE }
    }

    override fun onRedPackageOpened(redPackage: RedPackage) {
        // Only CustomUserRedPackageAttachment is displayed; any other RedPackage type leaves the
        // views as inflated.
        if (redPackage is CustomUserRedPackageAttachment) {
            setData(redPackage)
        }
    }

    /**
     * Gives the base class the attachment held by params.
     */
    override fun getRedPackageAttach(): RedPackage? = params.getAttachment()

    override fun onDismiss() {
        super.onDismiss()
        // The record view's scrolling is stopped after the base dismissal has run.
        binding.redPackageGainRecord.stopScrolling()
    }
}

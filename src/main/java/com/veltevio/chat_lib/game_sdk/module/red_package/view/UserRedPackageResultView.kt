/*
 * Shows the result panel for a user red package. bindRedPackage accepts only a
 * CustomUserRedPackageAttachment and passes it to setData. setData fills in the sender's avatar,
 * nickname and wish text, up to three quick-reply chips, a reward area chosen by reward type, and
 * the gain record list, then the view is made visible. Every method reads the lateinit binding, so
 * setupChildViews must run first. The close button, the help icon and each reply chip send an
 * analytics event and then call dismiss. onHide calls dispatchRedPackageAttach and sends event
 * 2643, and analytics always read the attachment held by params, not the one passed to
 * bindRedPackage.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import android.annotation.SuppressLint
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
import redpackage.KouLingRedPackageHelper
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewSdkUserRedPackageResultBinding
import analytics.Analytics as EventTracker
import attachment.CustomUserRedPackageAttachment
import attachment.RedPackage
import util.DensityUtil
import j7.AppConfig
import format.TimeFormat
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class UserRedPackageResultView(
    context: Context,
    private val params: KouLingRedPackageHelper<CustomUserRedPackageAttachment>
) : BaseRedPackageView(context) {

    /**
     * Reading this before setupChildViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewSdkUserRedPackageResultBinding

    override fun setupChildViews() {
        // Passing true attaches the inflated layout as children of this view.
        binding = ViewSdkUserRedPackageResultBinding.inflate(LayoutInflater.from(context), this, true)
        bindClickListeners()
        // The view starts hidden and becomes visible only when bindRedPackage receives a matching
        // attachment.
        this.visibility = View.GONE
    }

    override fun onHide() {
        dispatchRedPackageAttach()
        trackEvent(2643)
    }

    fun bindClickListeners() {
        binding.redPackageClose.setOnClickListener {
            // The event is sent before dismiss.
            trackEvent(2645)
            dismiss()
        }

        binding.questionIcon.setOnClickListener {
            trackEvent(2658)
            dismiss()
            // The help page opens only after the panel has been dismissed.
            AppConfig.app().getNavigator().navigate(TimeFormat.getHelpPage())
        }
    }

    /**
     * Sends nothing if the params attachment, its game id or its group name is null. Both values
     * are read again on every call.
     */
    fun trackEvent(code: Int) {
        val gameId = params.getAttachment()?.getGameId()
        val groupName = params.getAttachment()?.getGroupName()
        if (gameId != null && groupName != null) {
            EventTracker.getInstance().eventTrigger()
                .bindParams("gameId", gameId.toString())
                .bindParams("groupName", groupName)
                .bindParams("redPackageType", "用户红包")
                .trigger(code)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(model: CustomUserRedPackageAttachment?) {
        // Falls back to the default head image when the model or its avatar is null.
        model?.getAvatar()?.let {
            avatar ->
            binding.resultUserIcon.setImage(avatar, R.drawable.ic_chat_default_head)
        } ?: binding.resultUserIcon.setImageResource(R.drawable.ic_chat_default_head)

        model?.getNickName()?.let {
            name ->
            binding.redPackageResultNickName.text = name
            binding.redPackageResultNickName.setVisibility(View.VISIBLE)
        } ?: binding.redPackageResultNickName.setVisibility(View.GONE)

        model?.getWishContent()?.let {
            wish ->
            binding.redPackageWishContent.text = wish
            binding.redPackageWishContent.setVisibility(View.VISIBLE)
        } ?: binding.redPackageWishContent.setVisibility(View.GONE)

        // The reply title and chip area are shown only for a non-null, non-empty reply list, so
        // setReplyList never receives an empty list from here.
        if (model?.getRedPackageInfo()?.redPackageReply != null && model.getRedPackageInfo()?.redPackageReply!!.isNotEmpty()) {
            binding.replyContentTitle.setVisibility(View.VISIBLE)
            binding.replyContentFlowLayout.setVisibility(View.VISIBLE)
            setReplyList(model.getRedPackageInfo()?.redPackageReply!!)
        } else {
            binding.replyContentTitle.setVisibility(View.GONE)
            binding.replyContentFlowLayout.setVisibility(View.GONE)
        }

        // Types 0 and 3 show only the tip text, and types 1, 2 and 4 show an amount with an icon.
        // A null model or any other value hides the tip, the amount and the icon.
        when (model?.getRedPackageInfo()?.redPackageRewardType) {
            0 -> {
                setGainNoneView(model)
            }
            1 -> { // 代金卷
                showGain(model, R.drawable.icon_voucher_lucky_money)
            }
            2 -> { // 福利币
                showGain(model, R.drawable.icon_welfare_coin_lucky_money)
            }
            3 -> {
                setGainNoneView(model)
            }
            4 -> { // 活跃值
                showGain(model, R.drawable.icon_group_active_lucky_money)
            }
            else -> {
                binding.redPackageGainTip.setVisibility(View.GONE)
                binding.redPackageGain.setVisibility(View.GONE)
                binding.gainIcon.setVisibility(View.GONE)
            }
        }

        // The record list is shown only when the records are non-null and non-empty.
        if (model?.getGainRecords() != null && model.getGainRecords()!!.isNotEmpty()) {
            binding.redPackageGainRecord.setVisibility(View.VISIBLE)
            binding.redPackageGainRecord.setData(model.getGainRecords()!!)
        } else {
            // Clears rows left from an earlier bind, so a reused view shows no stale records.
            binding.redPackageGainRecord.removeAllViews()
            binding.redPackageGainRecord.setVisibility(View.GONE)
        }
    }

    private fun setGainNoneView(model: CustomUserRedPackageAttachment?) {
        binding.redPackageGain.setVisibility(View.GONE)
        binding.gainIcon.setVisibility(View.GONE)
        // With no amount shown, the tip gets 42dp of top padding and 18sp text. showGain resets
        // these to 4dp and 12sp, so each branch must set them explicitly on a reused view.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 42f), 0, 0)
        model?.getRedPackageInfo()?.let {
            binding.redPackageGainTip.setVisibility(View.VISIBLE)
            binding.redPackageGainTip.text = it.redPackageTip
            binding.redPackageGainTip.textSize = 18f
        } ?: binding.redPackageGainTip.setVisibility(View.GONE)
    }

    /**
     * 快捷回复列表，最多显示3条
     */
    private fun setReplyList(result: ArrayList<String>) {
        // Returning here leaves the existing chips untouched.
        if (result.isEmpty()) { return }
        binding.replyContentFlowLayout.removeAllViews()
        // Counts the chips already added. With five replies, items 0 to 2 become chips (i goes 0,
        // 1, 2) and the loop breaks at the fourth item.
        var i = 0
        for (item in result) {
            if (i <= 2) {
                val tv = TextView(context)
                tv.gravity = Gravity.CENTER
                tv.text = item
                tv.setTextColor(context.resources.getColor(R.color._ccffffff))
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                tv.setSingleLine()
                tv.setPadding(DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 3f), DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 3f))
                tv.ellipsize = TextUtils.TruncateAt.END
                tv.setBackgroundResource(R.drawable.bg_quick_reply_content)
                // Copies this view's own tag onto the chip, so the reply listener can read it from
                // the TextView it receives.
                tv.tag = tag
                // The chip passes itself to the reply listener, sends event 2644 and then
                // dismisses the panel.
                tv.setOnClickListener {
                    params.getReplyListener()?.onReply(tv)
                    trackEvent(2644)
                    dismiss()
                }
                binding.replyContentFlowLayout.addView(tv)
                i++
            } else break
        }
    }

    /**
     * Reward types 1, 2 and 4 each format the amount differently, and the tip is shown only when
     * redPackageInfo is present.
     */
    fun showGain(model: CustomUserRedPackageAttachment?, iconRes: Int) {
        binding.redPackageGain.setVisibility(View.VISIBLE)
        binding.gainIcon.setVisibility(View.VISIBLE)
        binding.gainIcon.setImageResource(iconRes)
        if (model?.getRedPackageInfo() != null) {
            if (model.getRedPackageInfo()?.redPackageRewardType == 1 || model.getRedPackageInfo()?.redPackageRewardType == 2) {
                // 奖励类型为代金卷或福利币
                val gainMoney = (model.getRedPackageInfo()!!.redPackageMoney.toFloat()) / 100
                // The amount is stored in hundredths and shown to two decimals. For example, 1234
                // becomes 12.34, displayed as "￥12.34".
                val gainMoneySpannableString = SpannableString("￥${String.format("%.2f",gainMoney)}")
                if (AppConfig.app().isTelevision()) {
                    // The first span covers only the currency sign at index 0 and the second
                    // covers the digits. Sizes are in dip, and smaller on television.
                    gainMoneySpannableString.setSpan(AbsoluteSizeSpan(25,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    gainMoneySpannableString.setSpan(AbsoluteSizeSpan(40,true),1,gainMoneySpannableString.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    gainMoneySpannableString.setSpan(AbsoluteSizeSpan(30,true),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    gainMoneySpannableString.setSpan(AbsoluteSizeSpan(45,true),1,gainMoneySpannableString.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                binding.redPackageGain.text = gainMoneySpannableString
            } else if (model.getRedPackageInfo()?.redPackageRewardType == 4) {
                // 活跃值
                val gainMoneyStr = "+${model.getRedPackageInfo()!!.redPackageMoney}"
                binding.redPackageGain.text = gainMoneyStr
            } else {
                // Reached only when showGain gets a reward type other than 1, 2 or 4. setData
                // never calls it that way.
                binding.redPackageGain.text = "${model.getRedPackageInfo()!!.redPackageMoney}"
            }
        } else {
            // Clears any amount left from an earlier bind when there is no redPackageInfo.
            binding.redPackageGain.text = ""
        }
        // Uses 4dp of top padding to match the smaller 12sp tip placed under the amount.
        binding.redPackageGainTip.setPadding(0, DensityUtil.dip2px(context, 4f), 0, 0)
        model?.getRedPackageInfo()?.let {
            binding.redPackageGainTip.text = it.redPackageTip
            binding.redPackageGainTip.textSize = 12f
            binding.redPackageGainTip.setVisibility(View.VISIBLE)
        } ?: binding.redPackageGainTip.setVisibility(View.GONE)
    }

    /**
     * Returns the attachment held by params, which can differ from the object last passed to
     * bindRedPackage.
     */
    override fun getRedPackageAttach(): RedPackage? {
        return params.getAttachment()
    }

    override fun bindRedPackage(redPackage: RedPackage) {
        // Any other RedPackage subtype is ignored, and the view keeps its current content and
        // visibility.
        if (redPackage is CustomUserRedPackageAttachment) {
            setData(redPackage)
            visibility = View.VISIBLE
        }
    }

    override fun dismiss() {
        // Stops the record list's scrolling before the base class dismisses the view.
        binding.redPackageGainRecord.stopScrolling()
        super.dismiss()
    }
}

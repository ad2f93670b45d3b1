/*
 * Renders one row for a game the user is playing and wires its actions. The click handlers are
 * attached once in init and read mData, so each acts on whichever item setData last accepted.
 * setData fills the icon, name and last login time, shows either a price-protect text built from
 * summed account prices or a fixed rebate text, and sets a discount or reservation badge. The
 * "more" button builds a bottom sheet whose rule and apply-return entries appear only when both
 * discount rates are at least 1. Most actions log an analytics event carrying app name and package
 * name.
 */
package com.ll.llgame.module.main.view.widget.holder

import dialog.DialogHelper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.DialogMinePlayingGameBinding
import com.ll.llgame.databinding.HolderMinePlayingItemBinding
import f.AppChannel
import router.ActivityRouter
import util.DateUtils
import util.StringFormatter
import model.MinePlayingItem
import discount.DiscountCalculator
import rf.MoneyFormat
import config.AppConfig
import config.AppConstants
import stat.AnalyticsEvent as EventIds
import analytics.Analytics

/**
 * onClick is empty, so every click is handled by the lambdas set up in init.
 */
class HolderMinePlayingGame(itemView: View) :
    BaseViewHolder<MinePlayingItem>(
        itemView
    ), View.OnClickListener {
    /**
     * Binds to the view passed in rather than inflating a new layout.
     */
    val binding = HolderMinePlayingItemBinding.bind(itemView)

    init {
        binding.root.setOnClickListener {
            if (null != mData.mySoftData) {
                val base = mData.mySoftData!!.soft.base
                // Type 103 opens the package file URL instead of the detail page
                if (base.type == 103) {
                    // Passes an empty title and the package file URL to the same router call that
                    // the rule entry uses with a web address.
                    ActivityRouter.openGame(
                        mContext,
                        "",
                        mData.mySoftData!!.soft.base.packageFile.url
                    )
                } else {
                    ActivityRouter.openDetail(
                        mContext, mData.mySoftData!!.soft.base.appName,
                        mData.mySoftData!!.soft.base.pkgName, mData.mySoftData!!.soft.id, -1
                    )
                }
                // Logged as event 2217 after either branch has navigated.
                Analytics.getInstance()
                    .newEvent()
                    .put("appName", mData.mySoftData!!.soft.base.appName)
                    .put("pkgName", mData.mySoftData!!.soft.base.pkgName)
                    .track(2217)
            }
        }

        // Checked once at construction, so the layout choice holds for the holder's whole life. On
        // this channel the more button and protect text are hidden and the recharge button
        // replaces them.
        if (AppChannel.PI_XXAppStore == AppConfig.currentChannel) {
            binding.minePlayingGameMore.visibility = View.GONE
            binding.mineGameListItemProtectValue.visibility = View.GONE
            binding.minePlayingGameRecharge.visibility = View.VISIBLE
            val layoutParams =
                binding.minePlayingGameMiddleLayout.layoutParams as ConstraintLayout.LayoutParams
            // Ends the middle layout at the recharge button's start so its content stops before
            // that button.
            layoutParams.endToStart = binding.minePlayingGameRecharge.id
        } else {
            binding.minePlayingGameRecharge.visibility = View.GONE
        }
        binding.minePlayingGameMore.setOnClickListener {
            // With no item or no soft data, the tap does nothing and logs nothing.
            if (null == mData?.mySoftData) {
                return@setOnClickListener
            }
            // Each tap inflates a fresh sheet binding, so the listeners below attach to new views
            // every time.
            val moreHolder = DialogMinePlayingGameBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
            // 如果没有该款游戏的返利，不显示返利申请入口
            if (mData.mySoftData!!.soft.discount.rate >= 1 && mData.mySoftData!!.soft.discount.protectRate >= 1) {
                // Both checks must pass. For example, rate 1 with protectRate 0.9 takes the else
                // branch, which hides both entries and their two dividers.
                moreHolder.minePlayingGameProtectRule.visibility = View.VISIBLE
                moreHolder.minePlayingGameApplyReturn.visibility = View.VISIBLE
                moreHolder.minePlayingGameItemSplit1.visibility = View.VISIBLE
                moreHolder.minePlayingGameItemSplit2.visibility = View.VISIBLE
                moreHolder.minePlayingGameProtectRule.setOnClickListener {
                    // The sheet is dismissed before navigation in this and the other sheet
                    // actions.
                    DialogHelper.dismiss()
                    ActivityRouter.openGame(
                        mContext,
                        "",
                        AppConstants.PROTECT_RULE_URL
                    )
                    Analytics.getInstance()
                        .newEvent()
                        .put("appName", mData.mySoftData?.soft?.base?.appName)
                        .put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                        .track(2219)
                }
                // A single tap logs two events, 3009 and then 2221, with a toast shown between
                // them.
                moreHolder.minePlayingGameApplyReturn.setOnClickListener {
                    DialogHelper.dismiss()
                    Analytics.getInstance()
                        .newEvent()
                        .put("appName", mData!!.mySoftData!!.soft.base.appName)
                        .put("pkgName", mData!!.mySoftData!!.soft.base.pkgName)
                        .track(3009)
                    ActivityRouter.showToast(mContext,"我的tab正在玩游戏")
                    Analytics.getInstance()
                        .newEvent()
                        .put("appName", mData.mySoftData?.soft?.base?.appName)
                        .put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                        .track(2221)
                }
            } else {
                moreHolder.minePlayingGameProtectRule.visibility = View.GONE
                moreHolder.minePlayingGameApplyReturn.visibility = View.GONE
                moreHolder.minePlayingGameItemSplit1.visibility = View.GONE
                moreHolder.minePlayingGameItemSplit2.visibility = View.GONE
            }
            // The charge record entry is wired whatever the discount rates are.
            moreHolder.chargeRecord.setOnClickListener {
                DialogHelper.dismiss()
                ActivityRouter.openChargeRecord(mContext)
                Analytics.getInstance()
                    .newEvent()
                    .put("appName", mData.mySoftData?.soft?.base?.appName)
                    .put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                    .track(2220)
            }
            moreHolder.cancel.setOnClickListener { DialogHelper.dismiss() }

            // Shown only after all sheet listeners are attached. Opening the sheet is then logged
            // as event 2218.
            DialogHelper.showWithBackground(
                mContext,
                moreHolder.root,
                R.drawable.bg_sheet_dialog_white
            )

            Analytics.getInstance()
                .newEvent()
                .put("appName", mData.mySoftData?.soft?.base?.appName)
                .put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                .track(2218)
        }

        // The recharge button is visible only on the channel branch above. It passes the whole
        // soft object to the detail screen.
        binding.minePlayingGameRecharge.setOnClickListener {
            if (null != mData.mySoftData) {
                ActivityRouter.openSoftDetail(mContext, mData.mySoftData!!.soft)
                Analytics.getInstance()
                    .newEvent()
                    .put("appName", mData.mySoftData?.soft?.base?.appName)
                    .put("pkgName", mData.mySoftData?.soft?.base?.pkgName)
                    .track(EventIds.RECHARGE)
            }
        }
    }

    override fun setData(data: MinePlayingItem?) {
        // Returns before super.setData, so an item without soft data leaves the row's views
        // showing whatever they held before.
        if (null == data || null == data.mySoftData) {
            return
        }
        super.setData(data)
        binding.mineGameListItemIcon.setImage(data.mySoftData!!.soft.base.thumbnail.url, DefaultImageOptions.get())
        binding.mineGameListItemName.text = data.mySoftData!!.soft.base.appName

        // A time of 0 is treated as no login and hides the line.
        if (data.mySoftData!!.lastLoginTime != 0L) {
            binding.mineGameListItemLastLoginTime.visibility = View.VISIBLE
            binding.mineGameListItemLastLoginTime.text = mContext.resources.getString(
                R.string.my_rights_game_login_time,
                DateUtils.format(data.mySoftData!!.lastLoginTime)
            )
        } else {
            binding.mineGameListItemLastLoginTime.visibility = View.GONE
        }

        // Sums price over every account. For example, accounts priced 30.0 and 12.5 give 42.5, and
        // an empty list gives 0.0.
        var allCharge = 0.0
        for (sellAccountInfo in data.mySoftData!!.accountGameUins) {
            allCharge += sellAccountInfo.price
        }
        // 按照如下规则显示价保返利规则
        // 1、如果没有返利的，显示返利
        // 2、如果有返利的，显示价保返利
        if (data.mySoftData!!.soft.discount.rate >= 1 && data.mySoftData!!.soft.discount.protectRate >= 1) {
            // The summed amount is shown only in this protect branch, formatted through
            // MoneyFormat with 2.
            binding.mineGameListItemProtectValue.text = StringFormatter.fromHtml(
                mContext.getString(
                    R.string.my_rights_game_price_protect_content,
                    MoneyFormat.format(allCharge, 2)
                )
            )
        } else {
            binding.mineGameListItemProtectValue.text =
                mContext.getString(R.string.my_rights_game_rebate_content)
        }

        // A positive value shows the badge through showDiscount.
        val maxDiscount = DiscountCalculator.calculate(data.mySoftData!!.soft)
        if (maxDiscount > 0) {
            binding.minePlayingGameDiscountView.visibility = View.VISIBLE
            binding.minePlayingGameDiscountView.showDiscount(maxDiscount, 6)
            // When showDiscount leaves the label gone, the label is reused to show whether the
            // reservation status is 1.
            if (binding.minePlayingGameDiscountView.getDiscountLabel().visibility == View.GONE) {
                setDiscountLabelVisible(null != data.mySoftData!!.soft.reservation
                        && 1 == data.mySoftData!!.soft.reservation.status)
            }
        } else {
            // A null reservation yields false here and hides the view.
            val hasOrder = data.mySoftData!!.soft.reservation?.status == 1
            setDiscountLabelVisible(hasOrder)
        }
    }

    /**
     * Sets the whole discount view and its fanli label together, passing the same 6 that
     * showDiscount receives.
     */
    fun setDiscountLabelVisible(visible: Boolean) {
        binding.minePlayingGameDiscountView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.minePlayingGameDiscountView.setFanliVisible(visible, 6)
    }

    override fun onClick(v: View?) {

    }
}

/*
 * Binds one game row on the rights page and handles its clicks. setData adds up the recharge and
 * price-protection amounts over the game's accounts, fills the icon, name, account count and last
 * login, and decides whether the price-protection entry shows. The protection total stays in
 * priceProtectAmount so handlePriceProtect can format it later, both during binding and on click.
 * onClick sends the row to the game detail, the button to one of three pages by btnState, and any
 * other view to handlePriceProtect.
 */
package com.ll.llgame.module.my_game.adapter.holder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderMyRightsGameBinding
import fb.ActivityRouter
import util.DateUtils
import util.StringFormatter
import log.Logger
import rf.MoneyFormat
import sd.MyRightsGameData
import analytics.Analytics

class MyRightsGameHolder(view: View)
    : BaseViewHolder<MyRightsGameData>(view), View.OnClickListener {

    private val tag = "MyRightsGameHolder"
    private val binding = HolderMyRightsGameBinding.bind(view)
    private var btnState: Int = 0
    /**
     * Recomputed from zero on every setData, so a recycled holder never carries another game's
     * total; handlePriceProtect reads it when it formats the content text.
     */
    private var priceProtectAmount: Double = 0.0 //价保金币总额

    companion object {
        //按钮状态
        private const val DEFAULT_STATE = 0
        private const val RE_RECHARGE = 1
        private const val DISCOUNT_OPEN_SERVER_GAME = 2
    }

    init {
        //按钮点击
        binding.myRightsGameListItemBtn1.setOnClickListener(this)

        binding.myRightsGameListItemRoot.setOnClickListener(this)
        binding.myRightsGameListItemPriceProtect.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.my_rights_game_list_item_root -> {
                ActivityRouter.openGameDetail(mContext, mData.mySoftData.soft.base.appName,
                        mData.mySoftData.soft.base.pkgName,
                        mData.mySoftData.soft.id)
            }
            R.id.my_rights_game_list_item_btn_1 -> {
                when (btnState) {
                    DEFAULT_STATE -> {
                        Analytics.instance.builder()
                                .addParam("appName", mData.mySoftData.soft.base.appName)
                                .addParam("pkgName", mData.mySoftData.soft.base.pkgName)
                                .report(3009)

                        ActivityRouter.openPage(mContext, "我的游戏")
                    }
                    RE_RECHARGE -> {
                        Analytics.instance.builder()
                                .addParam("appName", mData.mySoftData.soft.base.appName)
                                .addParam("pkgName", mData.mySoftData.soft.base.pkgName)
                                .report(3012)

                        ActivityRouter.openGameRights(mData.mySoftData.soft.id)
                    }
                    DISCOUNT_OPEN_SERVER_GAME -> {
                        Analytics.instance.builder()
                                .addParam("appName", mData.mySoftData.soft.base.appName)
                                .addParam("pkgName", mData.mySoftData.soft.base.pkgName)
                                .report(3014)

                        ActivityRouter.openGameSearch(mData.mySoftData.soft.base.appName)
                    }
                }
            }
            else -> {
                // Every id not matched above lands here, but handlePriceProtect only acts on the
                // price-protect id; passing false makes it report event 3006 for a user click.
                handlePriceProtect(v.id, false)
            }
        }
    }


    /**
     * Called from both binding and clicks. setData passes true and onClick passes false, and only
     * false reports event 3006. Either way it sets btnState to DEFAULT_STATE, shows the
     * apply-for-return text and writes priceProtectAmount, formatted to 2 places, into the
     * content; any other viewId does nothing.
     */
    fun handlePriceProtect(viewId: Int, isShowPriceProtect: Boolean) {
        when (viewId) {
            R.id.my_rights_game_list_item_price_protect -> {
                if (!isShowPriceProtect) {
                    Analytics.instance.builder()
                            .addParam("appName", mData.mySoftData.soft.base.appName)
                            .addParam("pkgName", mData.mySoftData.soft.base.pkgName)
                            .report(3006)
                }

                btnState = DEFAULT_STATE
                binding.myRightsGameListItemBtn1.apply {
                    visibility = View.VISIBLE
                    setText(R.string.my_rights_game_apply_for_return)
                }
                binding.myRightsGameListItemContent.let { content ->
                    content.text = StringFormatter.formatText(mContext.getString(R.string.my_rights_game_price_protect_content,
                            MoneyFormat.format(priceProtectAmount, 2)))
                }
            }
        }
    }

    override fun setData(data: MyRightsGameData) {
        super.setData(data)

        //游戏图标
        binding.myRightsGameListItemIcon.setImage(data.mySoftData.soft.base.thumbnail.url, DefaultImageOptions.get())
        //游戏实充
        var money = 0.0
        //价保金币
        priceProtectAmount = 0.0
        // An empty account list leaves both sums at 0.0; with two accounts of actual amount 10.0
        // and 5.5 the money total becomes 15.5.
        for (account in data.mySoftData.accountList) {
            money += account.actualAmount
            priceProtectAmount += account.priceProtectAmount
        }
        val text = String.format(getString(R.string.account_price_unit), MoneyFormat.format(money, 2))
        Logger.log(tag, "实充金额 : $money")
        Logger.log(tag, "价保金额 : $priceProtectAmount")
        val ss = SpannableString(text)
        // The half-size span runs from the first '.' to the end of the text, so the decimal part
        // onward is drawn smaller; the text must contain a '.', since indexOf returns -1 otherwise
        // and setSpan rejects a negative start.
        ss.setSpan(RelativeSizeSpan(0.5f), text.indexOf("."), text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.myRightsGameListItemMoney.text = ss
        //游戏名字
        binding.myRightsGameListItemName.text = data.mySoftData.soft.base.appName
        //账号数量
        binding.myRightsGameListItemInfo.text = String.format(getString(R.string.my_rights_game_account_num), data.mySoftData.accountNumber)
        //最后登录
        binding.myRightsGameTag.text = String.format(getString(R.string.my_rights_game_login_time), DateUtils.formatDateTime(data.mySoftData.loginTime))

        //价保条件可见性
        if ((data.mySoftData.soft.discount.rate < 1f || data.mySoftData.soft.discount.lowestDiscount < 1f) && priceProtectAmount <= 0) {
            // Hidden here when either discount value is below 1 and the amount is not positive,
            // e.g. rate 0.8 with amount 0.
            binding.myRightsGameListItemPriceProtect.visibility = View.GONE
        } else {
            // Reached for any game without a discount and for any game with a positive amount;
            // 3005 is reported only when the amount is positive, since the block below hides the view otherwise.
            if (priceProtectAmount > 0) {
                Analytics.instance.builder()
                        .addParam("appName", mData.mySoftData.soft.base.appName)
                        .addParam("pkgName", mData.mySoftData.soft.base.pkgName)
                        .report(3005)
            }

            binding.myRightsGameListItemPriceProtect.visibility = View.VISIBLE
            // Passing true fills the button and content for a shown entry without reporting event
            // 3006.
            handlePriceProtect(R.id.my_rights_game_list_item_price_protect, true)
        }

        //价保条件可见性
        if (priceProtectAmount <= 0) {
            // Runs after the branch above, so the entry is visible only when priceProtectAmount is
            // positive: rate 1, lowest discount 1 and amount 0 goes through handlePriceProtect,
            // then is hidden here.
            binding.myRightsGameListItemPriceProtect.visibility = View.GONE
        }
    }

}

/*
 * Builds the user header of the personal tab: avatar, nickname, member labels, voucher/gift/wallet
 * counters and a row of up to six entrance tiles. Construction inflates the binding and runs
 * initView. initView registers this view as a login listener, configures the counters and tiles,
 * routes their clicks to onClick and shows only the configured entrances. If nobody is logged in,
 * it then falls back to the logged-out look. Afterwards the host pushes MineTabData through
 * setData, while login changes arrive through onLoginStateChanged; both rely on resetData to clear
 * the counters and labels.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.ll.jiaoyi.R
import com.ll.llgame.databinding.MineTabUserInfoLayoutBinding

import f.AppChannel

import config.AppConfig
import core.ActivityRouter
import fb.UserInfoManager

import login.LoginManager
import login.LoginStateListener

import util.ApplicationUtils
import util.DensityUtil

import mine.MineTabData

import tag.TagView

import rf.MoneyFormat as PriceUtils

import config.AppConstants
import config.AppConfig as ChannelSettings

import analytics.Analytics

import stat.AnalyticsEvent as StatIds

/**
 * 个人页用户头部
 */
class HolderMineTabUserLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet),
        View.OnClickListener, LoginStateListener{
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout. Property initializers and init blocks run in textual order, so the binding
     * exists before initView uses it.
     */
    private val binding = MineTabUserInfoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Computed once, when the companion is first initialized, and shared by every instance of this
     * view.
     */
    companion object {
        val screenWidth = DensityUtil.getScreenWidth()
        // Width of one entrance tile: a quarter of the screen width after 30dp is taken off. On a
        // 1080px screen where 30dp converts to 90px, (1080 - 90) / 4 gives 247 by integer
        // division.
        val itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dip2px(ApplicationUtils.getContext(), 30f)) / 4
    }

    init {
        initView()
    }

    /**
     * The stored nickname is used as is, unless it is null or empty; then a fixed placeholder text
     * is returned instead.
     */
    private fun getNickName(): String? {
        var nickName: String? = if (UserInfoManager.getUserInfo().nickName == null
                || UserInfoManager.getUserInfo().nickName.isEmpty()) {
            "还没设置昵称呢"
        } else {
            UserInfoManager.getUserInfo().nickName
        }
        return nickName
    }

    /**
     * Rebuilds the label row from scratch, so repeated setData calls don't stack duplicate tags.
     * The month-card tag is added only when the configured channel differs from
     * AppChannel.PI_XXAppStore; its click opens the month-card web page and sends an event. The
     * member-level tag is always added after it.
     */
    private fun setUserLabel(data: MineTabData) {
        binding.mineLabelContainer.visibility = View.VISIBLE
        binding.mineLabelContainer.removeAllViews()
        if (AppChannel.PI_XXAppStore != ChannelSettings.channel) {
            val tagView = TagView(context)
            tagView.setMonthCardTag(data.monthCard, OnClickListener {
                // 跳转月卡页
                ActivityRouter.jumpToWebView(context, "月卡", AppConstants.MONTH_CARD_PAGE)
                Analytics.getInstance().newEvent()
                        .send(2157)
            })
            binding.mineLabelContainer.addView(tagView.getView())
        }
        val memberLevelTagView = TagView(context)
        memberLevelTagView.setMemberLevelTag(data.memberLevel, data.memberLevelName)
        binding.mineLabelContainer.addView(memberLevelTagView.getView())
    }

    /**
     * State 2 is handled as a full reset: placeholder avatar, login hint, a one-shot nickname
     * width cap and zeroed counters via resetData. Any other state refreshes the avatar and
     * nickname only while the user is logged in. Counters and labels are then left for the next
     * setData.
     */
    override fun onLoginStateChanged(state: Int) {
        if (2 == state) {
            binding.fragmentMineUserHead.setImage("", R.drawable.icon_default_user_header)
            binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
            // The cap needs the avatar's measured width, so it waits for a layout pass and then
            // removes itself so that it runs only once.
            binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Screen width minus the common padding on both sides, the avatar width and
                    // its horizontal margins. For example, 1080 - 2*45 - 150 - 30 - 30 = 780px.
                    val maxWidth = screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 - binding.fragmentMineUserHead.width - (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin - (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                    binding.fragmentMineUserNickname.maxWidth = maxWidth
                    binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
            resetData()
            return
        }
        if (UserInfoManager.getUserInfo().isLogined) {
            binding.fragmentMineUserHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
            binding.fragmentMineUserNickname.text = getNickName()
        }

    }


    /**
     * Each call first hides all six tiles and then shows only those whose entrance id appears in
     * ChannelSettings.mineEntranceIds, so the result never depends on earlier visibility. Ids are
     * matched against the values set in initView, so those must be assigned first. An id matching
     * no tile is ignored, and a repeated id only shows the same tile again.
     */
    fun refreshEntrances() {
        // 重置，隐藏所有入口
        binding.entranceLayout.mineTabEntranceMyPost.visibility = View.GONE
        binding.entranceLayout.mineTabEntranceFavorite.visibility = View.GONE
        binding.entranceLayout.mineTabEntranceRebate.visibility = View.GONE
        binding.entranceLayout.mineTabEntranceAccountExchange.visibility = View.GONE
        binding.entranceLayout.mineTabEntranceWechat.visibility = View.GONE
        binding.entranceLayout.mineTabEntranceCreditCard.visibility = View.GONE

        // 更新入口
        ChannelSettings.mineEntranceIds
                .forEach {
                    if (it == binding.entranceLayout.mineTabEntranceWechat.entranceId) {
                        binding.entranceLayout.mineTabEntranceWechat.visibility = View.VISIBLE
                        // The params object is changed in place, giving the tile the shared
                        // quarter width itemWidth.
                        val layoutParams = binding.entranceLayout.mineTabEntranceWechat.layoutParams
                        layoutParams.width = itemWidth
                    }
                    if (it == binding.entranceLayout.mineTabEntranceFavorite.entranceId) {
                        binding.entranceLayout.mineTabEntranceFavorite.visibility = View.VISIBLE
                        val layoutParams = binding.entranceLayout.mineTabEntranceFavorite.layoutParams
                        layoutParams.width = itemWidth
                    }
                    // Besides being listed, the rebate tile also requires that pay functions are
                    // not hidden.
                    if (!AppConfig.isPayFunctionHidden && (it == binding.entranceLayout.mineTabEntranceRebate.entranceId)) {
                        binding.entranceLayout.mineTabEntranceRebate.visibility = View.VISIBLE
                        val layoutParams = binding.entranceLayout.mineTabEntranceRebate.layoutParams
                        layoutParams.width = itemWidth
                    }
                    if (it == binding.entranceLayout.mineTabEntranceAccountExchange.entranceId) {
                        binding.entranceLayout.mineTabEntranceAccountExchange.visibility = View.VISIBLE
                        val layoutParams = binding.entranceLayout.mineTabEntranceAccountExchange.layoutParams
                        layoutParams.width = itemWidth
                    }
                    if (it == binding.entranceLayout.mineTabEntranceMyPost.entranceId) {
                        binding.entranceLayout.mineTabEntranceMyPost.visibility = View.VISIBLE
                        val layoutParams = binding.entranceLayout.mineTabEntranceMyPost.layoutParams
                        layoutParams.width = itemWidth
                    }
                    if (it == binding.entranceLayout.mineTabEntranceCreditCard.entranceId) {
                        binding.entranceLayout.mineTabEntranceCreditCard.visibility = View.VISIBLE
                        val layoutParams = binding.entranceLayout.mineTabEntranceCreditCard.layoutParams
                        layoutParams.width = itemWidth
                    }
                }
    }

    //按钮触发事件
    fun bindClickListeners() {
        binding.mineVoucher.setOnClickListener(this)
        binding.mineGift.setOnClickListener(this)
        binding.mineWallet.setOnClickListener(this)
        binding.fragmentMineUserHead.setOnClickListener(this)
        binding.fragmentMineUserNickname.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceMyPost.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceFavorite.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceRebate.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceAccountExchange.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceWechat.setOnClickListener(this)
        binding.entranceLayout.mineTabEntranceCreditCard.setOnClickListener(this)
    }

    /**
     * Order matters here. Tile ids are assigned before refreshEntrances compares against them. The
     * lite-mode hiding comes after refreshEntrances, so it overrides tiles that the configured
     * list made visible.
     */
    fun initView() {
        // From here on, login changes are delivered to onLoginStateChanged.
        LoginManager.getInstance().addListener(this)
        binding.fragmentMineUserHead.setOval(true)

        // In lite mode the voucher and gift counters are hidden; the wallet is hidden in lite mode
        // and also whenever pay functions are hidden.
        binding.mineVoucher.run {
            setTitle(context.resources.getString(R.string.mine_tab_voucher))
            setBottomRightImage(R.drawable.ic_person_voucher)
            if (AppConfig.isLiteMode) {
                visibility = View.GONE
            }
        }

        binding.mineGift.run {
            setTitle(ApplicationUtils.getContext().getString(R.string.gift))
            setBottomRightImage(R.drawable.ic_person_gift)
            if (AppConfig.isLiteMode) {
                visibility = View.GONE
            }
        }

        binding.mineWallet.run {
            setTitle(ApplicationUtils.getContext().getString(R.string.wallet))
            setBottomRightImage(R.drawable.ic_person_wallet)
            if (AppConfig.isLiteMode || AppConfig.isPayFunctionHidden) {
                visibility = View.GONE
            }
        }

        // 入口列表
        binding.entranceLayout.run {
            // Each tile gets the entrance id that refreshEntrances matches against the configured
            // list, plus its icon and title.
            mineTabEntranceMyPost.run {
                withEntranceId(11)
                withIcon(R.drawable.icon_mine_tab_my_post)
                withTitle("我的帖子")
            }
            mineTabEntranceFavorite.run {
                withEntranceId(7)
                withIcon(R.drawable.icon_mine_tab_favorite)
                withTitle("我的收藏")
            }
            mineTabEntranceRebate.run {
                withEntranceId(9)
                withIcon(R.drawable.icon_mine_tab_rebates)
                withTitle("游戏返利")
            }
            mineTabEntranceAccountExchange.run {
                withEntranceId(10)
                withIcon(R.drawable.icon_mine_tab_account_exchange)
                withTitle("小号回收")
            }
            mineTabEntranceWechat.run {
                withEntranceId(6)
                withIcon(R.drawable.icon_mine_tab_wechat)
                withTitle("微信提醒")
            }
            mineTabEntranceCreditCard.run {
                withEntranceId(13)
                withIcon(R.drawable.icon_mine_tab_credit_card)
                withTitle("拿去玩")
            }
        }

        bindClickListeners()

        refreshEntrances()

        // Lite mode hides these four tiles even when the configured list includes them; favorite
        // and account exchange stay as configured.
        if(AppConfig.isLiteMode){
            binding.entranceLayout.mineTabEntranceMyPost.visibility = View.GONE
            binding.entranceLayout.mineTabEntranceRebate.visibility = View.GONE
            binding.entranceLayout.mineTabEntranceCreditCard.visibility = View.GONE
            binding.entranceLayout.mineTabEntranceWechat.visibility = View.GONE

        }

        // A logged-out start shows what a logout shows: the placeholder avatar, the login hint,
        // zeroed counters and no labels.
        if (!UserInfoManager.getUserInfo().isLogined) {
            // Runs last, after the tiles and listeners are ready, so the placeholder state is what
            // a logged-out start shows.
            onLoginStateChanged(2)
        }
    }

    /**
     * Clears and hides the label row and writes zero values to all three counters; the wallet uses
     * a two-decimal zero.
     */
    fun resetData() {
        binding.mineLabelContainer.removeAllViews()
        binding.mineLabelContainer.visibility = View.GONE
        binding.mineVoucher.setMoney("0")
        binding.mineGift.setNumText("0")
        binding.mineWallet.setMoney("0.00")
    }

    /**
     * Each case opens a screen through ActivityRouter and then sends an analytics event; view ids
     * not listed do nothing. The avatar and the nickname share one case.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.fragment_mine_user_nickname, R.id.fragment_mine_user_head -> {
                ActivityRouter.jumpToUserCenter()
                Analytics.getInstance().newEvent()
                        .send(2100)
            }
            R.id.mine_voucher -> {
                ActivityRouter.jumpToMyVoucher()
                Analytics.getInstance().newEvent()
                        .send(2103)
            }
            R.id.mine_gift -> {
                ActivityRouter.jumpToMyGift(ApplicationUtils.getContext())
                Analytics.getInstance().newEvent()
                        .send(2104)
            }
            R.id.mine_wallet -> {
                ActivityRouter.jumpToWallet(ApplicationUtils.getContext(), null)
                Analytics.getInstance().newEvent()
                        .send(2106)
            }
            // The wechat and account-exchange events also carry a page parameter.
            R.id.mine_tab_entrance_wechat -> {
                ActivityRouter.jumpToWechatRemind()
                Analytics.getInstance().newEvent()
                        .addParam("page", "我的tab")
                        .send(2170)
            }
            R.id.mine_tab_entrance_favorite -> {
                ActivityRouter.jumpToFavorite()
                Analytics.getInstance().newEvent()
                        .send(2173)
            }
            R.id.mine_tab_entrance_rebate -> {
                // 游戏返利页面
                ActivityRouter.jumpToSimpleWebView(context, "游戏返利", AppConstants.REBATE_PAGE)
                Analytics.getInstance().newEvent()
                        .send(StatIds.MINE_TAB_REBATE_CLICK)
            }
            R.id.mine_tab_entrance_account_exchange -> {
                ActivityRouter.jumpToAccountExchange(context, 1)
                Analytics.getInstance().newEvent()
                        .addParam("page", "我的Tab")
                        .send(2958)
            }
            R.id.mine_tab_entrance_my_post -> {
                // 跳转我的帖子
                ActivityRouter.jumpToMyPost()
                Analytics.getInstance().newEvent()
                        .send(2206)
            }
            R.id.mine_tab_entrance_credit_card -> {
                // 跳转拿去玩页面
                ActivityRouter.jumpToSimpleWebView(context, "拿去玩", AppConstants.CREDIT_CARD_PAGE)
                Analytics.getInstance().newEvent()
                        .send(2161)
            }
            else -> {
            }
        }
    }

    /**
     * When logged in, refreshes the avatar and nickname and caps the nickname width after layout.
     * Labels and counters are filled only if data.isValid, otherwise resetData clears them, and
     * labels are skipped in lite mode. When logged out, it repeats the state-2 branch of
     * onLoginStateChanged, and the data is ignored.
     */
    fun setData(data: MineTabData) {
        if (UserInfoManager.getUserInfo().isLogined) {
            binding.fragmentMineUserHead.setImage(UserInfoManager.getUserInfo().headImgUrl, R.drawable.icon_default_user_header)
            binding.fragmentMineUserNickname.text = getNickName()
            binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // This cap subtracts the avatar shadow's width and left margin, the avatar's
                    // right margin and the nickname container's horizontal margins. The logged-out
                    // formula uses the avatar's own width and margins instead.
                    val maxWidth = screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 -
                            binding.userIconShadow.width - (binding.userIconShadow.layoutParams as ViewGroup.MarginLayoutParams).leftMargin -
                            (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin -
                            (binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).leftMargin - (binding.fragmentMineUserNicknameLayout.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                    binding.fragmentMineUserNickname.maxWidth = maxWidth
                    binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
            if(data.isValid){
                if(!AppConfig.isLiteMode){
                    setUserLabel(data)
                }
                binding.mineVoucher.setMoney("${data.voucherCount}")
                // Gift counts above 99 collapse to a fixed label: 100 shows "99+", while 99 shows
                // "99".
                binding.mineGift.setNumText(if (data.giftCount > 99) "99+" else "${data.giftCount}")
                // The balance is formatted by MoneyFormat.parsePrice, imported here as PriceUtils,
                // before display.
                binding.mineWallet.setMoney(PriceUtils.parsePrice(data.balance))
            }else{
                resetData()
            }

            return
        }
        // Logged-out path: placeholder avatar and login hint, with the same one-shot width cap as
        // onLoginStateChanged, then zeroed counters.
        binding.fragmentMineUserHead.setImage("", R.drawable.icon_default_user_header)
        binding.fragmentMineUserNickname.setText(R.string.main_mine_login_now_tips)
        binding.fragmentMineUserNickname.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val maxWidth = screenWidth - context.resources.getDimensionPixelSize(R.dimen.common_padding) * 2 - binding.fragmentMineUserHead.width - (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).leftMargin - (binding.fragmentMineUserHead.layoutParams as ViewGroup.MarginLayoutParams).rightMargin
                binding.fragmentMineUserNickname.maxWidth = maxWidth
                binding.fragmentMineUserNickname.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
        resetData()
    }
}

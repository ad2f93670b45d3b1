/*
 * Shows a bottom popup with up to three welfare cards (month card, play-free card, welfare coin)
 * taken from the PopUpParams card info. Each card is set up from its state, or hidden when it is
 * missing. addInnerContent inflates the layout into the popup container, and onCreate then wires
 * the click handlers before it refreshes the card states. Each click logs an analytics event,
 * opens a web page or the coin screen, and dismisses the popup. Card states 0 and 3 disable a card
 * and overlay a mask, and a logged-out user sees a login tip and a zero coin price until login
 * succeeds.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGameWelfareCardPopUpBinding
import com.lxj.xpopup.core.BottomPopupView
import welfare.MonthCardInfo
import welfare.PlayFreeCardInfo
import welfare.WelfareCardInfo
import welfare.hasMonthCard
import welfare.hasPlayFreeCard
import welfare.hasWelfareCard
import welfare.jumpUrl
import welfare.price
import welfare.state
import manager.ActivityRouter
import fb.UserInfoManager
import login.LoginCallback as LoginCallback2
import login.LoginManager
import gc.PopUpParams
import util.ApplicationUtils
import util.DensityUtil
import analytics.Analytics

class GameWelfareCardPopUp(
    context: Context,
    private val params: PopUpParams
) : BottomPopupView(
    context
) {
    /**
     * Null until addInnerContent inflates the layout. Every access goes through safe calls, so
     * touching views before then does nothing.
     */
    var binding: ViewGameWelfareCardPopUpBinding? = null

    override fun onCreate() {
        super.onCreate()

        // Must run before refreshCardStates, because Android's setOnClickListener makes a view
        // clickable again and would undo the isClickable = false set for unusable cards.
        bindClickListeners()
        refreshCardStates()
    }

    override fun addInnerContent() {
        // attachToRoot is true, so the inflated layout is added straight into
        // bottomPopupContainer.
        binding = ViewGameWelfareCardPopUpBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer, true
        )
    }

    private fun bindClickListeners() {
        binding?.monthCardLayout?.setOnClickListener {
            // This guard comes before the !! below. With no card info the click is ignored and the
            // popup stays open.
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            Analytics.getInstance()
                .newEvent()
                .put("appName", params.appName)
                .put("pkgName", params.pkgName)
                .put("title", "月卡会员")
                .send(1867)

            // Opens the card's jumpUrl with an empty title using the application context, then
            // closes the popup.
            ActivityRouter.startWebViewActivity(
                ApplicationUtils.getContext(),
                "",
                params.cardListInfo!!.monthCardInfo.jumpUrl()
            )
            dismiss()
        }
        // Same flow as the month card, but it logs a different title and opens the play-free
        // card's jumpUrl.
        binding?.freelyPlayLayout?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            Analytics.getInstance()
                .newEvent()
                .put("appName", params.appName)
                .put("pkgName", params.pkgName)
                .put("title", "畅玩卡")
                .send(1867)
            ActivityRouter.startWebViewActivity(
                ApplicationUtils.getContext(),
                "",
                params.cardListInfo!!.playfreeCardInfo.jumpUrl()
            )
            dismiss()
        }
        binding?.coinLayout?.setOnClickListener {
            if (params.cardListInfo == null) {
                return@setOnClickListener
            }
            Analytics.getInstance()
                .newEvent()
                .put("appName", params.appName)
                .put("pkgName", params.pkgName)
                .put("title", "福利币")
                .send(1867)
            // Unlike the other two cards, this opens the coin screen with null as its second
            // argument instead of a card URL.
            ActivityRouter.startWelfareCoinActivity(
                ApplicationUtils.getContext(),
                null
            )
            dismiss()
        }
    }

    private fun refreshCardStates() {
        // Hidden first, and it only reappears below for a logged-out user.
        binding?.loginTip?.visibility = View.GONE

        // A missing card info or a missing card hides that card's whole layout, so its click
        // handler cannot be reached.
        if (params.cardListInfo?.hasMonthCard() == true) {
            setMonthCardState(params.cardListInfo!!.monthCardInfo)
        } else {
            binding?.monthCardLayout?.visibility = View.GONE
        }
        if (params.cardListInfo?.hasPlayFreeCard() == true) {
            setPlayFreelyCardState(params.cardListInfo!!.playfreeCardInfo)
        } else {
            binding?.freelyPlayLayout?.visibility = View.GONE
        }
        if (params.cardListInfo?.hasWelfareCard() == true) {
            setWelfareCoinState(params.cardListInfo!!.welfareCardInfo)
        } else {
            binding?.coinLayout?.visibility = View.GONE
        }

        // Read once when the popup is created; a later login is handled only through the callback
        // below.
        val userInfo = UserInfoManager.getUserInfo()
        if (!userInfo.isLogined) {
            binding?.loginTip?.visibility = View.VISIBLE
            // The listener is set only in the logged-out case, so the tip reacts to clicks only
            // then.
            binding?.loginTip?.setOnClickListener {
                Analytics.getInstance()
                    .newEvent()
                    .put("appName", params.appName)
                    .put("pkgName", params.pkgName)
                    .send(1868)

                LoginManager.getInstance()
                    .login(context, object : LoginCallback2 {
                    override fun onLoginResult(errorCode: Int) {
                        // Only errorCode 0 hides the tip and restores the coin price from the card
                        // info; the card states keep the info passed in.
                        if (errorCode == 0) {
                            binding?.loginTip?.visibility = View.GONE
                            if (params.cardListInfo?.hasWelfareCard() == true) {
                                showCoinPrice(params.cardListInfo!!.welfareCardInfo)
                            }
                        }
                    }
                })
            }
            // Overrides the price that setWelfareCoinState just wrote, so a logged-out user sees
            // zero until a login succeeds.
            binding?.coinCount?.text = "¥0.00"
        }
    }

    private fun setPlayFreelyCardState(playFreeCardInfo: PlayFreeCardInfo) {
        // Visibility and clickability are reset to the usable defaults before the state check, so
        // a state outside 0 to 3 keeps them with the layout's own text.
        binding?.freelyPlayTime?.visibility = View.VISIBLE
        binding?.freelyPlayLayout?.isClickable = true
        // Same mapping as the month card: 0 and 3 hide the time and block clicks, while 1 and 2
        // set the same available text.
        when (playFreeCardInfo.state()) {
            0 -> {
                binding?.freelyPlayTime?.visibility = View.GONE
                binding?.freelyPlayLayout?.isClickable = false
                setNoSupportState(binding?.freelyPlayLayout)
            }
            3 -> {
                binding?.freelyPlayTime?.visibility = View.GONE
                binding?.freelyPlayLayout?.isClickable = false
                setNoSupportState(binding?.freelyPlayLayout)
            }
            1 -> {
                binding?.freelyPlayTime?.text = "当前游戏可用"
            }
            2 -> {
                binding?.freelyPlayTime?.text = "当前游戏可用"
            }
        }
    }


    private fun setMonthCardState(monthCardInfo: MonthCardInfo) {
        // Same reset-then-override pattern as setPlayFreelyCardState.
        binding?.monthCardTime?.visibility = View.VISIBLE
        binding?.monthCardLayout?.isClickable = true
        // States 0 and 3 mark the card as unusable; 1 and 2 as usable for this game
        when (monthCardInfo.state()) {
            0 -> {
                binding?.monthCardTime?.visibility = View.GONE
                binding?.monthCardLayout?.isClickable = false
                setNoSupportState(binding?.monthCardLayout)
            }
            3 -> {
                binding?.monthCardTime?.visibility = View.GONE
                binding?.monthCardLayout?.isClickable = false
                setNoSupportState(binding?.monthCardLayout)
            }
            1 -> {
                binding?.monthCardTime?.text = "当前游戏可用"
            }
            2 -> {
                binding?.monthCardTime?.text = "当前游戏可用"
            }
        }
    }

    private fun showCoinPrice(welfareCardInfo: WelfareCardInfo) {
        // price() is in hundredths: for example, 1234 becomes ¥12.34 and 5 becomes ¥0.05.
        binding?.coinCount?.text = "¥" + String.format("%.2f", welfareCardInfo.price() / 100.0f)
    }

    private fun setWelfareCoinState(welfareCardInfo: WelfareCardInfo) {
        // The price is shown for every state, including unusable ones; only the tip and
        // clickability change below.
        showCoinPrice(welfareCardInfo)
        binding?.coinLayout?.isClickable = true
        when (welfareCardInfo.state()) {
            0 -> {
                binding?.coinLayout?.isClickable = false
                // Unlike the other cards, only coinTip is hidden here, and coinCount stays under
                // the mask.
                binding?.coinTip?.visibility = View.GONE
                setNoSupportState(binding?.coinLayout)
            }
            3 -> {
                binding?.coinLayout?.isClickable = false
                binding?.coinTip?.visibility = View.GONE
                setNoSupportState(binding?.coinLayout)
            }
            1 -> {
                binding?.coinTip?.text = "当前游戏可用"
            }
            2 -> {
                binding?.coinTip?.text = "当前游戏可用"
            }
        }
    }

    private fun setNoSupportState(targetView: ViewGroup?) {
        // Each call appends a new mask and label to targetView, and nothing here removes them.
        targetView ?: return
        val maskImageView = ImageView(context)
        maskImageView.setImageResource(R.drawable.bg_welfare_card_not_support)
        // -1 is MATCH_PARENT for both sizes, so the mask covers the whole card layout.
        targetView.addView(maskImageView, ViewGroup.LayoutParams(-1, -1))

        val tipText = TextView(context)
        tipText.text = "当前游戏不可用"
        // -0x1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        tipText.setTextColor(-0x1)
        tipText.textSize = 13.0f
        tipText.compoundDrawablePadding = DensityUtil.dp2px(context, 12.0f)
        // The icon goes in the top slot, so it sits above the text with 12 dp between them.
        tipText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_welfare_card_not_support,
            0,
            0
        )
        // The label is added only for a FrameLayout target and is centered in it, while other
        // ViewGroups get the mask alone. The local params shadows the popup's params field.
        if (targetView is FrameLayout) {
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            targetView.addView(tipText, params)
        }
    }
}

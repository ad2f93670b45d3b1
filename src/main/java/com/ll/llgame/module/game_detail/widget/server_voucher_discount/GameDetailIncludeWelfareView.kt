/*
 * Shows a row of three welfare icons for a game, and clicking it reports analytics and posts the
 * game's welfare list as an event. Each non-null setSoftDataEx runs refresh, which reuses one
 * inflated binding. Refresh first resets every icon to its gray image and makes it visible. It
 * then hides each icon whose welfare kind is absent, or switches it to the coloured image when its
 * status is 1 or 2. The root is attached only after a refresh finds a welfare list, and it stays
 * hidden while the list is null.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import analytics.Analytics
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGameDetailModuleIncludeWelfareViewBinding
import events.WelfareListEvent
import gamedetail.Host
import gamedetail.HostedView
import proto.GameSoftDataEx
import proto.SoftData
import proto.Welfare
import welfare.hasMonthCard
import welfare.hasPlayFree
import welfare.hasWelfareCard
import util.DensityUtil

/**
 * @description 游戏详情页包含各类福利模块
 */
class GameDetailIncludeWelfareView : LinearLayout, HostedView {
    /**
     * Only stored by setHost; nothing else in this class reads it.
     */
    var mHost: Host? = null
    private var softData: SoftData? = null
    private var softDataEx: GameSoftDataEx? = null

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
    }

    private var binding: ViewGameDetailModuleIncludeWelfareViewBinding? = null

    fun getSoftData(): SoftData? = softData

    fun getSoftDataEx(): GameSoftDataEx? = softDataEx

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        lp.topMargin = DensityUtil.dpToPx(context, 0f)
        lp.bottomMargin = DensityUtil.dpToPx(context, 8f)
        lp.leftMargin = DensityUtil.dpToPx(context, 15f)
        lp.rightMargin = DensityUtil.dpToPx(context, 15f)
        return lp
    }

    override fun setHost(host: Host?) {
        this.mHost = host
    }

    override fun setSoftData(data: SoftData) {
        softData = data
    }

    override fun setSoftDataEx(data: GameSoftDataEx?) {
        softDataEx = data

        // Null data is kept but skips refresh, so the icons keep their previous state.
        if (data != null) {
            refresh()
        }
    }

    override fun getView(): View = this

    private fun refresh() {
        if (binding == null) {
            val inflater = LayoutInflater.from(context)
            binding = ViewGameDetailModuleIncludeWelfareViewBinding.inflate(inflater)
        }
        // This reset is needed because the binding is reused: without it, an icon hidden or
        // coloured by earlier data would keep that state after new data arrives.
        binding?.ivGameDetailMonthCard?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_month_card_gray))
        binding?.ivGameDetailFreelyPlay?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_freely_play_gray))
        binding?.ivGameDetailWelfareCoin?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_welfare_coin_gray))
        binding?.ivGameDetailMonthCard?.visibility = View.VISIBLE
        binding?.ivGameDetailFreelyPlay?.visibility = View.VISIBLE
        binding?.ivGameDetailWelfareCoin?.visibility = View.VISIBLE

        val welfare: Welfare? = softDataEx?.welfareList
        if (welfare != null) {
            binding?.root?.visibility = View.VISIBLE
            // Each welfare kind is handled independently. For example, with a month card whose
            // status is 2 and no play-free entry, the month card shows coloured, play-free is gone
            // and the coin icon depends on its own check.
            if (welfare.hasMonthCard()) {
                val status = welfare.monthCardInfo.status
                // Any other status, such as 0, leaves the gray image from the reset in place while
                // the icon stays visible.
                if (status == 1 || status == 2) {
                    binding?.ivGameDetailMonthCard?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_month_card))
                }
            } else {
                binding?.ivGameDetailMonthCard?.visibility = View.GONE
            }
            if (welfare.hasPlayFree()) {
                val status = welfare.playfreeCardInfo.status
                if (status == 1 || status == 2) {
                    binding?.ivGameDetailFreelyPlay?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_freely_play))
                }
            } else {
                binding?.ivGameDetailFreelyPlay?.visibility = View.GONE
            }
            if (welfare.hasWelfareCard()) {
                val status = welfare.welfareCardInfo.status
                if (status == 1 || status == 2) {
                    binding?.ivGameDetailWelfareCoin?.setImageDrawable(resources.getDrawable(R.drawable.icon_game_detail_welfare_coin))
                }
            } else {
                binding?.ivGameDetailWelfareCoin?.visibility = View.GONE
            }
        } else {
            // Without a welfare list the view is hidden, and not attached if it is not yet
            binding?.root?.visibility = View.GONE
        }

        // The listener goes on this container, not the binding root, and is replaced on each
        // refresh. It reads the data through the getters at click time, so it always uses the
        // latest stored values.
        getView().setOnClickListener {
            Analytics.instance().builder()
                .put("appName", getSoftData()?.base?.appName)
                .put("pkgName", getSoftData()?.base?.pkgName)
                .report(1866)

            val event = WelfareListEvent()
            // When no extended data is stored, the event is posted with its welfareList left
            // unset.
            if (getSoftDataEx() != null) {
                event.welfareList = getSoftDataEx()!!.welfareList
            }
            EventDispatcher.getDefault().post(event)
        }

        // Attaches on the first refresh that finds a welfare list. Later
        // refreshes just rebind.
        if (welfare != null && binding != null && binding!!.root.parent == null) {
            // If the first refresh had no welfare list, the root stays detached and hidden. A
            // later refresh with a list makes it visible and attaches it here.
            addView(binding!!.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }
}

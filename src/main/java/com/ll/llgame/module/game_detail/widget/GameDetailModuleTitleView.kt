/*
 * Builds the horizontal row of four detail-page entries (community, exchange, activity and chat),
 * each a GameDetailModuleTitleItemView from the bound layout. A host feeds it through the
 * HostedView methods. setSoftData only stores the game data, while setSoftDataEx stores the extra
 * data and rebuilds every entry, so SoftData must be set first or the exchange and activity counts
 * read as 0. Each entry shows a count, opens a page on tap and sends an analytics event with the
 * game's app and package names.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGameDetailModuleTitleBinding
import model.GameSoftDataEx
import proto.SoftData
import router.ActivityRouter
import hi.AppContext
import util.DensityUtil
import hosting.Host
import hosting.HostedView
import analytics.Analytics

class GameDetailModuleTitleView : LinearLayout, HostedView {
    private val binding: ViewGameDetailModuleTitleBinding

    constructor(context: Context) : super(context) {
        orientation = HORIZONTAL
        binding = ViewGameDetailModuleTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var host: Host? = null
    private var softDataEx: GameSoftDataEx? = null
    private var softData: SoftData? = null
    override fun setHost(host: Host?) {
        this.host = host
    }

    /**
     * Returned to the host for placement: full width and wrap height, with 10dp above and 25dp
     * below, converted to pixels for the current screen density.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        params.topMargin = DensityUtil.dip2px(context, 10f)
        params.bottomMargin = DensityUtil.dip2px(context, 25f)
        params.leftMargin = DensityUtil.dip2px(context, 0f)
        params.rightMargin = DensityUtil.dip2px(context, 0f)
        return params
    }

    override fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    override fun setSoftDataEx(gameSoftDataEx: GameSoftDataEx?) {
        softDataEx = gameSoftDataEx
        refreshEntries()
    }

    override fun getView(): View {
        return this@GameDetailModuleTitleView
    }

    /**
     * The click lambdas read the softData and softDataEx fields when tapped, not when registered,
     * so later setter calls change what a tap opens.
     */
    private fun refreshEntries() {
        var numCommunity = softDataEx?.communityInfo?.count ?: 0
        binding.widgetGameDetailModuleTitleCommunity.setNum(numCommunity)
        binding.widgetGameDetailModuleTitleCommunity.setOnClickListener {
            ActivityRouter.jumpToWebPage(AppContext.getContext(), "", softDataEx?.communityInfo?.url)
            Analytics.getInstance().newEvent()
                .put("appName", softData?.base?.appName)
                .put("pkgName", softData?.base?.pkgName)
                .send(1847)
        }
        // Android's setOnClickListener marks a view clickable, so this call must come after it to
        // leave a zero-count entry disabled and grayed.
        binding.widgetGameDetailModuleTitleCommunity.setClickable(numCommunity > 0)
        val num_exchange_info = softData?.exchangeInfo?.count ?: 0
        binding.widgetGameDetailModuleTitleExchange.setNum(num_exchange_info)
        binding.widgetGameDetailModuleTitleExchange.setOnClickListener {
            ActivityRouter.jumpToExchange(softData!!.id)
            Analytics.getInstance().newEvent()
                .put("appName", softData?.base?.appName)
                .put("pkgName", softData?.base?.pkgName)
                .send(1849)
        }
        binding.widgetGameDetailModuleTitleExchange.setClickable(num_exchange_info > 0)

        val relativeActivityNum = softData?.activityInfo?.count ?: 0
        binding.widgetGameDetailModuleTitleActivity.setNum(relativeActivityNum)
        binding.widgetGameDetailModuleTitleActivity.setOnClickListener {
            // When the activity URL is null or empty, a tap does nothing, not even the analytics
            // event.
            if (!TextUtils.isEmpty(softData?.activityInfo?.url)) {
                ActivityRouter.jumpToWebPage(context,
                    "",
                    softData?.activityInfo?.url)
                Analytics.getInstance().newEvent()
                    .put("appName", softData?.base?.appName)
                    .put("pkgName", softData?.base?.pkgName)
                    .send(1848)
            }
        }
        binding.widgetGameDetailModuleTitleActivity.setClickable(relativeActivityNum > 0)
        binding.widgetGameDetailModuleTitleChat.setOnClickListener {
            ActivityRouter.jumpToGameChat(softData!!.id, "", "", 0L)
            Analytics.getInstance().newEvent()
                .put("appName", softData?.base?.appName)
                .put("pkgName", softData?.base?.pkgName)
                .send(1850)
        }
        // Chat is shown only when the extra data has chat info marked open. Status 1 makes it
        // clickable with the normal icon, status 0 makes it unclickable with the gray icon, and
        // any other status leaves it unclickable with the normal icon.
        if (softDataEx != null && softDataEx!!.hasChatInfo() && softDataEx?.chatInfo!!.isOpen) {
            binding.widgetGameDetailModuleTitleChat.visibility = VISIBLE
            binding.widgetGameDetailModuleTitleChat.isClickable = softDataEx?.chatInfo?.status == 1
            if (softDataEx?.chatInfo?.status == 0) {
                binding.widgetGameDetailModuleTitleChat.setIcon(R.drawable.ic_game_detail_chat_gray)
            } else {
                binding.widgetGameDetailModuleTitleChat.setIcon(R.drawable.ic_game_detail_chat)
            }
        } else {
            // The hidden chat entry keeps the clickable flag that its click listener gave it.
            binding.widgetGameDetailModuleTitleChat.visibility = GONE
        }
    }
}

/*
 * Builds a horizontal row of entry tiles for a game detail page from SoftData. setSoftData stores
 * the data, then appends three things in order: an open-server card that fills the remaining
 * width, a voucher or discount-plan tile chosen by app channel, and a gift tile, each tile 56x64
 * dp. Each tile is inflated by createServerView or createGiftView. Its color and icon reflect
 * whether content is available, and its click listener routes to a page, shows a dialog or posts a
 * request on the default EventBus, then sends an analytics event. setHost must have been called
 * before the discount-plan tile is tapped, since its dialog needs the host's activity. Each
 * setSoftData call adds its tiles after any already present.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import f.AppChannel
import f.GameSoftDataEx
import proto.SoftData
import fb.ActivityRouter
import util.DensityUtil
import mc.Host
import mc.HostedView
import qb.DynamicServerRequest
import qb.ServerNoticeRequest
import qb.ServerSubscribeRequest
import rf.TimeFormatter as AppCommonTimeUtils
import rf.SpanUtil
import config.AppConfig
import analytics.Analytics

class GameDetailServerVoucherGiftView(context: Context) : LinearLayout(context), HostedView {

    /**
     * Read only by the discount-plan click, which dereferences it with !! to get the activity for
     * the dialog.
     */
    var mHost: Host? = null
    /**
     * Assigned only through setSoftData; the entry builders and their click listeners dereference
     * it with !!, so they rely on it having been set first.
     */
    var softData: SoftData? = null
        private set
    var softDataEx: GameSoftDataEx? = null
        private set

    /**
     * Horizontal so the server card and the fixed-size tiles sit side by side in the order they
     * are added.
     */
    init {
        this.orientation = HORIZONTAL
    }

    fun addGiftEntry() {
        // The gift is available only when giftInfo is present and its count is positive. For
        // example, a count of 0 picks the gray icon and a click that only logs event 1708 with
        // status "不可领".
        val viewGift = if (softData!!.hasGiftInfo() && softData!!.giftInfo.count > 0) {

            createGiftView("礼包", true, OnClickListener {
                ActivityRouter.openGiftPage(softData)

                Analytics.instance().builder().put("appName", softData?.base?.appName)
                        .put("pkgName", softData?.base?.pkgName)
                        .put("status", "可领")
                        .send(1708)
            },
                this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_gift)
            )
        } else {
            createGiftView("礼包", false, OnClickListener {
                Analytics.instance().builder().put("appName", softData?.base?.appName)
                        .put("pkgName", softData?.base?.pkgName)
                        .put("status", "不可领")
                        .send(1708)
            },
                this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_gift_gray)
            )
        }

        // The fixed 56x64 dp size and 8 dp left margin match the voucher tile, so the two small
        // tiles line up to the right of the weighted server card.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.height = DensityUtil.dp2px(context, 64f)
        params.width = DensityUtil.dp2px(context, 56f)
        params.leftMargin = DensityUtil.dp2px(context, 8f)

        addView(viewGift, params)

    }


    fun addVoucherEntry() {
        // The channel decides which tile is built. Any channel other than the two checked below
        // leaves viewNew null, and no tile is added.
        val channel = AppConfig.channelType
        var viewNew: View? = null

        if (channel == AppChannel.PI_XXAppStore) {
            // 优惠计划
            val hasQuick = softData?.let {
                // The discount plan needs three things: a base whose package file has a non-empty
                // path, a discount entry, and a discount status other than 2. For example, status
                // 2 gives the gray icon and disables the dialog.
                val hasPackageFile = it.base != null && it.base!!.hasPackageFile() && !TextUtils.isEmpty(it.base!!.packageFile.path)
                hasPackageFile && it.hasDiscount() && it.discount.status != 2
            } ?: false

            viewNew = createGiftView(
                    "优惠计划",
                    hasQuick,
                    OnClickListener {
                        // Event 1757 is sent whether or not the plan is available and carries no
                        // status field. Unlike the other listeners it uses !! on softData.
                        Analytics.instance().builder().put("appName", softData!!.base.appName)
                                .put("pkgName", softData!!.base.pkgName)
                                .send(1757)

                        // hasQuick is captured when the tile is built, so the dialog opens only if
                        // the plan was available at that time.
                        if (hasQuick) {
                            ActivityRouter.showVoucherDialog(mHost!!.activity, softData)
                        }
                    },
                    if (hasQuick) {
                        this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher)
                    } else {
                        this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher_gray)
                    }
            )
        } else if (channel == AppChannel.PI_LiuLiu_APP) {
            // 代金券领取
            val hasGetVoucher = softData!!.hasVoucherInfo() && softData!!.voucherInfo.count > 0

            if (hasGetVoucher) {
                viewNew = createGiftView(
                        "代金券",
                        true,
                        OnClickListener {

                            // Hands package name, app name, id and the full SoftData to the router
                            // so the voucher can be claimed.
                            ActivityRouter.receiveVoucher(
                                    softData!!.base.pkgName,
                                    softData!!.base.appName, softData!!.id, softData)

                            Analytics.instance().builder().put("appName", softData?.base?.appName)
                                    .put("pkgName", softData?.base?.pkgName)
                                    .put("status", "可领")
                                    .send(1752)
                        },
                        this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher)
                )
            } else {

                viewNew = createGiftView(
                        "代金券",
                        false,
                        OnClickListener {
                            // The unavailable voucher tile logs event 1751, while the available
                            // one logs 1752.
                            Analytics.instance().builder().put("appName", softData?.base?.appName)
                                    .put("pkgName", softData?.base?.pkgName)
                                    .put("status", "不可领")
                                    .send(1751)
                        },
                        this.resources.getDrawable(R.drawable.icon_game_detail_sub_module_voucher_gray)
                )
            }
        }

        // Skipped when neither channel matched, so this method may add nothing.
        if (viewNew != null) {
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.height = DensityUtil.dp2px(context, 64f)
            params.width = DensityUtil.dp2px(context, 56f)
            params.leftMargin = DensityUtil.dp2px(context, 8f)

            addView(viewNew, params)
        }

    }


    /**
     * There are three cases. Type 1 shows either a time for an opened server or a dynamic-server
     * title, and a tap posts DynamicServerRequest. With no open-service info, a tap posts
     * ServerNoticeRequest. Otherwise a tap posts ServerSubscribeRequest. Each case ends with one
     * card added.
     */
    fun addServerEntry() {
        val viewServer: View
        val openServerInfo = softData!!.openServiceInfo
        val type = openServerInfo.type

        if (type == 1) {
            val topStr: SpannableString
            val bottomStr: SpannableString
            // openTimeType 1 shows the open time plus the new server name. Any other value shows
            // the fixed "动态开服" label with the title below.
            if (openServerInfo.openTimeType == 1) {

                //已开服
                topStr = SpanUtil.getBoldString(
                        formatTime(openServerInfo.openTimestamp * 1000L, true))
                bottomStr = SpannableString("新服：" + openServerInfo.serverName)
                // The span covers indices 0 to 3, which colors only the three-character prefix
                // "新服：" and leaves the server name in the default color.
                bottomStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.common_orange2)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                //动态开服
                topStr = SpanUtil.getBoldString("动态开服")
                bottomStr = SpannableString(openServerInfo.title)
            }

            viewServer = createServerView(
                    topStr,
                    bottomStr, true, OnClickListener {
                val eventBus = EventBus.getDefault()
                val request = DynamicServerRequest()
                // The request carries the same title shown in the card's bottom line.
                request.serverName = openServerInfo.title
                // Throws if softData is null at click time, despite the safe call.
                request.softId = softData?.id!!
                eventBus.post(request)

                Analytics.instance().builder()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .send(1750)

            },
                    this.resources.getDrawable(R.drawable.icon_game_detail_module_server))

        } else if (!softData!!.hasOpenServiceInfo()) {
            val topStr = SpanUtil.getBoldString("未获取到开服信息")

            val bottomStr = SpannableString("开服通知我")
            // Here the whole line is colored, not just a prefix.
            bottomStr.setSpan(ForegroundColorSpan(context.resources
                    .getColor(R.color.game_detail_server_no_service_color)), 0,
                    bottomStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Passing a null drawable makes createServerView hide the right-hand icon.
            viewServer = createServerView(
                    topStr,
                    bottomStr, true, OnClickListener {
                val eventBus = EventBus.getDefault()
                val request = ServerNoticeRequest()
                request.softId = softData!!.id
                eventBus.post(request)

                Analytics.instance().builder()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .send(1749)

            }, null)
        } else {
            // The short format is used only when openTimeType is 1; any other value gets the full
            // format.
            val topStr = SpanUtil.getBoldString(
                    formatTime(openServerInfo.openTimestamp * 1000L,
                            openServerInfo.openTimeType == 1))
            val bottomStr = SpannableString("新服：" + openServerInfo.serverName)
            bottomStr.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.common_orange2)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            viewServer = createServerView(
                    topStr,
                    bottomStr, true, OnClickListener {
                val eventBus = EventBus.getDefault()
                val request = ServerSubscribeRequest()
                request.softId = softData?.id!!
                eventBus.post(request)

                // Uses the same event 1750 as the dynamic-server card.
                Analytics.instance().builder()
                        .put("appName", softData!!.base.appName)
                        .put("pkgName", softData!!.base.pkgName)
                        .send(1750)
            },
                    this.resources.getDrawable(R.drawable.icon_game_detail_module_server))
        }

        // Width 0 with weight 1 lets the card take whatever width the fixed-size tiles leave.
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT)
        params.weight = 1f
        params.height = DensityUtil.dp2px(context, 64f)
        addView(viewServer, params)
    }

    /**
     * true selects the short format with the day ("03-05 14:07") and false the full one. time is in milliseconds.
     */
    fun formatTime(time: Long, useShortFormat: Boolean): String {
        return if (useShortFormat) AppCommonTimeUtils.formatTime(time) else AppCommonTimeUtils.formatFull(time)
    }

    override fun setHost(host: Host?) {
        mHost = host
    }

    /**
     * The order of the three calls sets the left-to-right order of the tiles.
     */
    override fun setSoftData(data: SoftData) {
        softData = data
        if (softData == null) {
            return
        }

        addServerEntry()
        addVoucherEntry()
        addGiftEntry()
    }

    override fun setSoftDataEx(softDataEx: GameSoftDataEx?) {
        this.softDataEx = softDataEx
    }

    override fun getView(): View {
        return this
    }

    /**
     * These are the params a host uses to place this row: full width, with 15 dp on the sides and
     * bottom.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.topMargin = DensityUtil.dp2px(context, 0f)
        params.bottomMargin = DensityUtil.dp2px(context, 15f)
        params.leftMargin = DensityUtil.dp2px(context, 15f)
        params.rightMargin = DensityUtil.dp2px(context, 15f)

        return params
    }


    ////////////////////////////////////////////////////////////////////////////
    // 子控件
    ////////////////////////////////////////////////////////////////////////////
    fun createServerView(topStr: CharSequence?, bottomStr: CharSequence?,
                         hasData: Boolean, listener: OnClickListener?,
                         drawable: Drawable?): View {
        // The view is inflated without a parent, so its size comes from the params the caller
        // passes to addView.
        val subView = LayoutInflater.from(context).inflate(
                R.layout.view_game_detail_module_sub_server_view, null, false)

        val tvTopStr = subView.findViewById<TextView>(R.id.tv_game_detail_sub_module_server_title)!!
        val tvBottomStr = subView.findViewById<TextView>(R.id.tv_game_detail_sub_module_server_sub_title)!!
        val ivRight = subView.findViewById<ImageView>(R.id.iv_game_detail_sub_module_server_right)!!

        tvTopStr.text = topStr
        tvBottomStr.text = bottomStr

        if (hasData) {
            tvTopStr.setTextColor(this.resources.getColor(R.color.common_272b37))
            tvBottomStr.setTextColor(this.resources.getColor(R.color.common_5f6672))
        } else {
            tvTopStr.setTextColor(this.resources.getColor(R.color.common_272b37))
            tvBottomStr.setTextColor(this.resources.getColor(R.color.common_5f6672))
        }

        // Without a listener the card is not made clickable here.
        listener?.let {
            subView.setOnClickListener(it)
        }

        // A null drawable collapses the icon with GONE, so it takes no space.
        if (drawable != null) {
            ivRight.visibility = View.VISIBLE
            ivRight.setImageDrawable(drawable)
        } else {
            ivRight.visibility = View.GONE
        }

        return subView
    }


    /**
     * Builds a small tile with a title and an icon. hasGift picks the title color, a darker gray
     * when available and a lighter one otherwise.
     */
    fun createGiftView(topStr: CharSequence?, hasGift: Boolean, listener: OnClickListener?, drawable: Drawable?): View {
        val subView = LayoutInflater.from(context).inflate(
                R.layout.view_game_detail_module_sub_discount_gift_view, null, false)

        val tvTopStr = subView.findViewById<TextView>(R.id.tv_game_detail_sub_voucher_gift_title)!!
        val ivRight = subView.findViewById<ImageView>(R.id.iv_game_detail_sub_voucher_gift)!!

        tvTopStr.text = topStr

        if (hasGift) {
            tvTopStr.setTextColor(resources.getColor(R.color.common_5f6672))
        } else {
            tvTopStr.setTextColor(resources.getColor(R.color.common_979ca5))
        }

        listener?.let {
            subView.setOnClickListener(it)
        }

        // As in createServerView, a null drawable removes the icon from layout rather than leaving
        // it blank.
        if (drawable != null) {
            ivRight.visibility = View.VISIBLE
            ivRight.setImageDrawable(drawable)
        } else {
            ivRight.visibility = View.GONE
        }

        return subView
    }


}

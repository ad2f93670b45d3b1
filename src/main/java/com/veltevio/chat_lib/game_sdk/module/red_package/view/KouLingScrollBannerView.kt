/*
 * Shows a horizontally paged strip of KouLing banners for a chat session, advances it every 5000
 * ms, and claims a KouLing red package for a given phrase. setup must run first. It installs the
 * adapter and page spacing, and it creates the Handler and the auto-scroll Runnable. setData,
 * insertBanner, removeItem and resetItemStates then stop and re-post that Runnable around each
 * change to the adapter's list. sendRedPacket sends a request through a presenter created on first
 * use, and the presenter calls back into onRedPackageOpened. That method shows the result popup,
 * stores a team message locally and removes the claimed banner.
 */
package com.veltevio.chat_lib.game_sdk.module.red_package.view

import banner.BannerItem
import banner.KouLingBannerItem
import redpackage.RedPackagePresenter
import redpackage.RedPackageView
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter
import com.veltevio.chat_lib.module.red_package.view.widget.KouLingRedPackageResultPopUp
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import redpackagepresenter.RedPackagePresenterImpl
import bannerstate.KouLingBannerState
import attachment.KouLingRecordAttachment
import attachment.RedPackage
import util.DensityUtil
import j7.AppConfig
import b7.KouLingRedPackageHelper
import chat.ChatEventListener
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup
import preview.ImagePreviewHelper

class KouLingScrollBannerView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnTouchListener, RedPackageView {

    /**
     * Replaced in setup only when this layout has no children; the replacement is added without
     * the start margin that initView gives this first pager.
     */
    private lateinit var pagerBanner: ViewPager2
    /**
     * Empty until setup; used as the team session id when the claim record is saved and its unread
     * count cleared.
     */
    private var sessionId = ""
    /**
     * Set by onTouch on down or move and cleared on up or cancel; while true the scroll runnable
     * skips its step.
     */
    private var touching = false
    /**
     * handler and scrollRunnable are shared by every scroll method; setup creates them only if
     * missing, and release nulls both, after which nothing is posted.
     */
    private var handler: Handler? = null
    private var scrollRunnable: Runnable? = null
    /**
     * Created on the first sendRedPacket and attached to this view so results arrive in
     * onRedPackageOpened.
     */
    private var presenter: RedPackagePresenter? = null
    private var proxy: ChatEventListener? = null
    private val scrollInterval = 5000L

    init {
        initView()
    }

    private fun initView() {
        setBackgroundColor(resources.getColor(R.color.bg_chat_session))
        pagerBanner = ViewPager2(context)
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        layoutParams.marginStart = DensityUtil.getDisplayWidth(context, 15f)
        addView(pagerBanner, layoutParams)

        // With clipping off, neighbouring pages drawn outside the pager's bounds stay visible.
        pagerBanner.clipChildren = false
    }

    /**
     * Must run before any method that reads the adapter, since they all cast it to
     * KouLingViewPagerAdapter and mutate its list; calling it after release restores auto-scroll
     * because Handler and Runnable are recreated when null.
     */
    fun setup(sessionId: String, proxy: ChatEventListener) {
        this.sessionId = sessionId
        this.proxy = proxy
        if (childCount == 0) {
            pagerBanner = ViewPager2(context)
            addView(pagerBanner)
        }
        pagerBanner.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Setting a new empty adapter drops any items already shown.
        pagerBanner.adapter = KouLingViewPagerAdapter(arrayListOf())
        pagerBanner.offscreenPageLimit = 2

        // ViewPager2's first child is its internal RecyclerView; right padding with clipToPadding
        // off leaves the next page partly visible.
        if (pagerBanner.childCount > 0) {
            val child = pagerBanner.getChildAt(0)
            if (child is RecyclerView) {
                child.setPadding(0, 0, DensityUtil.getDisplayWidth(context, 15f), 0)
                child.clipToPadding = false
            }
        }
        pagerBanner.setPageTransformer(MarginPageTransformer(DensityUtil.getDisplayWidth(context, 6f)))
        // The runnable never re-posts itself, so this callback is what keeps auto-scroll going:
        // each selected page, by swipe or by the runnable, clears all posts and posts the runnable
        // again.
        pagerBanner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 翻页后重新计时自动滚动
                if (scrollRunnable != null) {
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(scrollRunnable!!, scrollInterval)
                }
            }
        })
        if (handler == null) {
            // Handler() binds to the looper of the thread calling setup, and the runnable touches
            // the pager on that thread.
            handler = Handler()
        }
        if (scrollRunnable == null) {
            scrollRunnable = object : Runnable {
                override fun run() {
                    // 手指按住时不自动滚动
                    if (touching) {
                        return
                    }
                    // Moves one page on with a smooth scroll, e.g. from 2 to 3; an early return
                    // while touching posts nothing, so scrolling stays stopped until a page change
                    // or scheduleNext posts again.
                    val currentItem = pagerBanner.currentItem
                    pagerBanner.setCurrentItem(currentItem + 1, true)
                }
            }
        }
    }

    /**
     * Only records the touch state; returning false leaves the event to the pager, so swiping
     * still works.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                touching = true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                touching = false
            }
        }
        return false
    }

    fun pauseScroll() {
        if (scrollRunnable != null) {
            // removeCallbacksAndMessages(null) clears every post on this handler, not only the
            // runnable.
            handler?.removeCallbacksAndMessages(null)
        }
    }

    fun resumeScroll() {
        scheduleNext()
    }

    /**
     * An empty list only hides the view and keeps current items; otherwise items are appended, not
     * replaced, and scrolling restarts only if the passed list has over one item, so adding 3 to 2
     * restarts it but adding 1 to 2 does not.
     */
    fun setData(items: ArrayList<BannerItem>) {
        if (items.isEmpty()) {
            visibility = View.GONE
            return
        }
        // Removes only pending runs of the runnable, unlike the other methods, which clear the
        // whole handler queue.
        scrollRunnable?.let { handler?.removeCallbacks(it) }
        visibility = View.VISIBLE
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as KouLingViewPagerAdapter
            adapter.items.addAll(items)
            pagerBanner.adapter?.notifyDataSetChanged()
        }
        if (items.size > 1) {
            scrollRunnable?.let { handler?.postDelayed(it, scrollInterval) }
        }
    }

    fun insertBanner(data: KouLingBannerItem) {
        visibility = View.VISIBLE
        if (scrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as KouLingViewPagerAdapter
            // Index 0 puts the new banner first in the list; scrolling restarts only when at least
            // two items are present.
            adapter.items.add(0, data)
            pagerBanner.adapter!!.notifyDataSetChanged()
            if (adapter.items.size > 1) {
                scheduleNext()
            }
        }
    }

    fun removeItem(id: Int, type: Int) {
        removeBanner(id, type)
    }

    /**
     * An item is removed only when both id and type match; with no match the list is unchanged but
     * still refreshed, then 2 or more items restart scrolling, 1 keeps the strip visible without
     * scrolling, and 0 or no adapter hides it.
     */
    private fun removeBanner(id: Int, type: Int) {
        if (scrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as KouLingViewPagerAdapter
            val model =
                adapter.items.firstOrNull { it.type == type && it.id == id }
            if (model != null) {
                adapter.items.remove(model)
            }
            pagerBanner.adapter!!.notifyDataSetChanged()
            if (adapter.items.size > 1) {
                scheduleNext()
            } else if (adapter.items.size == 1) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        } else {
            visibility = View.GONE
        }
    }

    /**
     * After this, scheduleNext and the page callback post nothing until setup creates both objects
     * again.
     */
    fun release() {
        if (scrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
            scrollRunnable = null
        }
        handler = null
    }

    // 根据口令找到对应的banner并领取口令红包
    fun sendRedPacket(gameId: Long, amount: Long, groupName: String, kouLing: String) {
        val id = indexOfKouLing(kouLing)
        // -1 means no banner carries this phrase, so no request is sent.
        if (id == -1) {
            return
        }
        if (presenter == null) {
            presenter = RedPackagePresenterImpl()
            presenter!!.attachView(this)
        }
        // bannerId travels with the request so onRedPackageOpened can remove the matching banner.
        val message = KouLingRecordAttachment()
        message.bannerId = id
        message.amount = amount
        message.gameId = gameId
        message.groupName = groupName
        message.kouLing = kouLing
        presenter!!.requestRedPackage(message)
    }

    /**
     * Only KouLingRecordAttachment is handled; a positive redPackageMoney gives the claimed text,
     * while zero, a negative amount or missing info gives the all-claimed text.
     */
    override fun onRedPackageOpened(attachment: RedPackage) {
        if (attachment is KouLingRecordAttachment) {
            if (attachment.info != null) {
                if (attachment.info!!.redPackageMoney > 0L) {
                    attachment.resultText = "你已领取了一个口令红包"
                } else {
                    attachment.resultText = "口令红包已被领完"
                }
            } else {
                attachment.resultText = "口令红包已被领完"
            }
            // The popup is shown before the record is stored and the banner removed.
            showResultDialog(attachment)

            // 保存消息到本地
            val message: IMMessage =
                MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, attachment)
            // The record is stored as a team-session custom message with success status and
            // subtype 2000, then that session's unread count is cleared.
            message.status = MsgStatusEnum.success
            message.subtype = 2000 // 设置消息的subType
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(message, true)
            NIMClient.getService(MsgService::class.java)
                .clearUnreadCount(sessionId, SessionTypeEnum.Team)

            // 移除banner
            if (AppConfig.getInstance().isNightMode) {
                // The type passed, 1000 in night mode and 1002 otherwise, must equal the stored
                // item's type or removeBanner finds nothing.
                removeBanner(attachment.bannerId, 1000)
            } else {
                removeBanner(attachment.bannerId, 1002)
            }
        }
    }

    override fun onRedPackageDismissed(attachment: RedPackage) {

    }

    /**
     * Returns the id of the first KouLingBannerItem whose kouLing equals the argument, not its
     * position; -1 when none matches or there is no adapter.
     */
    private fun indexOfKouLing(kouLing: String): Int {
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as KouLingViewPagerAdapter
            val model = adapter.items.firstOrNull { data ->
                data is KouLingBannerItem && data.kouLing == kouLing
            }
            if (model is KouLingBannerItem) {
                return model.id
            }
        }
        return -1
    }

    /**
     * Sets active to false on each KouLingBannerState item, refreshes, and restarts scrolling
     * whatever the item count; with no adapter it hides the view.
     */
    fun resetItemStates() {
        if (scrollRunnable != null) {
            handler?.removeCallbacksAndMessages(null)
        }
        if (pagerBanner.adapter != null) {
            val adapter = pagerBanner.adapter as KouLingViewPagerAdapter
            adapter.items.forEach { data ->
                if (data is KouLingBannerState) {
                    data.active = false
                }
            }
            pagerBanner.adapter!!.notifyDataSetChanged()
            scheduleNext()
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Posts without clearing earlier posts; insertBanner, removeBanner and resetItemStates clear
     * the queue first, and nothing is posted before setup or after release.
     */
    private fun scheduleNext() {
        if (scrollRunnable != null && handler != null) {
            handler?.postDelayed(scrollRunnable!!, scrollInterval)
        }
    }

    private fun showResultDialog(attachment: KouLingRecordAttachment) {
        val resultParams = KouLingRedPackageHelper<KouLingRecordAttachment>()
        resultParams.attachment = attachment
        // onReply sends the text view's contents through the listener from setup; before setup
        // proxy is null and nothing is sent.
        resultParams.listener = object : KouLingRedPackageHelper.OpenSuccessListener {
            override fun onOpenSuccess() {}

            override fun onReply(textView: TextView) {
                proxy?.sendTextMessage(textView.text.toString())
            }
        }
        // Night mode shows a KouLingRedPackageResultView through ImagePreviewHelper and then calls
        // its onShow; otherwise a non-cancelable dimmed XPopup shows KouLingRedPackageResultPopUp.
        if (AppConfig.getInstance().isNightMode) {
            val resultView = KouLingRedPackageResultView(context, resultParams)
            ImagePreviewHelper.getInstance().show(resultView)
            resultView.onShow()
        } else {
            XPopup
                .Builder(context)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .setCancelable(false)
                .dimBackground(true)
                .asCustom(KouLingRedPackageResultPopUp(context, resultParams))
                .show()
        }
    }

}

/*
 * Shows a full-screen popup that features the first entry of AppInitializer.adCollectionList as a
 * headline game, and lists the remaining entries in a RecyclerView below it. The headline shows
 * its icon, name, tags, a coupon label with sized text and its own download button. onCreate
 * inflates the binding into fullPopupContainer before initContent and bindClickListeners, since
 * every view access goes through that nullable binding. initContent fills the views only when the
 * collection has entries, and it also binds the single-game download, batch download and coupon
 * clicks. The close button, bound separately, is the only one wired when the collection is null or
 * empty.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.DialogLegendGameAdBinding
import com.ll.llgame.module.main.view.adapter.LegendGameAdAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import analytics.Analytics
import callback.DownloadCallback
import stat.AnalyticsEvent as AppConfig
import download.DownloadManager
import download.DownloadTask
import helper.TextWidthHelper
import app.AppInitializer
import model.AdItem
import proto.AdCollectionItem
import hi.AppContext
import util.DensityUtil
import util.NetworkUtils
import util.ToastUtils

class LegendGameAdPopUp(context: Context) : FullScreenPopupView(context) {
    /**
     * Null until onCreate; initContent and the pre-draw listener either safe-call it or check it
     * first.
     */
    var binding: DialogLegendGameAdBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogLegendGameAdBinding.inflate(LayoutInflater.from(context),
            fullPopupContainer, true)
        initContent()
        bindClickListeners()

        Analytics.getInstance()
            .newBuilder()
            .track(AppConfig.SHOW_LEGEND_GAME_AD)
    }

    /**
     * Content is attached by the inflate in onCreate, so the base class hook adds nothing.
     */
    override fun addInnerContent() {}

    fun bindClickListeners() {
        binding?.btnCloseGameListAd?.setOnClickListener {
            Analytics.getInstance()
                .newBuilder()
                .track(AppConfig.CLICK_CLOSE_LEGEND_GAME_AD)

            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    fun initContent() {
        val list = AppInitializer.adCollectionList
        // With a null or empty collection the popup shows only its inflated layout, and no
        // listener but the close button's is set.
        if (list != null && list.isNotEmpty()) {
            val firstItem = list[0]
            arrayListOf<AdCollectionItem>().apply {
                add(firstItem)
                add(firstItem)
                add(firstItem)
                add(firstItem)
            }
            binding?.tvGameName?.text = firstItem.softInfo.base.appName
            binding?.ciGameIcon?.setImage(
                firstItem.softInfo.base.thumbnail.url, R.drawable.default_icon
            )
            // Tags need the measured width of the name view, which is known only after layout, so
            // they are placed just before the first draw. The listener removes itself so this runs
            // once, and returning true lets that draw proceed.
            binding?.tvGameName?.viewTreeObserver?.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding?.tvGameName?.viewTreeObserver?.removeOnPreDrawListener(this)

                    // The binding!! below relies on this check.
                    if (binding == null) {
                        return true
                    }

                    TextWidthHelper.showTags(
                        binding?.gameListLabelContainer,
                        firstItem.softInfo.tagsList,
                        binding!!.tvGameName.width,
                        true
                    )
                    return true
                }

            })

            //优惠券
            val couponName = context.resources.getString(R.string.legend_game_coupon_name,
                firstItem.softInfo.voucherInfo.allValue)
            // AbsoluteSizeSpan takes pixels here, hence the sp2px conversions. The spans give the
            // first character 13sp, everything up to the last three characters 33sp, and the last
            // three 14sp. For example, a 10-character text gets index 0, then indices 1–6, then
            // indices 7–9. The formatted text must have at least four characters, or the middle
            // span's end falls before its start.
            val sp = SpannableString(couponName)
            sp.setSpan(
                AbsoluteSizeSpan(DensityUtil.sp2px(resources, 13f).toInt()), 0, 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(
                AbsoluteSizeSpan(DensityUtil.sp2px(resources, 33f).toInt()), 1, 1 + couponName.length - 4,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sp.setSpan(
                AbsoluteSizeSpan(DensityUtil.sp2px(resources, 14f).toInt()),
                couponName.length - 3, couponName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvLegendGameCouponName?.text = sp
            binding?.tvLegendGameCouponDesc?.text = context.resources.getString(
                R.string.legend_game_suitable,
                firstItem.softInfo.base.appName
            )

            //sub list
            binding?.legendGameSubList?.run {
                layoutManager = LinearLayoutManager(this@LegendGameAdPopUp.context)
            }
            // Everything after the headline entry; with a single entry it is empty and the list
            // shows no rows.
            val subList = AppInitializer.adCollectionList.subList(
                1, AppInitializer.adCollectionList.size
            )
            val subletList = arrayListOf<AdItem>()
            subList?.forEach { item -> AdItem().apply { setData(item); subletList.add(this) } }
            binding?.legendGameSubList?.adapter = LegendGameAdAdapter(subletList)

            binding?.legendGameSubList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // Only the first row gets 9dp above it; every row gets 5dp below.
                    if (position == 0) {
                        outRect.top = DensityUtil.dp2px(context, 9f)
                        outRect.bottom = DensityUtil.dp2px(context, 5f)
                    } else {
                        outRect.bottom = DensityUtil.dp2px(context, 5f)
                    }
                }
            })

            binding?.ivLegendGameDownload?.setOnClickListener {
                val task = DownloadTask.Builder(firstItem.softInfo).callback(
                    DownloadCallback()).build()
                // -1 is treated as a failed enqueue. In that case the icon change, analytics event
                // and toast are all skipped, and the popup stays open.
                val id = DownloadManager.enqueue(task)
                if (id != -1) {
                    binding?.ivLegendGameDownload?.setImageResource(R.drawable.ic_legend_game_downloading)
                    Analytics.getInstance()
                        .newBuilder()
                        .addParam("gameID", firstItem.softInfo.id.toString())
                        .addParam("appName", firstItem.softInfo.base.appName)
                        .track(AppConfig.CLICK_DOWNLOAD_LEGEND_GAME_AD)
                    ToastUtils.showText("游戏后台下载中")
                }
            }

            binding?.ivLegendGameTop?.setOnClickListener {
                // The collection is reread at click time, while subList was taken when the content
                // was built.
                val currentList = AppInitializer.adCollectionList
                // The size test counts only the entries after the headline. With 8 entries subList
                // has 7, so the first 6 of currentList are enqueued; with 6 entries subList has 5,
                // so all 6 go. Offline, only a toast appears and the popup stays open.
                if (NetworkUtils.isNetworkAvailable(AppContext.get())) {
                    // at most six items are downloaded in one go
                    (if (subList.size > 5) currentList.subList(0, 6) else currentList).forEach {
                        val task = DownloadTask.Builder(it.softInfo).callback(
                            DownloadCallback()).build()
                        DownloadManager.enqueue(task)
                        // Pauses 20 ms after each enqueue on the thread running the click, so six
                        // entries hold it for about 120 ms before the toast.
                        Thread.sleep(20)
                    }
                    ToastUtils.showText("游戏后台下载中")

                    Analytics.getInstance()
                        .newBuilder()
                        .track(AppConfig.CLICK_DOWNLOAD_ALL_LEGEND_GAME_AD)

                    // The toast, event and dismiss follow the loop whatever each enqueue returned.
                    dismiss()
                } else {
                    ToastUtils.showResource(R.string.gp_game_no_net)
                }
            }

            //优惠券设置背景资源
            binding?.flLegendGameCoupon?.setOnClickListener {
                // Only the background and a toast change; no coupon state is stored, so each tap
                // repeats both.
                binding?.flLegendGameCoupon?.setBackgroundResource(R.drawable.bg_legend_coupon_has_got)
                ToastUtils.showText("已领取，下载游戏即可使用")
            }

        }
    }
}

/*
 * Binds one featured-game card in a list: icon, name, category and server-opening label, then a
 * video, banner or default banner, a discount or rebate badge, and a bottom action button. setData
 * fills the views from an ImportantGameItem and keeps its nested SoftData in a field, which
 * refreshDiscountLabel and onClick read later, so setData must run before either. Video playback
 * events and clicks on the card, banner or button each send analytics events tagged with whether
 * the item's status is 1. A view tag on the video view ties each asynchronous cover-image load to
 * the item bound when it started, so late results for earlier items are dropped.
 */
package com.ll.llgame.module.main.view.widget

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderImportantGameBinding
import com.ll.llgame.view.widget.video.VideoView
import proto.SoftData
import f.AppChannel
import navigation.ActivityRouter
import fb.ActivityTracker
import hi.AppContext
import util.DensityUtil
import model.ImportantGameItem
import discount.DiscountCalculator
import config.AppConfig
import config.AppConstants
import report.AnalyticsChannel
import analytics.Analytics
import imageloader.BitmapLoadCallback
import imageloader.ImageLoaderProvider
import reservation.ApplyGameHelper

class HolderImportantGame(itemView: View) : BaseViewHolder<ImportantGameItem>(itemView),
    View.OnClickListener {

    /**
     * View binding over the recycled item view; every setData call reuses the same views, so each
     * branch below must set visibility explicitly rather than rely on layout defaults.
     */
    private val binding = HolderImportantGameBinding.bind(itemView)

    /**
     * Filled only by setData; refreshDiscountLabel and onClick read it, and touching it before the
     * first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var softData: SoftData

    /**
     * All three views share the single onClick below, which dispatches on the clicked view's id.
     */
    init {
        itemView.setOnClickListener(this)
        binding.holderImportantGameBottomBtn.setOnClickListener(this)
        binding.holderImportantGameBanner.setOnClickListener(this)
    }

    /**
     * Steps run in order because later ones read state left by earlier ones: the label texts
     * decide the category separator, the chosen media view decides the bottom row's top
     * constraint, and the button's visibility decides the description width measured at pre-draw.
     */
    override fun setData(data: ImportantGameItem) {
        super.setData(data)
        softData = data.recommendData.recommendData

        binding.gameIcon.setImage(data.iconUrl, DefaultImageOptions.get())
        binding.holderImportantGameName.text = data.gameName

        if (!TextUtils.isEmpty(data.category)) {
            binding.holderImportantGameCategory.visibility = View.VISIBLE
            binding.holderImportantGameCategory.text = data.category
        } else {
            binding.holderImportantGameCategory.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.newServer)) {
            binding.holderImportantGameNewServer.text = data.newServer
            binding.holderImportantGameNewServer.visibility = View.VISIBLE
        } else {
            binding.holderImportantGameNewServer.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(data.openDays)) {
            // This chain sets the label's final text and visibility: openDays wins with a fixed
            // suffix, newServer is the fallback, and with neither the text is cleared so the
            // separator check below sees it as empty.
            binding.holderImportantGameNewServer.text = data.openDays + "开服"
            binding.holderImportantGameNewServer.visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(data.newServer)) {
            binding.holderImportantGameNewServer.text = data.newServer
            binding.holderImportantGameNewServer.visibility = View.VISIBLE
        } else {
            binding.holderImportantGameNewServer.text = ""
            binding.holderImportantGameNewServer.visibility = View.GONE
        }

        // Adds a separator after the category when both pieces are shown, e.g. category "RPG" and
        // openDays "3日" give "RPG ·" next to "3日开服".
        if (binding.holderImportantGameNewServer.text.isNotEmpty() && binding.holderImportantGameCategory.text.isNotEmpty()) {
            binding.holderImportantGameCategory.text = data.category + " ·"
        }

        if (binding.holderImportantGameCategory.visibility == View.GONE && binding.holderImportantGameNewServer.visibility == View.GONE) {
            // INVISIBLE, unlike GONE, keeps the category view's space in the layout while showing
            // nothing.
            binding.holderImportantGameCategory.visibility = View.INVISIBLE
        }

        val videoContainer = itemView.findViewById<RelativeLayout>(R.id.layout_parent_game_video)!!
        val videoView = itemView.findViewById<VideoView>(R.id.game_video_view)!!
        // Clearing the tag makes any cover load still pending from a previous bind fail
        // VideoCoverCallback's identity check, so an old poster cannot land on this item.
        videoView.setTag(R.id.game_video_view, null)
        // A new callback is installed on every bind; each handler reads mData when it fires, so it
        // reports the item bound at that moment. Only pause, play, resume, mute and unmute send
        // events; the rest do nothing.
        videoView.setVideoStateCallback(object : VideoView.VideoStateCallback {
            override fun onPause() {
                Analytics.getInstance().newEvent().put("appName", mData.gameName)
                    .put("pkgName", mData.pkgName)
                    .put(
                        "title",
                        if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏"
                    )
                    .send(1582)
            }

            override fun onPlay() {
                Analytics.getInstance().newEvent().put("appName", mData.gameName)
                    .put("pkgName", mData.pkgName)
                    .put(
                        "title",
                        if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏"
                    )
                    .send(1581)
            }

            override fun onError() {
            }

            override fun onResume() {
                Analytics.getInstance().newEvent().put("appName", mData.gameName)
                    .put("pkgName", mData.pkgName)
                    .put(
                        "title",
                        if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏"
                    )
                    .send(1598)
            }

            override fun onStart() {
            }

            override fun onMute() {
                // Mute and unmute share one event id and differ only in the volume field.
                Analytics.getInstance().newEvent().put("appName", mData.gameName)
                    .put("pkgName", mData.pkgName)
                    .put(
                        "title",
                        if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏"
                    )
                    .put("volume", "禁音")
                    .send(1597)
            }

            override fun onUnmute() {
                Analytics.getInstance().newEvent().put("appName", mData.gameName)
                    .put("pkgName", mData.pkgName)
                    .put(
                        "title",
                        if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏"
                    )
                    .put("volume", "不禁音")
                    .send(1597)
            }

            override fun onComplete() {
            }
        })

        // Edited in place by whichever branch below runs and assigned back to the view after the
        // bottom-button step so the new top constraint takes effect.
        val layoutParams = binding.holderImportantGameBottomRoot.layoutParams as ConstraintLayout.LayoutParams
        if (!TextUtils.isEmpty(data.videoUrl)) {
            videoContainer.visibility = View.VISIBLE
            videoView.visibility = View.VISIBLE

            val paddingPx = DensityUtil.dp2px(mContext, 15f)
            val videoPaddingPx = DensityUtil.dp2px(mContext, 12f)
            // The video spans the screen minus 15dp padding and 12dp inner padding on each side,
            // at 16:9. At 1080px wide and density 3 this is 1080 - 90 - 72 = 918px wide and 918 *
            // 9 / 16 = 516px tall, after integer division.
            val width = DensityUtil.screenWidth() - paddingPx * 2 - videoPaddingPx * 2
            videoContainer.layoutParams.width = width
            videoContainer.layoutParams.height = width * 9 / 16
            videoContainer.visibility = View.VISIBLE
            videoView.setUp(data.videoUrl, "", 0)

            val coverCallback = VideoCoverCallback(videoView)
            // The tag is set before the load starts so the callback already counts as current if
            // the bitmap arrives at once.
            videoView.setTag(R.id.game_video_view, coverCallback)
            ImageLoaderProvider.getInstance().loadBitmap(
                data.bannerUrl,
                coverCallback
            )

            binding.holderImportantGameBanner.visibility = View.GONE
            // The bottom row is constrained below whichever media view stays visible; in the other
            // two branches that is the banner.
            layoutParams.topToBottom = R.id.layout_parent_game_video
        } else if (!TextUtils.isEmpty(data.bannerUrl)) {
            videoContainer.visibility = View.GONE
            videoView.visibility = View.GONE
            binding.holderImportantGameBanner.visibility = View.VISIBLE
            binding.holderImportantGameBanner.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.holderImportantGameBanner.setOverrideScaleType(false)
            binding.holderImportantGameBanner.setImage(data.bannerUrl, DefaultImageOptions.get())
            layoutParams.topToBottom = R.id.holder_important_game_banner
        } else {
            videoContainer.visibility = View.GONE
            videoView.visibility = View.GONE
            binding.holderImportantGameBanner.visibility = View.VISIBLE
            binding.holderImportantGameBanner.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.holderImportantGameBanner.setOverrideScaleType(false)
            binding.holderImportantGameBanner.setImage(data.defaultBannerUrl, DefaultImageOptions.get())
            layoutParams.topToBottom = R.id.holder_important_game_banner
        }

        binding.backgroundImage.setBackgroundResource(R.drawable.bg_common_card)

        // A positive rate shows the discount; otherwise, or when showDiscount leaves its inner
        // label hidden, the badge falls back to the rebate state from refreshDiscountLabel.
        val rate = DiscountCalculator.calculate(softData)
        // 存在已打折情况
        if (rate > 0) {
            binding.discountLabel.visibility = View.VISIBLE
            binding.discountLabel.showDiscount(rate, 5)
            // 折扣标签被隐藏时，刷新标签
            if (binding.discountLabel.getDiscountLabel().visibility == View.GONE) {
                refreshDiscountLabel()
            }
        } else {
            // 不存在已打折情况，刷新标签
            refreshDiscountLabel()
        }

        binding.holderImportantGameBottomDesc.text = data.bottomDesc

        // bottomType picks the button artwork. Type 4 shows the button only when a reservation URL
        // exists; values outside 0 to 4 match no branch and leave the button as the previous bind
        // left it.
        when (data.bottomType) {
            0 -> binding.holderImportantGameBottomBtn.visibility = View.GONE
            1 -> {
                binding.holderImportantGameBottomBtn.visibility = View.VISIBLE
                binding.holderImportantGameBottomBtn.background =
                    AppContext.get().resources.getDrawable(R.drawable.ic_import_game_group)
            }
            2 -> {
                binding.holderImportantGameBottomBtn.visibility = View.VISIBLE
                binding.holderImportantGameBottomBtn.background =
                    AppContext.get().resources.getDrawable(R.drawable.ic_import_game__order)
            }
            3 -> {
                binding.holderImportantGameBottomBtn.visibility = View.VISIBLE
                binding.holderImportantGameBottomBtn.background =
                    AppContext.get().resources.getDrawable(R.drawable.ic_import_game_welfare)
            }
            4 -> {
                val url = mData.reservationUrl
                if (url.isNotEmpty()) {
                    binding.holderImportantGameBottomBtn.visibility = View.VISIBLE
                } else {
                    binding.holderImportantGameBottomBtn.visibility = View.GONE
                }
                binding.holderImportantGameBottomBtn.background =
                    AppContext.get().resources.getDrawable(R.drawable.ic_import_game_gift)
            }
        }

        if (data.status == 1) {
            binding.holderNewGame.visibility = View.VISIBLE
        } else {
            binding.holderNewGame.visibility = View.GONE
        }

        binding.holderImportantGameBottomRoot.layoutParams = layoutParams

        // Widths are only known once layout has run, so this work waits for pre-draw. The listener
        // removes itself first so each one runs once; one is added on every bind.
        binding.holderImportantLayout.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.holderImportantLayout.viewTreeObserver.removeOnPreDrawListener(this)
                // Starts scrolling the name text using its measured width as the first argument.
                binding.holderImportantGameName.startScroll(
                    binding.holderImportantGameName.width,
                    1,
                    10
                )

                // The description gets the layout width minus 12dp on each side, minus the button
                // width and a 5dp gap when the button shows. At 1000px wide, density 3 and a 150px
                // button: 1000 - 72 = 928, then 928 - 150 - 15 = 763px.
                val containerWidth =
                    binding.holderImportantLayout.width - DensityUtil.dp2px(mContext, 12f) * 2
                if (binding.holderImportantGameBottomBtn.visibility == View.VISIBLE) {
                    binding.holderImportantGameBottomDesc.maxWidth =
                        containerWidth - binding.holderImportantGameBottomBtn.width - DensityUtil.dp2px(
                            mContext,
                            5f
                        )
                } else {
                    binding.holderImportantGameBottomDesc.maxWidth = containerWidth
                }
                // Returning true lets the current frame draw.
                return true
            }
        })
    }

    /**
     * Shows the badge only when the reservation reports a rebate detail of 1; a null reservation
     * makes the safe call yield null, so the badge is hidden.
     */
    fun refreshDiscountLabel() {
        val hasFanli = (softData.reservation?.rebateHasDetail() == 1)
        binding.discountLabel.run {
            visibility = if (hasFanli) View.VISIBLE else View.GONE
            setFanliVisible(hasFanli, 5)
        }
    }

    /**
     * Each branch navigates first and then sends the same event twice, once through send and once
     * through reportTo with an event source; the two paths differ only in how the event is
     * delivered.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Needs a current activity from ActivityTracker and fails with a NullPointerException
            // if there is none. jumpType records whether the banner or another part of the card
            // was tapped.
            R.id.holder_important_root, R.id.holder_important_game_banner -> {
                val activity: Activity = ActivityTracker.getCurrentActivity()!!
                ActivityRouter.openGame(activity, mData.gameName, mData.pkgName, mData.mGameId)

                Analytics.getInstance().newEvent()
                    .put("appName", this.softData.base.appName)
                    .put("gameID", this.softData.id.toString())
                    .put("title", if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏")
                    .put(
                        "jumpType",
                        if (v.id == R.id.holder_important_game_banner) "点击大图" else "点击其他地方"
                    )
                    .send(1579)

                Analytics.getInstance().newEvent()
                    .setSource(AppConstants.EVENT_SOURCE)
                    .put("appName", this.softData.base.appName)
                    .put("gameID", this.softData.id.toString())
                    .put("title", if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏")
                    .put(
                        "jumpType",
                        if (v.id == R.id.holder_important_game_banner) "点击大图" else "点击其他地方"
                    )
                    .reportTo(AnalyticsChannel.DEFAULT)
            }
            R.id.holder_important_game_bottom_btn -> {
                // status 1 items are reservations. The PI_XXAppStore channel opens the reservation
                // URL directly; other channels apply for the reservation and open the game page
                // only when the callback reports result 1.
                when (mData.status) {
                    1 -> {
                        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
                            ActivityRouter.openUrl(
                                mContext, "",
                                mData.reservationUrl
                            )
                        } else {
                            ApplyGameHelper.getInstance()
                                .apply(softData.reservation.id, false, mData.mGameId,
                                    object : ApplyGameHelper.Callback {
                                        override fun onApplyResult(result: Int) {
                                            if (result == 1) {
                                                ActivityRouter.openGameById(
                                                    mData.mGameId,
                                                    mData.gameName,
                                                    "",
                                                    0
                                                )
                                            }
                                        }
                                    })
                        }

                    }

                    else -> {
                        // Non-reservation items open the game page; which router call opens it
                        // depends on the app channel.
                        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
                            ActivityRouter.openGame(mContext, mData.gameName, mData.pkgName, mData.mGameId)
                        } else
                            ActivityRouter.openGameById(
                                mData.mGameId,
                                mData.gameName,
                                "",
                                0
                            )
                    }
                }

                // Logged with a fixed jumpType for every button tap, whatever the status,
                // bottomType or navigation path taken.
                Analytics.getInstance().newEvent()
                    .put("appName", this.softData.base.appName)
                    .put("gameID", this.softData.id.toString())
                    .put("title", if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏")
                    .put("jumpType", "点击群聊入口")
                    .send(1579)

                Analytics.getInstance().newEvent()
                    .setSource(AppConstants.EVENT_SOURCE)
                    .put("appName", this.softData.base.appName)
                    .put("gameID", this.softData.id.toString())
                    .put("title", if (this@HolderImportantGame.mData.status == 1) "预约新游" else "重点游戏")
                    .put("jumpType", "点击群聊入口")
                    .reportTo(AnalyticsChannel.DEFAULT)
            }
            else -> {
            }
        }
    }

    /**
     * The loaded bitmap is applied only if the video view has a cover image view and this
     * callback belongs to the item currently bound.
     */
    internal class VideoCoverCallback(
        private val videoView: VideoView
    ) : BitmapLoadCallback {

        override fun onBitmapLoaded(bitmap: Bitmap?) {
            // The comparison is by reference: a later bind replaces the tag with its own callback
            // or clears it, so only the newest load passes. A missing poster view is skipped by
            // the safe call.
            if (videoView.getTag(R.id.game_video_view) !== this) return
            videoView.posterImageView?.setImageBitmap(bitmap)
        }
    }

}

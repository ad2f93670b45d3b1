/*
 * A horizontal strip that shows an optional video card followed by screenshot thumbnails for one
 * app's SoftData. setSoftData fills the shared outer fields (video URL, cover URL, screenshot
 * list) and only then attaches the adapter, so nothing is bound before that data exists. The
 * adapter and both holder classes read those outer fields directly instead of keeping copies. The
 * adapter keeps the video holder it creates, so the host's onResume and onStop calls reach the
 * player through it. Tapping a thumbnail opens LargeViewActivity with the whole screenshot list
 * and the tapped index.
 */
package com.ll.llgame.module.game_detail.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.view.activity.LargeViewActivity
import com.veltevio.basic_lib.widget.CommonImageView
import com.ll.jiaoyi.R
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout
import com.ll.llgame.view.widget.video.VideoView
import f.GameSoftDataEx
import proto.SoftData
import util.DensityUtil
import mc.Host
import mc.SoftDataView
import analytics.Analytics
import imageloader.BitmapLoadCallback
import imageloader.ImageLoaderProvider

class GameDetailVideoAndScreenShotView(context: Context) : RecyclerView(context), SoftDataView {
    private var softData: SoftData? = null
    private var appName = ""
    private var pkgName = ""
    private var videoUrl = ""
    private var videoCoverUrl = ""
    private val screenShotUrls = mutableListOf<String>()
    private val screenShotAdapter = ScreenShotAdapter()

    init {
        // Lays the items out in a single sideways-scrolling row.
        layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onResume() {
        screenShotAdapter.resumeVideo()
    }


    /**
     * Releases every Jzvd player before the page goes away, and returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        Jzvd.releaseAllVideos()
        return false
    }


    /**
     * Goes through the adapter and does nothing when no video holder has been created.
     */
    override fun onStop() {
        screenShotAdapter.pauseVideo()
    }

    override fun setHost(host: Host?) {
        super.setHost(host)

    }

    override fun setSoftData(softData: SoftData) {
        this.softData = softData

        appName = softData.base.appName
        pkgName = softData.base.pkgName

        // video
        if (softData.videosCount > 0) {
            // Only the first video is used, even when several are present.
            videoUrl = softData.getVideos(0).fileobject.url
            videoCoverUrl = softData.getVideos(0).fileobject.coverUrl
        }

        // screen shots
        val iconFileObjects = softData.base.iconList

        // Screenshots are taken only when there are at least three icons, and then at most the
        // first five: 7 icons add indices 0 to 4, while 2 icons add none.
        if (softData.base.iconCount >= 3) {
            for (i in iconFileObjects.indices) {
                if (i >= 5) {
                    break
                }
                screenShotUrls.add(iconFileObjects[i].url)
            }
        }

        // With neither a video nor screenshots the view is hidden, though the adapter is still
        // attached.
        if (TextUtils.isEmpty(videoUrl) && screenShotUrls.size <= 0) {
            visibility = GONE
        }
        setAdapter(screenShotAdapter)
    }

    override fun getViewLayoutParams(): LinearLayout.LayoutParams? {
        // Full width, height from the content, and a 15dp gap below.
        val layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.bottomMargin = DensityUtil.dp2px(getContext(), 15f);
        return layoutParams;
    }

    override fun getView(): View? {
        return this
    }


    override fun setSoftDataEx(softDataEx: GameSoftDataEx?) {

    }


    /**
     * ImageViewHolder relies on this layout holding exactly one CommonImageView at child index 0.
     */
    private fun createPlaceholderView(): View {
        val photoImageRootLayout = RCRelativeLayout(context)

        val photoImage = CommonImageView(context)
        photoImageRootLayout.addView(photoImage,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))

        return photoImageRootLayout
    }

    inner class ScreenShotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set in onCreateViewHolder when the video card is created, and stays null when there is
         * no video.
         */
        private var currentVideoHolder: VideoViewHolder? = null;

        fun pauseVideo() {
            if (currentVideoHolder != null) currentVideoHolder!!.pause()
        }

        fun resumeVideo() {
            if (currentVideoHolder != null) currentVideoHolder!!.resume()
        }


        private val videoViewType = 1
        private val imageViewType = 2

        override fun getItemCount(): Int {
            // The video takes one extra slot ahead of the screenshots, so a video plus four
            // screenshots gives 5 items.
            return screenShotUrls.size + if (TextUtils.isEmpty(videoUrl)) 0 else 1;
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is the video card only when a video URL exists, and every other position
            // is an image.
            if (position == 0 && !TextUtils.isEmpty(videoUrl)) {
                return videoViewType;
            }

            return imageViewType;
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

            if (viewHolder is VideoViewHolder) {
                viewHolder.bindVideo()
            } else if (viewHolder is ImageViewHolder) {
                var pos = position
                // With a video present, positions shift by one: position 3 maps to
                // screenShotUrls[2].
                val url = if (TextUtils.isEmpty(videoUrl)) {
                    screenShotUrls[pos]
                } else {
                    screenShotUrls[pos - 1]
                }
                viewHolder.bindImage(url)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == videoViewType) {
                val view = LayoutInflater.from(context)
                        .inflate(R.layout.holder_game_detail_video_with_screenshot_video, viewGroup, false)
                val videoViewHolder = VideoViewHolder(view)
                currentVideoHolder = videoViewHolder;
                videoViewHolder
            } else {

                val placeholder = createPlaceholderView()
                ImageViewHolder(placeholder)
            }
        }
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain this container, or construction fails.
         */
        private val container: RelativeLayout = itemView.findViewById(R.id.layout_parent_game_detail_video)!!
        private val videoView: VideoView? = itemView.findViewById(R.id.game_detail_video_view)

        fun pause() {
            videoView!!.pauseVideo();
        }

        fun resume() {

        }

        fun bindVideo() {
            val padding = DensityUtil.dp2px(context, 15f)

            // The card spans the screen minus 15dp on each side, at 16:9. For example, with a
            // 1080px screen where 15dp is 45px, the card is 990 wide and 990*9/16 = 556 high
            // (integer division).
            val itemWith = screenWidth - 2 * padding
            container.layoutParams.width = itemWith

            container.layoutParams.height = container.layoutParams.width * 9 / 16
            container.visibility = View.VISIBLE

            videoView!!.setUp(videoUrl, "", 0)
            // The cover loads asynchronously and is put into the poster image only when the
            // callback fires; a null bitmap is passed through unchanged.
            ImageLoaderProvider.getInstance().loadBitmap(videoCoverUrl,
                    object : BitmapLoadCallback {
                        override fun onBitmapLoaded(bitmap: Bitmap?) {

                            val iv = videoView.posterImageView
                            iv?.setImageBitmap(bitmap)

                        }
                    })

            videoView.setVideoStateCallback(object : VideoView.VideoStateCallback {
                override fun onStart() {
                    // Records a play-start event with the app and package names.
                    Analytics.get().newEvent()
                            .add("appName", appName)
                            .add("pkgName", pkgName)
                            .track(1738)
                }

                override fun onPrepared() {}

                override fun onBuffering() {}

                override fun onComplete() {}

                override fun onRelease() {}

                override fun onError() {}

                override fun onPause() {}

                override fun onPlay() {}
            })
            // Fires on every bind, and needs softData to have been set by setSoftData first.
            Analytics.get().newEvent().add("appName", softData!!.base.appName).add("pkgName", softData!!.base.pkgName).track(1737)
        }
    }

    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: CommonImageView

        init {
            // The cast only holds for views built by createPlaceholderView.
            val itemView = itemView as RCRelativeLayout
            itemView.setRadius(DensityUtil.dp2px(context, 15f))
            val itemWith = screenWidth - DensityUtil.dp2px(context, 15f) * 2
            val itemHeight = itemWith * 9 / 16
            // Thumbnails share the video card's height, and their width is scaled by 112/195: a
            // height of 556 gives 556*112/195 = 319.
            val widthWithoutPadding = itemHeight * 112 / 195
            val params = RecyclerView.LayoutParams(widthWithoutPadding, itemHeight)
            // Leaves a 5dp gap before each thumbnail.
            params.leftMargin = DensityUtil.dp2px(context, 5f)
            itemView.setLayoutParams(params)

            image = itemView.getChildAt(0) as CommonImageView
        }

        /**
         * The margins below are chosen from the URL's first index in the list, not from the
         * adapter position, so a repeated URL counts as its first occurrence.
         */
        fun bindImage(url: String) {
            image.setBackgroundResource(DefaultImageOptions.defaultImage())
            image.setImage(url)
            // 最后一个元素右边距15
            if (screenShotUrls.indexOf(url) == screenShotUrls.size - 1) {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = DensityUtil.dp2px(context, 15f)
            }
            // 没有视频，第一个元素左边距15
            if (TextUtils.isEmpty(videoUrl) && screenShotUrls.indexOf(url) == 0) {
                val params = itemView.layoutParams as RecyclerView.LayoutParams
                params.leftMargin = DensityUtil.dp2px(context, 15f)
            }

            itemView.setOnClickListener {
                val detailIntent = Intent(context, LargeViewActivity::class.java)
                // Starting an activity from a context that is not an Activity requires the
                // new-task flag.
                if (context !is Activity) {
                    detailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // The list is passed as a serializable extra; on the JVM, mutableListOf is backed
                // by an ArrayList, which makes the cast possible.
                detailIntent.putExtra("KEY_PICTURE_URLS", screenShotUrls as ArrayList<*>)
                detailIntent.putExtra("KEY_PICTURE_POSITION", screenShotUrls.indexOf(url))
                context.startActivity(detailIntent)


                Analytics.get().newEvent().add("appName", softData!!.base.appName).add("pkgName", softData!!.base.pkgName).track(1748)

            }
        }
    }

    companion object {
        /**
         * The screen width is read once, when the companion is first initialised, and shared by
         * all holders.
         */
        private val screenWidth = DensityUtil.getScreenWidth()
    }

}

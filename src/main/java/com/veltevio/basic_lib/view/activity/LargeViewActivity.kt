/*
 * Shows a list of pictures from the starting intent in a full-screen pager, with a "current/total"
 * page indicator and a depth-style page transition. The adapter inflates one page layout per URL
 * up front. It keeps each page's root, normal image view and large-image view in three parallel
 * lists, indexed by page position. A page's content is filled when the pager instantiates it.
 * Swipe-to-dismiss and clicks on the large view both end the activity, and finish releases every
 * large-image view.
 */
package com.veltevio.basic_lib.view.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.R
import com.veltevio.basic_lib.databinding.ViewLargeImageActivityBinding
import com.veltevio.basic_lib.view.BigImageView
import com.veltevio.basic_lib.view.widget.slidepic.SlidePicHelper
import com.veltevio.basic_lib.widget.CommonImageView
import hi.BitmapUtils
import util.DensityUtil
import util.StringFormatter
import log.Logger
import imageloader.BitmapLoadCallback
import imageloader.ImageLoaderProvider

class LargeViewActivity : AppCompatActivity() {
    companion object {
        /**
         * Keys for the extras read by getIntentExtras. The URL extra must be a string ArrayList.
         */
        private const val KEY_PICTURE_URLS = "KEY_PICTURE_URLS"
        private const val KEY_PICTURE_POSITION = "KEY_PICTURE_POSITION"
        private const val KEY_PICTURE_IS_FIT_CENTER = "KEY_PICTURE_IS_FIT_CENTER"
    }

    private lateinit var binding: ViewLargeImageActivityBinding
    /**
     * Index of the first page to show; it is 0 when the extra is absent. It also seeds the
     * indicator and the pager's initial currentItem.
     */
    private var picturePosition = 0
    private var pictureUrls: ArrayList<String>? = null
    /**
     * Parallel to urls: entry i of imageViews, rootViews and bigImageViews all belong to the page
     * for urls[i]. All of them are filled in the adapter's init.
     */
    var imageViews: ArrayList<CommonImageView>? = null
    var rootViews: ArrayList<View>? = null
    var bigImageViews: ArrayList<BigImageView>? = null
    /**
     * When true, the adapter fetches bitmaps itself and picks a view by bitmap size. When false,
     * the CommonImageView is handed the URL directly.
     */
    private var fitCenter = false
    /**
     * Positions whose bitmap load has started. Entries are never removed, so a page re-created
     * after the pager destroyed it is re-added without loading again.
     */
    var loadingPositions: ArrayList<Int>? = null

    private fun getIntentExtras() {
        val intent = intent
        pictureUrls = intent.getStringArrayListExtra(KEY_PICTURE_URLS)
        picturePosition = intent.getIntExtra(KEY_PICTURE_POSITION, 0)
        fitCenter = intent.getBooleanExtra(KEY_PICTURE_IS_FIT_CENTER, false)
    }

    private val pageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            updatePageIndicator(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    }

    private fun updatePageIndicator(position: Int) {
        if (pictureUrls != null) {
            // With 3 URLs, position 0 shows "1/3". Nothing is written when the list is null.
            binding.pageNumber.text = StringFormatter.format(
                "%d/%d", position + 1,
                pictureUrls!!.size
            )
        }
    }

    /**
     * bigImageViews is created by the adapter's init, so this relies on onCreate having already
     * built the adapter.
     */
    override fun finish() {
        super.finish()
        for (i in 0 until bigImageViews!!.size) {
            bigImageViews!![i].release()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewLargeImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Extras must be read before the indicator and adapter use pictureUrls. currentItem is set
        // after the adapter exists so the pager has pages to move to.
        getIntentExtras()
        updatePageIndicator(picturePosition)
        binding.largeViewPager.adapter = LargeViewAdapter(this, pictureUrls)
        binding.largeViewPager.addOnPageChangeListener(pageChangeListener)
        binding.largeViewPager.currentItem = picturePosition
        binding.largeViewPager.setPageTransformer(true, DepthPageTransformer())
    }

    /**
     * 查看大图的适配器
     */
    inner class LargeViewAdapter(
        context: Context,
        private val urls: List<String>?
    ) : PagerAdapter() {
        /**
         * Replaced each time a page gets a gesture helper, so it holds only the most recently
         * created one.
         */
        private var zoomer: SlidePicHelper? = null
        /**
         * Each page object is the cached root view itself, because instantiateItem returns it, so
         * an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getCount(): Int {
            return if (urls != null && urls.isNotEmpty()) {
                urls.size
            } else 0
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view from the pager but keeps it in rootViews, so a later
            // instantiateItem can add the same instance back.
            container.removeView(rootViews?.get(position))
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Adds the cached root for this position; no view is inflated here.
            container.addView(rootViews!![position])
            if (fitCenter) {
                // A load has already been started for this page, so only the re-added view is
                // returned.
                if (loadingPositions!!.contains(position)) {
                    return rootViews!![position]
                }
                rootViews!![position].findViewById<View>(
                    R.id.gp_game_large_image_view_progress
                )!!.visibility = View.VISIBLE
                loadingPositions!!.add(position)
                // The callback captures position and writes to the lists at that index.
                ImageLoaderProvider.getInstance().loadBitmap(urls!![position], object : BitmapLoadCallback{
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        if (bitmap != null) {
                            Logger.d(tag, "succ url-" + urls[position])
                            // If either side is 4096 px or more, the image takes the large-image
                            // path; otherwise the bitmap goes straight into the normal view.
                            if (bitmap.height >= 4096 || bitmap.width >= 4096) {
                                // Large bitmaps from URLs starting with "http" go to BigImageView,
                                // laid out for the screen width. The normal view stays hidden, and
                                // the spinner is cleared only when BigImageView reports onLoaded.
                                if (urls.get(position).startsWith("http")) {
                                    imageViews?.get(position)?.visibility = View.GONE
                                    bigImageViews?.get(position)?.visibility = View.VISIBLE
                                    bigImageViews?.get(position)?.setImage(bitmap,
                                            DensityUtil.getScreenWidth(),
                                            object: BigImageView.ImageLoadListener {
                                                override fun onLoaded() {
                                                    bigImageViews?.get(position)?.visibility = View.VISIBLE
                                                    rootViews?.get(position)?.findViewById<View>(R.id.gp_game_large_image_view_progress)?.visibility = View.GONE
                                                    // A true tag under large_image_tag_key marks the
                                                    // page's image as shown.
                                                    imageViews?.get(position)?.setTag(R.id.large_image_tag_key, true)

                                                }
                                            })
                                    bigImageViews?.get(position)?.setImageViewClickListener(object: View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            finish()
                                        }
                                    })
                                } else {
                                    val picWidth = bitmap.width
                                    val picHeight = bitmap.height
                                    // The height is fixed at 4096 and the width keeps the aspect
                                    // ratio using integer math. Example: a 2000x8000 bitmap
                                    // becomes 2000*4096/8000 = 1024 wide by 4096 high.
                                    val scaled = BitmapUtils.scale(bitmap, picWidth * 4096 / picHeight, 4096)
                                    imageViews?.get(position)?.setImageBitmap(scaled)
                                    bigImageViews?.get(position)?.visibility = View.GONE
                                    imageViews?.get(position)?.setTag(R.id.large_image_tag_key, true)
                                    rootViews?.get(position)?.findViewById<View>(R.id.gp_game_large_image_view_progress)?.visibility = View.GONE
                                    // Attaches swipe and zoom handling to the view that now shows
                                    // the scaled bitmap.
                                    zoomer = SlidePicHelper(imageViews?.get(position))
                                    zoomer?.apply {
                                        setRectListener(RectListener())
                                        setDismissListener(DismissListener())
                                    }
                                }
                            } else {
                                // Bitmaps under 4096 on both sides are shown as loaded, with no
                                // scaling.
                                imageViews?.get(position)?.setImageBitmap(bitmap)
                                bigImageViews?.get(position)?.visibility = View.GONE
                                imageViews?.get(position)?.setTag(R.id.large_image_tag_key, true)
                                rootViews?.get(position)?.findViewById<View>(R.id.gp_game_large_image_view_progress)?.visibility = View.GONE
                                zoomer = SlidePicHelper(imageViews!![position])
                                zoomer?.apply {
                                    setRectListener(RectListener())
                                    setDismissListener(DismissListener())
                                }
                            }
                        } else {
                            //图片找不到
                            imageViews?.get(position)?.setTag(R.id.large_image_tag_key, false)
                            imageViews?.get(position)?.setImageDrawable(null)
                            imageViews?.get(position)?.setImageDrawable(resources.getDrawable(R.drawable.gp_game_icon_pic_not_found))
                            imageViews?.get(position)?.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
                            rootViews?.get(position)?.findViewById<View>(R.id.gp_game_large_image_view_progress)?.visibility = View.GONE
                        }
                    }
                })

            } else {

                // Outside fit-center mode, the view loads the URL on its own. A new gesture helper
                // is attached every time this page is instantiated.
                imageViews?.get(position)?.setImage(urls!![position])
                zoomer = SlidePicHelper(imageViews!![position])
                zoomer!!.setRectListener(RectListener())
                zoomer!!.setDismissListener(DismissListener())
            }
            return rootViews!![position]
        }

        /**
         * Inflates every page eagerly, one per URL, so urls must not be null here. Each page is
         * inflated with a null parent so that instantiateItem can attach it to the pager later.
         */
        init {
            imageViews = ArrayList()
            rootViews = ArrayList()
            bigImageViews = ArrayList()
            loadingPositions = ArrayList()
            for (i in urls!!.indices) {
                val rootLayout: View = LayoutInflater.from(context).inflate(R.layout.large_image_view_item, null)
                rootViews!!.add(rootLayout)
                val imageView: CommonImageView = rootLayout.findViewById(
                    R.id.gp_game_large_image_view_item_iv
                )!!
                imageViews!!.add(imageView)
                bigImageViews!!.add(
                    rootLayout.findViewById<BigImageView>(
                        R.id.gp_game_large_image_view_item_big_iv
                    )!!
                )
            }
        }
    }

    /**
     * Ends the activity when the gesture helper reports a dismiss; the velocity arguments are
     * ignored.
     */
    inner class DismissListener : SlidePicHelper.DismissCallback {
        override fun onDismiss(view: View, vx: Float, vy: Float) {
            finish()
        }
    }

    /**
     * Receives the helper's end rectangle and does nothing with it.
     */
    internal class RectListener : SlidePicHelper.RectCallback {
        override fun onRect(endRect: RectF) {}
    }

    /**
     * Pages to the left slide normally. A page to the right stays in place while fading and
     * shrinking, so the incoming page appears to rise from behind it.
     */
    internal class DepthPageTransformer : ViewPager.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.alpha = 0f
            } else if (position <= 0) { // [-1,0]
                // Use the default slide transition when
                // moving to the left page
                view.alpha = 1f
                // Clears any translation, scale or fade left from an earlier pass through the
                // (0,1] branch.
                view.translationX = 0f
                view.scaleX = 1f
                view.scaleY = 1f
            } else if (position <= 1) { // (0,1]
                // Fade the page out.
                view.alpha = 1 - position

                // Counteract the default slide transition
                view.translationX = pageWidth * -position
                // Scale the page down (between MIN_SCALE and 1)
                val MIN_SCALE = 0.5f
                // Example at position 0.5: alpha is 0.5, scale is 0.5 + 0.5 * 0.5 = 0.75, and
                // translationX is minus half the page width, which holds the page in place.
                val scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (
                        1 - Math.abs(position)
                        )
                // Both scaleX and scaleY are changed in this branch.
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }

    /**
     * Log tag used when a bitmap loads successfully.
     */
    private val tag = "LargeViewActivity"
}

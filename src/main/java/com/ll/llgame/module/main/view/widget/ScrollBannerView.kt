/*
 * Shows an auto-scrolling, endlessly looping banner carousel of BannerData entries, with a row of
 * page dots and per-banner click handling. setData builds one page view and one dot per banner, or
 * reuses the existing views when the data is unchanged. The pager adapter reports a huge page
 * count and maps each position back onto those views by modulo. onPageSelected moves the
 * highlighted dot, loads images lazily and re-arms a delayed runnable that advances one page.
 * Touch tracking and a full-screen video check pause that advance.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.jzvd.Jzvd
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.widget.CommonImageView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewScrollBannerBinding
import com.ll.llgame.databinding.WidgetBannerItemBinding
import util.DensityUtil
import model.BannerData
import statistics.ItemTypeMapper
import router.ActionLauncher
import analytics.Analytics

class ScrollBannerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), View.OnTouchListener {

    private var pagerAdapter: BannerPagerAdapter? = null


    /**
     * Page views in data order. The adapter serves every virtual position from this list by
     * position modulo size, so its size is the real page count, doubled when exactly two banners
     * are given.
     */
    var mImageViews: ArrayList<View> = ArrayList()
    /**
     * One dot per distinct banner. With two banners it has two entries while mImageViews has four.
     */
    private var dotViews: ArrayList<View>? = null

    /**
     * The data last rendered. While it is null, getCount returns 0 and scrollToNext and
     * startAutoScroll do nothing.
     */
    private var lastBannerData: BannerData? = null

    private var isTouching = false

    private val defaultInterval = 5000L

    val binding: ViewScrollBannerBinding

    /**
     * Index into dotViews of the highlighted dot, or -1 after a rebuild so onPageSelected has no
     * previous dot to reset.
     */
    private var selectedPosition = -1

    private var interval = defaultInterval

    private val autoScrollRunnable = Runnable { scrollToNext() }
    private var dotsAlignEnd = false

    init {
        binding = ViewScrollBannerBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray =
            context.obtainStyledAttributes(attrs, com.veltevio.basic_lib.R.styleable.ScrollBannerView)
        // The first attribute of the ScrollBannerView styleable decides whether the dot row moves
        // to the end. It is read before initView, which uses it.
        dotsAlignEnd = typedArray.getBoolean(0, false)
        typedArray.recycle()
        initView()
    }

    /**
     * 设置滚动间隔
     */
    private fun setInterval(interval: Long) {
        this.interval = interval
    }

    private fun addDot() {
        val layoutParams =
            LinearLayout.LayoutParams(
                DensityUtil.dip2px(context, 4.0f),
                DensityUtil.dip2px(context, 4.0f)
            )
        layoutParams.leftMargin = DensityUtil.dip2px(context, 2.5f)
        layoutParams.rightMargin = DensityUtil.dip2px(context, 2.5f)
        val dotView = View(context)
        dotView.layoutParams = layoutParams
        dotView.setBackgroundResource(R.drawable.view_pager_normal_dot)
        dotViews!!.add(dotView)
        binding.viewPagerDotRoot.addView(dotView, layoutParams)
    }

    private fun initView() {
        mImageViews = ArrayList()
        dotViews = ArrayList()
        pagerAdapter = BannerPagerAdapter()
        val listener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}

            /**
             * This method will be invoked when a new page becomes selected.
             * @param position :curPosition
             */
            override fun onPageSelected(position: Int) {
                // With zero or one dot there is nothing to highlight, and the auto-scroll timer is
                // not re-posted from here.
                if (dotViews!!.size <= 1) {
                    return
                }
                if (selectedPosition >= 0) {
                    dotViews!![selectedPosition]
                        .setBackgroundResource(R.drawable.view_pager_normal_dot)
                }
                // Dots map by modulo. With two banners duplicated to four pages, positions
                // 1073741820 to 1073741823 light dots 0, 1, 0, 1.
                val newCurG = position % dotViews!!.size
                dotViews!![newCurG].setBackgroundResource(R.drawable.view_pager_select_dot)
                selectedPosition = newCurG
                // Every page change restarts the countdown, so a manual swipe also delays the next
                // automatic step by a full interval.
                binding.viewPager.removeCallbacks(autoScrollRunnable)
                binding.viewPager.postDelayed(autoScrollRunnable, interval)
                val imagePos = position % mImageViews.size
                val view = mImageViews[imagePos]
                // A non-null tag holds an image URL not loaded yet. The image loads the first time
                // its page is selected, and the tag is cleared so later selections skip the load.
                if (view.tag != null) {
                    val url: String = view.tag as String
                    val bannerImageView =
                        view.findViewById<CommonImageView>(R.id.banner_image)!!
                    bannerImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    bannerImageView.setOverrideScaleType(false)
                    bannerImageView.setImage(url, DefaultImageOptions.get())
                    view.tag = null
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }

        binding.viewPager.addOnPageChangeListener(listener)
        binding.viewPager.setOnTouchListener(this)

        if (dotsAlignEnd) {
            val params = binding.viewPagerDotRoot.layoutParams as ConstraintLayout.LayoutParams
            // Clearing the start constraint leaves the dot row held only by its end side, 12dp in
            // from it.
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
            params.marginEnd = DensityUtil.dip2px(context, 12.0f)
        }
    }

    /**
     * ViewPager的适配器
     */
    inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            val curBannerData = lastBannerData ?: return 0
            // More than one banner reports Int.MAX_VALUE pages so the pager can keep advancing one
            // way, and instantiateItem folds each position back onto mImageViews.
            return if (curBannerData.count <= 1) {
                curBannerData.count
            } else {
                Integer.MAX_VALUE
            }
        }

        override fun isViewFromObject(view: View, item: Any): Boolean {
            return view === item
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val curPos = position % mImageViews.size
            // One view serves many positions, and destroyItem does not remove it, so a view still
            // attached to the pager is detached before it is added again.
            val parent = mImageViews[curPos].parent
            if (parent != null) {
                parent as ViewPager
                parent.removeView(mImageViews[curPos])
            }
            container.addView(mImageViews[curPos])
            return mImageViews[curPos]
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        }
    }

    private fun scrollToNext() {
        val curBannerData = lastBannerData ?: return
        // Returning here does not re-post the runnable, so the timer restarts only through
        // onPageSelected or startAutoScroll.
        if (curBannerData.count == 1 || isTouching) {
            return
        }
        val jzvd = Jzvd.CURRENT_JZVD
        // 视频全屏播放时只重新计时, 不切换
        if (jzvd != null && jzvd.screen == 1) {
            binding.viewPager.removeCallbacks(autoScrollRunnable)
            binding.viewPager.postDelayed(autoScrollRunnable, interval)
        } else {
            // Advancing by one fires onPageSelected, which schedules the next step.
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }
    }

    private fun startAutoScroll() {
        val curBannerData = lastBannerData ?: return
        // Removing first keeps at most one pending runnable.
        binding.viewPager.removeCallbacks(autoScrollRunnable)
        binding.viewPager.postDelayed(autoScrollRunnable, interval)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val action = event.actionMasked
        when (action) {
            // Down and move mark a touch in progress so scrollToNext skips its step. Returning
            // false leaves the event to the ViewPager for normal swiping.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
        }
        return false
    }




    fun setData(data: BannerData) {
        // An empty list leaves the current banners, background and lastBannerData as they were.
        if (data.count == 0) {
            return
        }

        data.background?.let {
            binding.rootContainer.background = it
        }

        val curBannerData = lastBannerData
        // When the count, every image URL and every banner entry match the previous data, the
        // existing views are kept.
        // Empty and null URLs count as equal. lastBannerData is not replaced here, so clicks keep
        // using the earlier banner entries.
        var isUpdateBanner = curBannerData != null && curBannerData.count == data.count && curBannerData.count != 0

        if (isUpdateBanner) {
            var index = 0
            while (index < data.count && isUpdateBanner) {
                val newBanner = data.mBannerData[index]
                val curBanner = curBannerData!!.mBannerData[index]

                var curCover = curBanner.imageUrl
                var newCover = newBanner.imageUrl

                if (TextUtils.isEmpty(curCover)) {
                    curCover = ""
                }

                if (TextUtils.isEmpty(newCover)) {
                    newCover = ""
                }

                isUpdateBanner = (curCover == newCover) && curBanner == newBanner
                index++
            }
        }

        // For unchanged data, the adapter is set again and the start position is recomputed over
        // the views already built.
        if (isUpdateBanner) {
            binding.viewPager.adapter = pagerAdapter
            if (data.count <= 1) {
                binding.viewPager.currentItem = 0
                binding.viewPagerDotRoot.visibility = View.GONE
            } else {
                // Starting near the middle of the huge range also allows swiping backwards.
                // Subtracting the remainder aligns the start to page 0: with 4 views, 1073741823 -
                // 3 = 1073741820.
                binding.viewPager.currentItem = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % mImageViews.size
                //延迟滑动 轮播
                startAutoScroll()
                binding.viewPagerDotRoot.visibility = View.VISIBLE
            }
            return
        }

        lastBannerData = data
        // Reset before rebuilding so onPageSelected does not index a dot that has been removed.
        selectedPosition = -1
        mImageViews.clear()
        dotViews?.clear()
        binding.viewPagerDotRoot.removeAllViews()
        binding.viewPager.removeAllViews()

        //展示一张2图, 这里进行复制, 做成局部轮播
        val isDuplicate = if (data.count == 2) {
            val copy = ArrayList(data.mBannerData)
            data.mBannerData.addAll(copy)
            true
        } else {
            false
        }

        data.mBannerData.forEachIndexed { index, banner ->
            val bannerItemView = WidgetBannerItemBinding.inflate(LayoutInflater.from(context))
            bannerItemView.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Each click launches the banner's action and then reports it through clickListener
            // and Analytics when those are set.
            bannerItemView.bannerImage.setOnClickListener { v ->
                //跳转
                ActionLauncher.launch(context, banner)

                //记录当前位置, 这里是设置tag 由外部收集
                data.clickListener?.let {
                    val map = HashMap<String, String>()
                    map["title"] = banner.title
                    map["index"] = "$index"
                    map["type"] = ItemTypeMapper.getTypeName(banner.action.type)
                    map["url"] = banner.action.url
                    map["dataId"] = "${banner.action.id}"
                    // The tag carries the click details to the listener, which reads them from v
                    // in onClick.
                    v.tag = map

                    it.onClick(v)
                }

                //直接收集
                if (data.eventId != -1) {
                    Analytics.getInstance().newEventBuilder()
                        .put("title", banner.title)
                        .put("adID", "${banner.action.id}")
                        .report(data.eventId)
                }
            }

            // Only the first page loads its image now. The others load through onPageSelected from
            // the URL stored in the root tag.
            if (0 == index) {
                bannerItemView.bannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
                bannerItemView.bannerImage.setOverrideScaleType(false)

                //展示第一张图片
                bannerItemView.bannerImage.setImage(banner.imageUrl, DefaultImageOptions.get())
            }

            bannerItemView.root.tag = banner.imageUrl
            mImageViews.add(bannerItemView.root)

            //小圆点数量
            if (!isDuplicate) {
                addDot()
            } else if (index < 2) {
                addDot()
            }
        }

        //设置适配器
        binding.viewPager.adapter = pagerAdapter
        if (data.count <= 1) {
            binding.viewPager.currentItem = 0
            binding.viewPagerDotRoot.visibility = View.GONE
        } else {
            binding.viewPager.currentItem = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % mImageViews.size
            //延迟滑动 轮播
            startAutoScroll()
            binding.viewPagerDotRoot.visibility = View.VISIBLE
        }
    }
}

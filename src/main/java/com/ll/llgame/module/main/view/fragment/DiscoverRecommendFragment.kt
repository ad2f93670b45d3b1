/*
 * Shows a vertical list of discovery rows from DiscoverAdapter, loaded as a single page through a
 * Presenter that can later push a new game list into one group row. Rows may hold a VideoView. A
 * VideoScrollListener starts the first row whose video marker sits in the visible band. Jzvd's
 * shared CURRENT_JZVD player is paused or released when the fragment pauses, when data reloads, or
 * when the playing row scrolls off. The view binding must exist before onPageReset or
 * refreshGameList is called.
 */
package com.ll.llgame.module.main.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import g.PageHost
import cn.jzvd.Jzvd
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentDiscoverRecommendBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.DiscoverAdapter
import com.ll.llgame.view.widget.video.VideoPlayerUtil
import com.ll.llgame.view.widget.video.VideoView
import discover.DiscoverView
import discover.Presenter
import z2.EmptyViewBuilder
import gamelist.GameGroup
import gamelist.GameInfo
import loader.LoadDataCallback
import loader.OnLoadDataListener
import model.GameItem
import util.NetworkUtils as NetworkUtil
import presenter.DiscoverPresenterImpl
import util.ApplicationUtils
import util.DensityUtil

class DiscoverRecommendFragment : BasePageFragment(), DiscoverView {

  private var binding: FragmentDiscoverRecommendBinding? = null

  private var adapter: DiscoverAdapter? = null

  private var presenter: Presenter? = null

  override fun getScrollTarget(): PageHost {
    return this
  }

  /**
   * Tracks the visible range of a LinearLayoutManager list and starts at most one video per pass;
   * the range fields are filled only in onScrolled, so playVisibleVideo sees zero rows until a
   * scroll callback has arrived.
   */
  class VideoScrollListener : RecyclerView.OnScrollListener() {

    private var firstVisibleItem = 0
    private var lastVisibleItem = 0
    private var visibleItemNum = 0
    /**
     * One-shot flag, so the first onScrolled that sees more than one visible row starts a video
     * without waiting for scrolling to settle.
     */
    private var isFirstAutoPlay = false

    enum class PlayAction {
      TAG_AUTO_PLAY_VIDEO,
      TAG_PAUSE_VIDEO
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        //静止默认播放 优先第一个item
        // 播放可见区域的
        playVisibleVideo(recyclerView, PlayAction.TAG_AUTO_PLAY_VIDEO)
      }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      val layoutManager = recyclerView.layoutManager
      if (layoutManager is LinearLayoutManager) {
        val linearLayoutManager: LinearLayoutManager = layoutManager
        firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
        // For example, first 2 and last 4 give 3 visible rows; with another layout manager the
        // count keeps its last value, 0 at start.
        visibleItemNum = lastVisibleItem - firstVisibleItem + 1
      }
      if (!isFirstAutoPlay && visibleItemNum > 1) {
        isFirstAutoPlay = true
        playVisibleVideo(recyclerView, PlayAction.TAG_AUTO_PLAY_VIDEO)
      }

    }

    private fun playVisibleVideo(recyclerView: RecyclerView, action: PlayAction) {
      var isPlayed = false
      var videoView: VideoView? = null
      var i = 0
      // Walks attached children by index 0 until visibleItemNum, not adapter positions; the first
      // row with a shown VideoView whose marker passes the band check wins, and the loop stops
      // there.
      while (i < visibleItemNum) {
        if (recyclerView.getChildAt(i) != null) {
          videoView = recyclerView.getChildAt(i).findViewById(R.id.game_video_view)
          if (videoView != null) {
            if (videoView.visibility != View.GONE) {
              val videoTag = recyclerView.getChildAt(i)
                  .findViewById<View>(R.id.video_split)
              if (videoTag != null) {
                // 检测自动播放
                val r = Rect()
                videoTag.getGlobalVisibleRect(r)
                // The marker counts as on screen when its top is no lower than the screen height
                // minus 49dp and its bottom is below the screen top; on a 1920px screen at density
                // 3 the bound is 1920 - 147 = 1773px.
                if (r.top <= DensityUtil.getScreenHeight() - DensityUtil
                        .dip2px(recyclerView.context, 49f)
                    && r.bottom > 0) {
                  // 播放视频
                  handleVideoAction(action, videoView)
                  isPlayed = true
                  break
                }
              }
            }
          }
        }
        i++
      }
      // 没有可播放的视频时暂停最后找到的播放器
      if (!isPlayed && videoView != null && videoView.state != Jzvd.STATE_PAUSE) {
        videoView.pauseVideo()
      }
    }

    private fun handleVideoAction(action: PlayAction, videoView: VideoView) {
      // A player whose URL VideoPlayerUtil records as auto-completed is left alone, so scrolling
      // does not restart a finished video.
      if (videoView.jzDataSource != null) {
        if (VideoPlayerUtil.getUrlState(ApplicationUtils.getContext(),
                videoView.jzDataSource.currentUrl)
            == Jzvd.STATE_AUTO_COMPLETE
        ) {
          return
        }
      }
      when(action) {
        PlayAction.TAG_AUTO_PLAY_VIDEO -> {
          // Auto-play starts only from a state other than playing, preparing or completed, and
          // only on Wi-Fi; a different current VideoView that is playing is paused first so two
          // players do not run at once.
          if (videoView.state != Jzvd.STATE_PLAYING
              && videoView.state != Jzvd.STATE_PREPARING
              && videoView.state != Jzvd.STATE_AUTO_COMPLETE
              && videoView.state != Jzvd.STATE_PREPARING_PLAYING) {
            if (NetworkUtil.isWifiConnected(ApplicationUtils.getContext())) {
              if (Jzvd.CURRENT_JZVD != videoView && Jzvd.CURRENT_JZVD is VideoView) {
                val player: VideoView? = Jzvd.CURRENT_JZVD as VideoView?
                if (player != null && player.state == Jzvd.STATE_PLAYING) {
                  player.pauseVideo()
                }
              }

              videoView.startVideo()
            }
          }
        }
        PlayAction.TAG_PAUSE_VIDEO -> {
          if (videoView.state != Jzvd.STATE_PAUSE) {
            // The start button toggles playback, so clicking it while not paused pauses the
            // player.
            videoView.startButton.performClick()
          }
        }
        else -> return
      }
    }
  }

  override fun onPageReset() {
    // Needs the binding made in onCreateView.
    binding!!.fragmentHomePage.smoothScrollToPosition(0)
  }

  override fun onCreateView(inflater: LayoutInflater,
      mContainer: ViewGroup?,
      mSavedInstanceState: Bundle?): View? {
    binding = FragmentDiscoverRecommendBinding.inflate(inflater, mContainer, false)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After detaching, later load results no longer reach this view.
    presenter?.detachView()
  }

  override fun onPause() {
    super.onPause()
    if (Jzvd.CURRENT_JZVD?.jzDataSource != null) {
      if (VideoPlayerUtil.getUrlState(ApplicationUtils.getContext(),
              Jzvd.CURRENT_JZVD!!.jzDataSource.currentUrl)
          == Jzvd.STATE_AUTO_COMPLETE
      ) {
        return
      }
    }

    val jzvd = Jzvd.CURRENT_JZVD
    // Clicks the current player's start button, which toggles it, so a running video pauses; a
    // null player is passed over by the safe calls.
    if (jzvd == null || jzvd.state != Jzvd.STATE_PAUSE) {
      jzvd?.startButton?.performClick()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter = DiscoverPresenterImpl()
    // Attached before the load listener below is registered, since that listener calls the
    // presenter.
    presenter?.attachView(this)

    binding!!.fragmentHomePage.layoutManager = LinearLayoutManager(activity)
    adapter = DiscoverAdapter()
    // With load-more off, the adapter requests just one page.
    adapter!!.setLoadMoreEnabled(false)
    adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
      override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>?) {
        // Releasing every player first stops a video on rows the reload will replace; callback
        // must be non-null here.
        Jzvd.releaseAllVideos()
        presenter?.loadData(callback!!)
      }
    })

    val emptyViewBuilder = EmptyViewBuilder()
    emptyViewBuilder.setContext(context)
    emptyViewBuilder.setEmptyText(R.string.state_common_no_data)
    adapter!!.setEmptyViewBuilder(emptyViewBuilder)

    binding!!.fragmentHomePage.addOnChildAttachStateChangeListener(object :
      RecyclerView.OnChildAttachStateChangeListener {
      override fun onChildViewAttachedToWindow(view: View) {

      }

      // Only the detached row whose data source matches the current player's URL triggers
      // Jzvd.releaseAllVideos(), and not while the current player is full screen.
      override fun onChildViewDetachedFromWindow(view: View) {
        val jzvd = view.findViewById<VideoView>(R.id.game_video_view)
        if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
          if (jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(
                  Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)) {
            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
              Jzvd.releaseAllVideos()
            }
          }
        }
      }
    })

    binding!!.fragmentHomePage.addOnScrollListener(VideoScrollListener())
    binding!!.fragmentHomePage.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State) {
        val pos = parent.getChildLayoutPosition(view)
        // Adds a 10dp gap above the first row only.
        if (pos == 0) {
          outRect.top = DensityUtil.dip2px(ApplicationUtils.getApplication(), 10f)
        }
      }
    })

    // The adapter is set after the listeners and decoration, so its first layout already runs
    // through them.
    binding!!.fragmentHomePage.adapter = adapter
  }

  /**
   * Replaces the games of the first GameGroup of type 1 in place, keeping the same group object in
   * the adapter, and redraws only that row; if there is no such group, updateIndex stays at
   * dataList.size.
   */
  override fun refreshGameList(gameList: ArrayList<GameInfo>) {
    val dataList = adapter!!.data
    var updateIndex = dataList.size
    for (i in dataList.indices) {
      val group = dataList[i]
      if (group is GameGroup) {
        if (group.type == 1) {
          group.gameList.clear()
          group.gameList.addAll(gameList)
          updateIndex = i
          break
        }
      }
    }
    adapter!!.notifyItemChanged(updateIndex)
  }
}

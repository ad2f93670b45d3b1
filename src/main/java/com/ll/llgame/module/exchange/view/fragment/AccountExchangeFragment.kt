/*
 * Shows an account trading page: a collapsing header with a banner, an official-recommendation
 * block and a sort/search title bar, above a paged goods list. The list adapter asks for pages
 * through onLoadData, which forwards each request to the presenter together with the adapter's
 * callback; the fragment is attached to that presenter as its ExchangeView and implements its
 * display methods. Sort type and search key live in the shared AccountExchangeSortManager. A
 * RefreshExchangeListEvent posted on the EventBus shows a loading dialog, reloads the list and
 * jumps to its top. The binding, the presenter attachment and the event subscription exist only
 * between view creation and onDestroyView.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.google.android.material.appbar.AppBarLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentAccountExchangeBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter

import proto.GoodsItem

import app.AppInitializer

import contract.ExchangePresenter
import contract.ExchangeView

import util.DensityUtil
import hi.AppContext

import banner.BannerData

import presenter.ExchangePresenterImpl

import popup.SortPopup

import org.greenrobot.eventbus.ThreadMode

import event.RefreshExchangeListEvent

import entity.GameItem

import z2.EmptyViewBuilder

import dialog.DialogHelper

import manager.AccountExchangeSortManager

import g.PageHost

import loader.LoadDataCallback
import loader.OnLoadDataListener

import analytics.Analytics

class AccountExchangeFragment : BasePageFragment(), ExchangeView{
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var binding: FragmentAccountExchangeBinding? = null

    private var presenter: ExchangePresenter? = null
    private var exchangeTabAdapter: ExchangeTabAdapter? = null
    /**
     * Callback from the most recent page request, kept so the empty view's retry can reuse it.
     */
    private var loadDataCallback: LoadDataCallback<GameItem?>? = null
    private var sortPopup: SortPopup? = null
    private var emptyViewBuilder: EmptyViewBuilder? = null

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private var loadingDialog: Dialog? = null

    override fun getPageHost(): PageHost {
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //绑定布局
        binding = FragmentAccountExchangeBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // The adapter is built in initRecyclerView but attached to the list only on lazy start.
        binding?.fragmentExchangeRecyclerView?.adapter = exchangeTabAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The reset runs before initRecyclerView, so the sort title shows the reset sort type; the
        // presenter is created before the list because the list's listeners call it.
        AccountExchangeSortManager.getInstance().reset()
        initPresenter()
        initRecyclerView()
        initSortListeners()
    }


    /**
     * 排序和搜索监听
     */
    private fun initSortListeners() {
        binding?.fragmentExchangeSortTitle!!.setSortTypeListener { view ->
            showSortPopup(view)
        }
        binding?.fragmentExchangeSortTitle!!.setSortSearchListener { v ->
            val wholeKey: String = (v as EditText).text.toString().trim {
                it <= ' '
            }
            AccountExchangeSortManager.getInstance().setSearchKey(wholeKey)
            // The key is stored before the refresh so the refresh uses it; the search is then
            // reported to analytics with the key as its name parameter.
            AccountExchangeSortManager.getInstance().refresh()
            Analytics.getInstance().newEvent().addParam("name", wholeKey).report(2907)
        }
    }

    private fun initSortPopup() {
        sortPopup = SortPopup()
        sortPopup?.setPageName("账号交易页")
        sortPopup?.initView()
        sortPopup?.setOnSelectListener(object : SortPopup.OnSelectListener {
            // Only records the chosen sort type on the shared manager; nothing in this listener
            // reloads the list itself.
            override fun onSelect(sortPopup: SortPopup?, selectKey: Int) {
                AccountExchangeSortManager.getInstance()
                    .setSortType(selectKey)
            }
        })
    }

    /**
     * 更新轮播
     */
    private fun updateBanner() {
        // The banner is hidden when the list from AppInitializer is null or empty; otherwise it
        // gets 15dp margins on both sides.
        if (AppInitializer.bannerList != null
            && AppInitializer.bannerList.isNotEmpty()
        ) {
            binding?.fragmentExchangeBanner!!.setData(
                BannerData()
                    .setDataList(AppInitializer.bannerList)
                    .setLeftMargin(DensityUtil.dp2px(context, 15f))
                    .setRightMargin(DensityUtil.dp2px(context, 15f))
            )
            binding?.fragmentExchangeBanner!!.visibility = View.VISIBLE
        } else {
            binding?.fragmentExchangeBanner!!.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //去除视图
        presenter?.detachView()
        // Detaching and unregistering come before the binding is dropped, undoing attachView in
        // initPresenter and register in onCreateView.
        EventBus.getDefault().unregister(this)
        binding = null
    }

    private fun initPresenter() {
        presenter = ExchangePresenterImpl()
        presenter!!.attachView(this)
    }

    private fun initRecyclerView() {
        // 初始化
        emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder!!.setContext(context)
        emptyViewBuilder!!.setEmptyText("暂时还没有商品哦~")
        emptyViewBuilder!!.setState(1)
        emptyViewBuilder!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(curState: Int) {
                // 状态为4或3时重新加载
                if (curState == 4 || curState == 3) {
                    emptyViewBuilder!!.setState(1)
                    presenter!!.requestGoodsList(
                        0,
                        15,
                        loadDataCallback
                    )
                    presenter!!.requestOfficialRecommend()
                }
            }
        })
        binding?.fragmentExchangeRecyclerView!!.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.fragmentExchangeRecyclerView!!.addItemDecoration(ExchangeItemDecoration())
        exchangeTabAdapter = ExchangeTabAdapter()
        exchangeTabAdapter?.setEmptyViewBuilder(emptyViewBuilder)

        exchangeTabAdapter?.setOnLoadDataListener(object : OnLoadDataListener<GameItem?> {
            override fun onLoadData(
                startIndex: Int, requestNum: Int,
                callback: LoadDataCallback<GameItem?>?
            ) {
                loadDataCallback = callback
                presenter!!.requestGoodsList(
                    startIndex,
                    requestNum,
                    callback
                )
                // The recommendation is reloaded only with the first page, so loading later pages
                // leaves it as it is.
                if (startIndex == 0) {
                    presenter!!.requestOfficialRecommend()
                }
            }
        })

        binding?.fragmentExchangeSortTitle!!.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
        binding?.fragmentExchangeSortTitle!!.showSortType(AccountExchangeSortManager.getInstance().getSortType())
        updateBanner()
        initSortPopup()
        binding!!.fragmentExchangeAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {
                val distance = p0?.totalScrollRange
                // The offset grows negative as the bar collapses, so its absolute value equals the
                // scroll range only when fully collapsed: with range 300, offset -300 gives a
                // white title at size 14, and any other offset the gray one at size 19. A null bar
                // makes distance null, so the else branch runs.
                if (kotlin.math.abs(p1) == distance) {
                    binding!!.fragmentExchangeSortTitle.setBackgroundColor(Color.WHITE)
                    binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(14)
                }
                else {
                    binding!!.fragmentExchangeSortTitle.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
                    binding!!.fragmentExchangeSortTitle.setSortTitleTypeSize(19)
                }
            }
        })
    }

    /**
     * 显示排序弹窗
     */
    private fun showSortPopup(view: View) {
        // With a 200px-wide anchor at density 2, the x offset is about 100 - 31 = 69px and the y
        // offset about -18px, pulling the popup up toward the anchor.
        sortPopup!!.showAsDropDown(
            view
            ,
            view.width / 2 - DensityUtil.dp2px(context, 15.5f)
            , -DensityUtil.dp2px(context, 9f)
        )
    }

    /**
     * 滚动标题置顶、列表滚动置顶
     */
    private fun scrollList(smoothScroll: Boolean) {
        // 标题置顶
        val params = binding?.fragmentExchangeAppBarLayout!!.layoutParams as CoordinatorLayout.LayoutParams
        // Setting the behavior offset to 0 expands the app bar so the whole header is shown again;
        // it is written only when not already 0.
        val tempBehavior = params.behavior
        if (tempBehavior is AppBarLayout.Behavior) {
            if (tempBehavior.topAndBottomOffset != 0) {
                tempBehavior.topAndBottomOffset = 0
            }
        }
        if (smoothScroll) {
            binding?.fragmentExchangeRecyclerView!!.smoothScrollToPosition(0)
            // requestLayout makes the changed behavior offset take effect during the smooth
            // scroll; the instant path skips it.
            binding?.fragmentExchangeAppBarLayout!!.requestLayout()
        }
        else {
            binding?.fragmentExchangeRecyclerView!!.scrollToPosition(0)
        }
    }

    /**
     * Delivered on the main thread because it touches views and the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: RefreshExchangeListEvent?) {
        if (event == null) {
            return
        }
        if (exchangeTabAdapter != null) {
            // Loading, refresh and scroll happen only once the adapter exists; the sort title is
            // updated in either case.
            showLoading()
            exchangeTabAdapter?.refresh()
            scrollList(false)
        }
        binding?.fragmentExchangeSortTitle!!.showSortType(AccountExchangeSortManager.getInstance().getSortType())
    }

    private fun showLoading() {
        if (loadingDialog == null) {
            // The dialog is created once and later shown again rather than rebuilt.
            loadingDialog = DialogHelper.showLoadingDialog(activity)
        } else {
            loadingDialog!!.show()
        }
    }

    internal class ExchangeItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val pos = parent.getChildAdapterPosition(view)

            // A view with no adapter position, such as one being removed, reports a negative
            // position and gets no offset.
            if (pos < 0) {
                return
            }

            // The first item gets 6dp above and 10dp below; every other item gets only 10dp below.
            if (pos == 0) {
                outRect.set(
                    0, DensityUtil.dp2px(
                        AppContext.getContext(), 6f
                    ), 0, DensityUtil.dp2px(AppContext.getContext(), 10f)
                )
            } else {
                outRect.set(
                    0, 0, 0, DensityUtil.dp2px(AppContext.getContext(), 10f)
                )
            }
        }

        override fun onDraw(
            c: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.onDraw(c, parent, state)

            val childCount = parent.childCount
            for (pos in 0 until childCount) {
                val child = parent.getChildAt(pos)
                val params =
                    child.layoutParams as RecyclerView.LayoutParams

                val left =
                    child.left - params.leftMargin
                // Each band starts at the child's bottom margin and is 6dp tall for the first
                // visible child and 10dp for the rest; pos here is the index among visible
                // children, not the adapter position.
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                val bottom = (top + DensityUtil.dp2px(
                    AppContext.getContext(), if (pos == 0) 6f else 10f
                ))
                val paint = Paint()
                // The paint is transparent, so the band shows whatever lies behind the list.
                paint.setColor(Color.TRANSPARENT)
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    paint
                )
            }
        }
    }

    /**
     * 隐藏loading
     */
    override fun hideLoading() {
        // Dismisses the dialog from showLoading if one was ever created; otherwise nothing
        // happens.
        loadingDialog?.dismiss()
    }

    override fun hideOfficialRecommend() {
        binding?.fragmentExchangeOfficialRecommend!!.visibility = View.GONE
    }

    override fun setSearchKey(key: String?) {
        binding?.fragmentExchangeSortTitle!!.setSearchKey(key)
    }

    override fun showOfficialRecommend(goodsList: MutableList<GoodsItem?>?) {
        binding?.fragmentExchangeOfficialRecommend!!.visibility = View.VISIBLE
        // Null entries are removed before the data is passed on; a null list passes null.
        binding?.fragmentExchangeOfficialRecommend!!.setData(goodsList?.filterNotNull())
    }

    override fun scrollToTop() {
        // This scroll to top takes the smooth path, unlike the instant jump after a refresh event.
        scrollList(true)
    }
}

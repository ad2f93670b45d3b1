/*
 * Runs the search screen, which has three lists in one layout: hot words, fuzzy suggestions and
 * results. It also shows a floating button for asking that a new game be added. A presenter is
 * attached in onCreate and reports back through the SearchView methods, which push data into the
 * pager callbacks that each adapter hands over in onLoadData. Searching hides the hot-word and
 * fuzzy lists, stores the trimmed keyword, and resets or attaches the result adapter before
 * calling the presenter. The apply button is animated while the results list scrolls, and
 * buttonState stops the same animation from restarting. Its margins follow the soft keyboard's
 * visibility.
 */
package com.ll.llgame.module.search.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.DialogApplyNewGameBinding
import com.ll.llgame.databinding.SearchMainActivityBinding
import com.ll.llgame.module.common.view.widget.CommonGameListDecoration
import com.ll.llgame.module.search.adapter.SearchFuzzyAdapter
import com.ll.llgame.module.search.adapter.SearchHotWordAdapter
import com.ll.llgame.module.search.adapter.SearchResultListAdapter
import com.ll.llgame.module.search.contact.SearchResultBaseAdapter
import com.ll.llgame.view.activity.BaseActivity

import dialog.DialogHelper
import cf.ApplyGameHelper

import f.AppChannel

import app.AppInitializer as InitManager
import fb.UserInfoManager

import g.PageHost

import hf.SearchPresenter
import hf.SearchPresenterImpl
import hf.SearchView

import hi.AppContext
import util.DensityUtil
import util.ToastUtils

import ii.KeyboardUtils

import ji.LoginStore

import event.SearchKeyEvent

import config.AppConfig

import analytics.Analytics

import loader.LoadDataCallback
import loader.OnLoadDataListener

import ii.KeyboardUtils.KeyboardListener as KeyboardPanelCallback

import ii.KeyboardUtils as SoftKeyboardHelper

import y2.GameItem

import z2.EmptyViewBuilder

import org.greenrobot.eventbus.ThreadMode

class SearchMainActivity : BaseActivity(), SearchView, View.OnClickListener {
    companion object

    private lateinit var binding: SearchMainActivityBinding
    private lateinit var mPresenter: SearchPresenter

    private var hotWordAdapter: SearchHotWordAdapter? = null
    private var resultAdapter: SearchResultBaseAdapter? = null

    /**
     * Each pager is null until its adapter asks for data. The presenter's callbacks deliver their
     * lists into whichever pager was captured most recently.
     */
    private var keyWordPager: LoadDataCallback<GameItem>? = null
    private var fuzzyPager: LoadDataCallback<GameItem>? = null
    private var resultPager: LoadDataCallback<GameItem>? = null

    /**
     * These builders are set on the adapters as their empty views, so initStateViews must run
     * before initAdapters. The state numbers are set directly by the view callbacks below.
     */
    private var keyWordStateView: EmptyViewBuilder? = null
    private var fuzzyStateView: EmptyViewBuilder? = null
    private var resultStateView: EmptyViewBuilder? = null

    /**
     * Holds the last submitted query, already trimmed. The result adapter's load listener reads it
     * for every page it requests, so it must be set before that adapter is refreshed or attached.
     */
    private var keyword: String? = null

    //申请游戏按钮状态
    private var buttonState = -1
    /**
     * One interpolator is shared by the show and hide animations. It is created at the end of
     * initViews, before any scroll can start an animation.
     */
    private var interpolator: TimeInterpolator? = null
    /**
     * These params are built once in initListeners and reassigned to the button each time the
     * keyboard's visibility changes, with only the bottom margin changing.
     */
    private var applyButtonParams: FrameLayout.LayoutParams? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)

        // The order matters. initViews creates the state views that initAdapters hands to the
        // adapters. initPresenter runs last so the presenter already exists when a keyword from
        // the intent starts a search.
        initViews()
        initAdapters()
        initPresenter()
        // A keyword passed in the launch intent goes through the same handler as an event-bus
        // search, so the screen opens with that query already submitted.
        intent.getStringExtra("SEARCH_KEYWORD")?.let { onSearchKeyOnClickEvent(SearchKeyEvent().apply { keyword = it }) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and the event bus unregistered here, matching the attach and
        // register calls in onCreate.
        mPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    private fun initPresenter() {
        mPresenter = SearchPresenterImpl()
        mPresenter.attachView(this@SearchMainActivity)
        mPresenter.loadHotWords()
    }

    /**
     * Runs on the main thread for each posted SearchKeyEvent. A null event is ignored; otherwise
     * the word goes into the top view and that view's search is triggered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchKeyOnClickEvent(searchKeyEvent: SearchKeyEvent?) {
        if (null == searchKeyEvent) {
            return
        }
        binding.searchTopView.setSearchWord(searchKeyEvent.keyword)
        binding.searchTopView.performSearch()
    }

    /**
     * Picks the hint text. If a default search key exists, its hintText is used, or its keyword
     * when hintText is empty. With no default key, the search_hint_null string is shown.
     */
    private fun initSearchHint() {
        when {
            InitManager.defaultSearchKey != null -> when {
                !TextUtils.isEmpty(InitManager.defaultSearchKey!!.hintText) -> {
                    binding.searchTopView.setHintWord(InitManager.defaultSearchKey!!.hintText)
                }
                else -> {
                    binding.searchTopView.setHintWord(InitManager.defaultSearchKey!!.keyword)
                }
            }
            else -> {
                val s = getString(R.string.search_hint_null)
                binding.searchTopView.setHintWord(s)
            }
        }
        binding.searchTopView.setSearchBtnOnClickListener {
            // An empty input falls back to the default key's keyword, so a user can search for the
            // hinted word without typing anything.
            var word = binding.searchTopView.inputEditText!!.text.toString()
            if (TextUtils.isEmpty(word)) {
                if (InitManager.defaultSearchKey != null) {
                    word = InitManager.defaultSearchKey!!.keyword
                }
            }

            // This check uses isBlank while the fallback above uses isEmpty. An input of "  " is
            // not empty, so it gets no fallback, but it is blank, so it only shows a toast.
            if (word.isBlank()) {
                ToastUtils.showToast(R.string.search_hint_null)
                return@setSearchBtnOnClickListener
            }

            binding.searchKeyRecyclerView.visibility = View.GONE
            if (binding.searchFuzzyList.visibility == View.VISIBLE) {
                binding.searchFuzzyList.visibility = View.GONE
            }
            // The result state view is set to state 1 before the new query loads.
            if (resultStateView != null) {
                resultStateView!!.setState(1)
            }
            binding.searchTopView.setSearchWord(word.trim())
            keyword = word.trim()
            // The first search attaches the result adapter to the list. Later searches reuse it
            // through reset and refresh.
            if (binding.searchResultList.adapter == null) {
                binding.searchResultList.adapter = resultAdapter
            } else {
                resultAdapter!!.reset()
                resultAdapter!!.refresh()
            }
            // The presenter is also asked directly to search the trimmed word, and its answer
            // arrives in showSearchResult.
            mPresenter.search(word.trim())
            KeyboardUtils.hideKeyboard(this@SearchMainActivity)
            Analytics.getInstance().event.track(1214)
        }
    }

    private fun initStateViews() {
        keyWordStateView = EmptyViewBuilder()
        keyWordStateView!!.setContext(this)
        // When the hot-word state view changes state, the hot words are loaded again.
        keyWordStateView!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                mPresenter.loadHotWords()
            }
        })
        fuzzyStateView = EmptyViewBuilder()
        fuzzyStateView!!.setContext(this)
        resultStateView = EmptyViewBuilder()
        resultStateView!!.setContext(this)
        resultStateView!!.setEmptyText(R.string.search_result_no_data)
        // When the result state view changes state, the top view's search runs again with whatever
        // word it holds.
        resultStateView!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                binding.searchTopView.performSearch()
            }
        })
    }

    private fun initViews() {
        initSearchHint()
        initStateViews()

        // All three lists scroll vertically. Only the results list gets the shared game-list
        // decoration here, and the fuzzy list gets its own decoration in initAdapters.
        binding.searchKeyRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.searchFuzzyList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.searchResultList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.searchResultList.addItemDecoration(CommonGameListDecoration())

        initListeners()
        interpolator = FastOutLinearInInterpolator()
    }

    /**
     * buttonState is 2 once a show animation has started and 1 once a hide has started. The early
     * return stops every scroll event from restarting an animation that is already running. The
     * button becomes clickable at once, before the animation ends.
     */
    private fun showApplyButton() {
        if (buttonState == 2) return
        binding.applyNewGame.animate().cancel()
        binding.applyNewGame.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(200)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    buttonState = 2
                }
            })
        binding.applyNewGame.isClickable = true
    }

    /**
     * Fills the game name from the current search input. The contact field is filled from the last
     * saved contact, else the user's phone number, else left empty. Commit trims both fields,
     * requires both to be non-empty, submits them, then dismisses the dialog and returns focus to
     * the search box.
     */
    fun showApplyGameDialog() {
        val bind = DialogApplyNewGameBinding.inflate(layoutInflater)
        val inputPwd: EditText =
            binding.searchTopView.inputEditText!!
        val gameName = inputPwd.text.toString()
        val gameNameInput: EditText = bind.applyNewGameInputGameName
        gameNameInput.requestFocus()
        gameNameInput.setText(gameName)
        gameNameInput.setSelection(gameName.length)
        KeyboardUtils.showKeyboard(AppContext.getContext(), gameNameInput)
        val contactWayInput: EditText = bind.applyNewGameInputContactWay
        if (!TextUtils.isEmpty(LoginStore.getString("KEY_APPLY_GAME_LATEST_CONTACT"))) {
            contactWayInput.setText(LoginStore.getString("KEY_APPLY_GAME_LATEST_CONTACT"))
        } else {
            if (!TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
                contactWayInput.setText(UserInfoManager.getUserInfo().phoneNum)
            } else {
                contactWayInput.setText("")
            }
        }
        bind.applyNewGameCommit.setOnClickListener {
            // The predicate trims every character up to and including the space, so control
            // characters at either end are dropped along with spaces.
            val gameName = gameNameInput.text.toString().trim { it <= ' ' }
            val contactWay = contactWayInput.text.toString().trim { it <= ' ' }
            // The event is tracked with the name before validation, so it is also recorded when
            // the submission is then rejected.
            Analytics.getInstance().event.put("appName", gameName).track(1213)
            if (TextUtils.isEmpty(gameName)) {
                ToastUtils.showToast("游戏名不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(contactWay)) {
                ToastUtils.showToast("联系方式不能为空")
                return@setOnClickListener
            }
            ApplyGameHelper.INSTANCE.api.submit(gameName, contactWay)
            binding.searchTopView.inputEditText!!.requestFocus()
            DialogHelper.dismiss()
            KeyboardUtils.hideKeyboard(this@SearchMainActivity)
        }
        DialogHelper.show(this, bind.root)
    }

    /**
     * Mirrors showApplyButton: it scales and fades to 0 over 200 ms and makes the button
     * unclickable straight away.
     */
    private fun hideApplyButton() {
        if (buttonState == 1) return
        binding.applyNewGame.animate().cancel()
        binding.applyNewGame.animate()
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(200)
            .setInterpolator(interpolator)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    buttonState = 1
                }
            })
        binding.applyNewGame.isClickable = false
    }

    /**
     * The hot-word and fuzzy adapters have refresh and load-more turned off. Their load listeners
     * only store the pager, so their data comes only from the presenter's callbacks.
     */
    private fun initAdapters() {
        hotWordAdapter = SearchHotWordAdapter()
        hotWordAdapter!!.setEmptyViewBuilder(keyWordStateView)
        hotWordAdapter!!.setRefreshEnabled(false)
        hotWordAdapter!!.setLoadMoreEnabled(false)
        hotWordAdapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, pager: LoadDataCallback<GameItem>?) {
                keyWordPager = pager
            }
        })
        binding.searchKeyRecyclerView.adapter = hotWordAdapter


        val fuzzyAdapter = SearchFuzzyAdapter()
        fuzzyAdapter.setEmptyViewBuilder(fuzzyStateView)
        fuzzyAdapter.setRefreshEnabled(false)
        fuzzyAdapter.setLoadMoreEnabled(false)
        fuzzyAdapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, pager: LoadDataCallback<GameItem>?) {
                fuzzyPager = pager
            }
        })
        binding.searchFuzzyList.adapter = fuzzyAdapter

        // Chooses a card background by position. With itemCount 3, heightLimit is 2, so position 0
        // gets the top-radius card, position 1 white, and position 2 the bottom-radius card plus
        // 20dp below it. With itemCount 1, position 0 matches the first branch and gets the full
        // card. A position of NO_POSITION (-1) falls to the white branch.
        binding.searchFuzzyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val heightLimit = fuzzyAdapter.itemCount - 1
                val curPosition = parent.getChildAdapterPosition(view)
                when (curPosition) {
                    0 -> if (heightLimit == 0) {
                        view.setBackgroundResource(R.drawable.bg_common_card)
                    } else {
                        view.setBackgroundResource(R.drawable.bg_top_radius_card)
                    }
                    heightLimit -> {
                        view.setBackgroundResource(R.drawable.bg_bottom_radius_card)
                        outRect.bottom = DensityUtil.dp2px(this@SearchMainActivity, 20F)
                    }
                    else -> view.setBackgroundColor(Color.WHITE)
                }
            }
        })

        //结果界面
        resultAdapter = SearchResultListAdapter()
        resultAdapter!!.setEmptyViewBuilder(resultStateView)
        // Paging for results goes through the presenter. Each load stores the pager and passes the
        // page number together with the current keyword to onItemClick.
        resultAdapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, pager: LoadDataCallback<GameItem>?) {
                resultPager = pager
                mPresenter.onItemClick(page, keyword)
            }
        })
        binding.searchResultList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Adds 10dp below the last result only. For example, with itemCount 5 only
                // position 4 gets the extra space.
                val heightLimit = resultAdapter!!.itemCount - 1
                val curPosition = parent.getChildAdapterPosition(view)
                if (curPosition == heightLimit) {
                    outRect.bottom = DensityUtil.dp2px(this@SearchMainActivity, 10F)
                }
            }
        })
    }

    private fun initListeners() {
        applyButtonParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        applyButtonParams!!.gravity = Gravity.BOTTOM or Gravity.END
        applyButtonParams!!.rightMargin = DensityUtil.dp2px(this, 15F)

        binding.searchResultList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This reacts only while the list is dragging or settling. Scrolling up (dy < 0)
                // shows the button, and any other dy, including 0, hides it.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (dy < 0) {
                        showApplyButton()
                    } else {
                        hideApplyButton()
                    }
                }
            }
        })

        binding.applyNewGame.setOnClickListener {
            showApplyGameDialog()
            Analytics.getInstance().event.track(1212)
        }

        // The button is pinned to the bottom end with a 15dp right margin. It sits 62dp up while
        // the keyboard is shown and 125dp up when it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SoftKeyboardHelper.register(this, object : KeyboardPanelCallback {
                override fun getHeight(): Int {
                    return 0
                }

                override fun onKeyboardHeightChanged(height: Int) {
                }

                override fun onKeyboardVisibilityChanged(visible: Boolean) {
                    if (visible) {
                        applyButtonParams!!.bottomMargin = DensityUtil.dp2px(this@SearchMainActivity, 62F)
                    } else {
                        applyButtonParams!!.bottomMargin = DensityUtil.dp2px(this@SearchMainActivity, 125F)
                    }
                    binding.applyNewGame.layoutParams = applyButtonParams
                }
            })
        }
    }

    override fun getPageHost(): PageHost {
        return this
    }

    override fun getKeyWordAdapter(): BaseQuickAdapter<*, *>? {
        return hotWordAdapter
    }

    /**
     * State 6 is used for an empty hot-word list. showKeyWordResult also routes here when the list
     * is empty.
     */
    override fun showKeyWordEmpty() {
        keyWordStateView?.setState(6)
    }

    /**
     * An empty or null list resets and hides the fuzzy list. It brings the apply button back only
     * when the results list is visible and the channel is not the community channel. A non-empty
     * list shows the fuzzy list, hides the button and feeds the captured pager.
     */
    override fun showFuzzyResult(fuzzyList: List<GameItem>?) {
        if (fuzzyList == null || fuzzyList.isEmpty()) {
            // The cast relies on initAdapters having set a SearchFuzzyAdapter on this list.
            val fuzzyAdapter = binding.searchFuzzyList.adapter as SearchFuzzyAdapter
            fuzzyAdapter.reset()
            binding.searchFuzzyList.visibility = View.GONE
            if (binding.searchResultList.visibility == View.VISIBLE) {
                if (AppConfig.channel != AppChannel.PI_LiuLiu_Community) {
                    binding.applyNewGame.visibility = View.VISIBLE
                }
            }
        } else {
            binding.searchFuzzyList.visibility = View.VISIBLE
            binding.applyNewGame.visibility = View.GONE
            fuzzyPager?.onSuccess(fuzzyList)
        }
    }

    /**
     * A null list sets state 3, an empty list goes through showKeyWordEmpty, and anything else
     * goes to the captured pager.
     */
    override fun showKeyWordResult(keyWordList: List<GameItem>?) {
        when {
            keyWordList == null -> {
                keyWordStateView?.setState(3)
            }
            keyWordList.isEmpty() -> {
                showKeyWordEmpty()
            }
            else -> keyWordPager?.onSuccess(keyWordList)
        }
    }

    /**
     * Always switches the screen to the results list. A null list sets state 3 and reports an
     * error through resultPager, which must already have been captured by a result load request.
     */
    override fun showSearchResult(searchResultList: List<GameItem>?) {
        binding.searchKeyRecyclerView.visibility = View.GONE
        binding.searchFuzzyList.visibility = View.GONE
        binding.searchResultList.visibility = View.VISIBLE
        when {
            searchResultList == null -> {
                resultStateView?.setState(3)
                resultPager!!.onError()
            }
            else -> resultPager?.onSuccess(searchResultList)
        }
        // The apply button is shown after every result, whatever its content, except on the
        // community channel.
        if (AppConfig.channel != AppChannel.PI_LiuLiu_Community) {
            binding.applyNewGame.visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View) {
    }
}

/*
 * Builds the top search bar from a layout and turns typing into throttled SearchRequest events on
 * the EventBus. The constructor inflates the views first, then attaches the text watcher and click
 * listeners. User edits post a search at most once per 500 ms, and a delayed post carries the
 * latest text. Text set through setSearchWord is flagged by isSetInput and is not posted. The IME
 * search action and performSearch both click the search button, whose handler the host supplies
 * through setSearchBtnOnClickListener.
 */
package com.ll.llgame.module.search.view.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import ii.KeyboardUtils
import log.Logger
import qb.SearchRequest

class SearchTopView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(mContext, attrs, defStyleAttr), View.OnClickListener {

    /**
     * 限制搜索事件的发送频率
     *
     * @see [com.ll.llgame.module.search.view.widget.SearchTopView.initListeners] addTextChangedListener
     *
     * 上次发送搜索事件的时间 ms
     */
    private var lastSearchTime: Long = 0

    /** Posts the input as it stands, trimmed, as a search, and notes when. */
    private val postSearch = Runnable {
        lastSearchTime = System.currentTimeMillis()
        EventBus.getDefault().post(SearchRequest().apply { setKeyword(inputEdit!!.text.toString().trim { it <= ' ' }) })
    }

    private val hostContext: Context = mContext
    private var inputEdit: EditText? = null
    private lateinit var deleteInput: ImageView

    private var searchBtn: TextView? = null

    private var hintWord: String? = null
    /**
     * True only from the setText inside setSearchWord until afterTextChanged resets it, so that
     * one change is not posted.
     */
    private var isSetInput: Boolean = false

    val inputEditText: EditText?
        get() = inputEdit

    /**
     * initView must run first, because initListeners uses the lateinit deleteInput and the views
     * that initView finds.
     */
    init {
        initView()
        initListeners()
    }

    private val searchDefaultKeyStr: String
        get() = resources.getString(R.string.search_hint_null)

    /**
     * 获取输入框搜索的内容
     *
     * @return 搜索字符串
     */
    private val searchKeyWord: String?
        get() {
            val str = inputEdit!!.text.toString()
            val searchKeyWord = str.trim { it <= ' ' }

            return if (TextUtils.isEmpty(searchKeyWord)) {
                hintWord
            } else searchKeyWord
        }

    /**
     * The host context must be an Activity, or the cast throws. The keyboard is hidden before the
     * activity finishes.
     */
    fun closeSearch() {
        KeyboardUtils.hideKeyboard(hostContext, inputEdit)
        (hostContext as Activity).finish()
    }

    private fun initListeners() {
        findViewById<View>(R.id.search_top_bar_back)!!.setOnClickListener(this)
        deleteInput.setOnClickListener(this)

        inputEdit!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
                Logger.debug(Companion.tag,"onTextChanged isSetInput = " + this@SearchTopView.isSetInput)
                // The delete icon shows only while the input has text.
                if (s.isEmpty()) {
                    deleteInput.visibility = View.GONE
                } else {
                    deleteInput.visibility = View.VISIBLE
                }

                val currentTime = System.currentTimeMillis()

                // This is a throttle. An edit within 500 ms of the last posted search is posted
                // when they are over, so the final keystroke of a fast burst is searched too.
                removeCallbacks(postSearch)
                // Example: the last post was at 1000 ms and an edit comes at 1300. That is 300,
                // which is under 500, so postSearch is scheduled in 200 ms, at 1500. An edit at
                // 1600 would post at once. The removeCallbacks above also runs for setSearchWord,
                // so it drops any pending user search.
                if (currentTime - lastSearchTime >= 500) {
                    // 发送搜索事件
                    // Text set through setSearchWord is shown but not posted as a search. Only
                    // user edits, and setOnlySearchWord, trigger SearchRequest.
                    if(!isSetInput){
                        postSearch.run()
                    }
                } else if (!isSetInput) {
                    postDelayed(postSearch, 500 - (currentTime - lastSearchTime))
                }
            }

            override fun afterTextChanged(s: Editable) {
                Logger.debug(Companion.tag,"afterTextChanged isSetInput = " + this@SearchTopView.isSetInput)
                // The flag is reset after every change, so only the single setText inside
                // setSearchWord skips posting.
                this@SearchTopView.isSetInput = false
            }

        })

        // The search key goes through the search button, so the host's listener handles both.
        // Returning true consumes the action.
        inputEdit!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun initView() {
        LayoutInflater.from(hostContext).inflate(R.layout.gp_game_search_top_view, this)

        deleteInput = findViewById(R.id.search_delete_input)!!
        deleteInput.visibility = View.GONE

        inputEdit = findViewById(R.id.search_input_edit)
        searchBtn = findViewById(R.id.search_top_bar_search_btn)
    }

    fun performSearch() {
        // The button has no handler of its own here, so the result depends on the listener given
        // to setSearchBtnOnClickListener.
        searchBtn!!.performClick()
    }

    override fun onClick(v: View) {
        val eTypeInt = v.id
        if (eTypeInt == R.id.search_top_bar_back) {
            closeSearch()
        } else if (eTypeInt == R.id.search_delete_input) { //点击X
            // Clearing goes through the text watcher. It hides this icon and posts a search with
            // an empty keyword, either at once or after the throttle delay.
            inputEdit?.setText("")
        }
    }

    fun setHintWord(hintText : String) {
        hintWord = hintText
        val searchDefaultKeyStr = searchDefaultKeyStr
        // Example: "abc" becomes the hint. An empty value, or one equal to search_hint_null, falls
        // back to that default string. hintWord keeps the raw value in every case.
        if (!TextUtils.isEmpty(hintText) && searchDefaultKeyStr != hintText) {
            inputEdit!!.hint = hintText
        } else {
            inputEdit!!.hint = searchDefaultKeyStr
        }
    }

    fun setOnlySearchWord(hintWord: String?) {
        if (null != hintWord) {
            // isSetInput stays false here, unlike in setSearchWord, so the new text is posted as a
            // search through the watcher's throttle.
            inputEdit!!.setText(hintWord)
        }
    }

    fun setSearchBtnOnClickListener(listener: View.OnClickListener?) {
        searchBtn?.setOnClickListener(listener)
    }

    fun setSearchWord(searchWord: String?) {
        if (null != searchWord) {
            // This must be set before setText, since the watcher runs inside that call.
            this.isSetInput = true
            inputEdit!!.setText(searchWord)
            // Puts the cursor at the end of the new text.
            inputEdit!!.setSelection(searchWord.length)
            Logger.debug(Companion.tag,"setSearchWord isSetInput = " + this.isSetInput)
        }
    }

    companion object {
        private const val tag = "GPSearchTopView"
    }
}

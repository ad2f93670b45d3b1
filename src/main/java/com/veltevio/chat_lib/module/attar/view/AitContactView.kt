/*
 * Presents a bottom popup for picking a team member. It holds a contact list fed by
 * AitContactPresenterImpl, a side letter bar that jumps through that list, and a search box whose
 * results appear in a second list. addInnerContent inflates the binding, and onCreate then wires
 * everything in setupViews. Search text goes through AitSearchWatcher, whose shared result
 * listener calls showSearchResults. The search adapter is created on the first result and
 * refreshed afterwards through its saved load callback. Picking a search row reports the account
 * through callback and dismisses the popup. onDismiss removes the shared listener, destroys the
 * presenter and notifies callback.
 */
package com.veltevio.chat_lib.module.attar.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewAitContactBinding
import com.veltevio.chat_lib.module.attar.adapter.AitContactAdapter
import com.veltevio.chat_lib.module.attar.adapter.AitSearchResultAdapter
import com.lxj.xpopup.core.BottomPopupView

import util.DensityUtil

import aitcontact.AitContactPresenter
import aitcontact.AitContactUi

import aititem.AitAccountItem
import aititem.AitEmptyItem

import aitpresenter.AitContactPresenterImpl

import aitsearch.AitSearchWatcher

import account.AccountUtil

import loader.LoadDataCallback
import loader.OnLoadDataListener

import listitem.GameItem

/**
 * ait 联系人视图
 */
class AitContactView(val teamId: String, context: Context) :
    BottomPopupView(context), AitContactUi {

    /**
     * Nullable because it is only set in addInnerContent, so every later use goes through ?.
     * calls.
     */
    private var binding: ViewAitContactBinding? = null
    private var contactAdapter: AitContactAdapter? = null
    private var searchResultAdapter: AitSearchResultAdapter? = null
    private var presenter: AitContactPresenter? = null
    /**
     * Captured the first time the search adapter loads; later searches call it again to push new
     * items into that same adapter.
     */
    private var loadCompleteCallback: LoadDataCallback<GameItem>? = null
    /**
     * Receives the chosen account and the dismissal; when it is null, both are silently dropped.
     */
    var callback: SelectCallback? = null

    override fun addInnerContent() {
        binding = ViewAitContactBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }


    fun setupViews() {
        //1 创建通讯录的adapter
        contactAdapter = AitContactAdapter()
        contactAdapter!!.setRefreshEnabled(false)
        //初始化 通讯录 数据源
        presenter = AitContactPresenterImpl(teamId)
        // Registers this view as the presenter's UI; onDismiss destroys the presenter again.
        presenter!!.attachView(this)
        // Each load request, whatever its page and pageSize, is passed whole to the presenter
        // together with the adapter's callback.
        contactAdapter!!.setOnLoadDataListener(OnLoadDataListener<GameItem> { page, pageSize, callback ->
            presenter!!.loadData(callback)
        })

        //2 设置 RV 列表
        binding?.accountList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.accountList?.adapter = contactAdapter

        //3 设置 右侧的索引 view
        val letters = resources.getStringArray(R.array.chat_letter)
        val indexList: ArrayList<String> = ArrayList()
        indexList.addAll(letters)
        binding?.sideIndexBar?.run {
            indexDataList = indexList
            listener = object : SideIndexBarView.OnIndexSelectedListener {
                override fun onItemSelected(letter: String) {
                    //拖动索引时 列表滑动到指点的 index 项
                    if (contactAdapter == null) return
                    presenter?.let {
                        val firstPos = it.getLetterPosition(letter)
                        // A negative position is ignored, leaving the list where it is.
                        if (firstPos >= 0) {
                            val layoutManger = binding?.accountList?.layoutManager
                            if (layoutManger != null && layoutManger is LinearLayoutManager) {
                                // An offset of 0 puts the letter's first item at the very top of
                                // the list, not merely into view.
                                layoutManger.scrollToPositionWithOffset(firstPos, 0)
                            }
                        }
                    }

                }
            }
        }

        //收尾 设置 RV 间隔
        setRecycleViewDecoration(binding?.accountList)

        //4 设置 搜索
        //①设置 输入的内容变化的监听
        binding?.aitSearchInput?.addTextChangedListener(AitSearchWatcher())

        //③设置 取消按钮的监听
        binding?.clearTextButton?.setOnClickListener {
            binding?.aitSearchInput?.setText("")
        }
        //④设置 搜索结果的回调，处理整体搜索结果
        AitSearchWatcher.setSearchResultListener(object : AitSearchWatcher.SearchResultListener {
            override fun onSearchResult(result: ArrayList<String>, inputStr: String) {
                // The clear button is visible only while the input string is non-empty.
                if (TextUtils.isEmpty(inputStr)) {
                    binding?.clearTextButton?.visibility = View.GONE
                } else {
                    binding?.clearTextButton?.visibility = View.VISIBLE
                }
                showSearchResults(result, inputStr)

            }
        })

        // 5 软键盘弹出时不调整布局
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // 6 关闭按钮点击关闭弹窗
        binding?.aitCollapse?.setOnClickListener { dismiss() }

    }

    private fun setRecycleViewDecoration(view: RecyclerView?) {
        view?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // Every item gets 5dp below it, not just the last; the same decoration is added to
                // both the contact list and the search list.
                outRect.bottom = DensityUtil.dp2px(context, 5f)
            }
        })
    }

    /**
     * 搜索更新列表
     */
    private fun showSearchResults(accounts: ArrayList<String>, inputStr: String) {
        // A local copy, so the null-safe reads below all use one snapshot of the field.
        val binding = binding
        // The list is hidden only when there are no results and no input. Input with no matches
        // still shows it, holding a single empty item.
        if (accounts.isEmpty() && inputStr.isEmpty()) {
            binding?.searchAccountList?.visibility = View.GONE
            searchResultAdapter?.reset()
        } else {
            binding?.searchAccountList?.visibility = View.VISIBLE
            searchResultAdapter?.getData()?.clear()
            val items = buildSearchItems(accounts, inputStr)
            // On the first search the adapter is built, and its load listener stores the callback
            // and returns these items. Later searches skip this branch and deliver items through
            // the stored callback.
            if (searchResultAdapter == null) {
                searchResultAdapter = AitSearchResultAdapter()
                searchResultAdapter!!.run {
                    setRefreshEnabled(false)
                    setOnLoadDataListener(OnLoadDataListener<GameItem> { page, pageSize, callback ->
                        loadCompleteCallback = callback
                        callback.onSuccess(items)
                    })
                }

                //设置rv
                binding?.searchAccountList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding?.searchAccountList?.adapter = searchResultAdapter
                //设置 间隔
                setRecycleViewDecoration(binding?.searchAccountList)
            } else {
                loadCompleteCallback?.onSuccess(items)
            }
        }

    }

    /**
     * 创建 搜索列表的 数据源
     */
    fun buildSearchItems(
        accounts: ArrayList<String>,
        inputStr: String,
    ): ArrayList<GameItem> {
        val items: ArrayList<GameItem> = ArrayList()
        // No matches yields one AitEmptyItem carrying the keyword. For example, input "ab" with an
        // empty account list gives a single item for "ab".
        if (accounts.isEmpty()) {
            val item = AitEmptyItem().apply {
                setKeyword(inputStr)
            }
            items.add(item)
        } else {
            for (account in accounts) {
                // The nickname is looked up per account within this team. Clicking the row reports
                // the account and this name with isSearch false, then dismisses the popup.
                val nickName = AccountUtil.getTeamNickName(teamId, account)
                val item = AitAccountItem().apply {
                    setNickName(nickName)
                    setAccount(account)
                    setClickListener {
                        onContactSelected(account, nickName, false)
                    }
                }
                items.add(item)
            }
        }

        return items
    }

    /**
     * Implemented by the caller to receive the chosen account and the popup's dismissal.
     */
    interface SelectCallback {

        fun onAccountSelected(account: String, name: String, isSearch: Boolean)

        fun onDismiss()
    }

    /**
     * The callback runs before dismiss(), so the selection is delivered before onDismiss fires.
     */
    override fun onContactSelected(account: String, name: String, isSearch: Boolean) {
        this.callback?.onAccountSelected(account, name, isSearch)
        dismiss()
    }


    /**
     * The search listener was registered on AitSearchWatcher itself, not on an instance, so it is
     * removed here. Otherwise it would keep a reference to this dismissed view.
     */
    override fun onDismiss() {
        super.onDismiss()
        //移除 搜索结果的监听
        AitSearchWatcher.removeSearchResultListener()
        //销毁presenter
        presenter?.destroy()
        callback?.onDismiss()
    }
}

/*
 * Shows a paged list of the user's accounts that can be sold and, once one is chosen, opens the
 * sale screen, sometimes after a seller notice overlay. onCreate inflates the binding, registers
 * with EventBus and runs init, which builds the presenter and adapter only after the phone and
 * login checks pass. The adapter's load listener either fetches one account by an id from the
 * intent extras or fetches list pages. A SellAccountEvent carries the chosen data: with network
 * present, a per-user stored flag decides between showing the notice and opening the sale screen
 * directly. While the notice is attached, back presses are ignored, and onDestroy detaches the
 * presenter and unregisters from EventBus.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import util.NetworkUtils
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountForSaleBinding
import com.ll.llgame.module.exchange.adapter.AccountExpandAdapter
import com.ll.llgame.view.activity.BaseActivity
import common.ActivityRouter
import fb.UserInfoManager
import config.SellerNoticeConfig
import contract.SaleAccountPresenter
import contract.SaleAccountView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import z2.EmptyViewBuilder
import entity.GameItem
import event.SellAccountEvent
import loader.LoadDataCallback
import loader.OnLoadDataListener
import login.LoginCallback
import login.LoginManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import g.PageHost
import presenter.SaleAccountPresenterImpl
import proto.SellAccountInfo
import proto.SoftData
import analytics.Analytics
import ji.LoginStore
import util.DensityUtil
import util.ToastUtils

/**
 * 卖小号
 */
class AccountForSaleActivity : BaseActivity(), SaleAccountView, View.OnClickListener {

    private lateinit var binding: ActivityAccountForSaleBinding

    /**
     * Stays null until checkPhoneAndLogin passes; the load listener dereferences it with !!, which
     * relies on the adapter existing only after the presenter is created.
     */
    private var presenter: SaleAccountPresenter? = null

    private var adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>? = null

    /**
     * 卖家须知布局
     */
    private var sellersNoticeView: View? = null

    /**
     * This field and sellAccountInfo are filled only by onSellAccountEvent and later read with !!
     * when opening the sale screen.
     */
    private var saleAccountData: SoftData? = null

    private var sellAccountInfo: SellAccountInfo? = null

    /**
     * Overwritten from the intent extras on every page load.
     */
    private var accountId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountForSaleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration happens before init so events can arrive once the list is showing; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    override fun initGuide() {
        binding.accountForSaleGuideLayout.visibility = View.VISIBLE

        // Hides the guide and records the key as true in LoginStore.
        binding.accountForSaleGuideBtn.setOnClickListener { view ->
            binding.accountForSaleGuideLayout.visibility = View.GONE
            LoginStore.putBoolean("KEY_OF_HAS_SHOW_GUIDE_SALE_ACCOUNT", true)
        }
    }

    private fun init() {
        setupTitle()

        // When the check fails, no presenter or adapter is created; the login callback may call
        // init again later.
        if (checkPhoneAndLogin()) {
            presenter = SaleAccountPresenterImpl()
            presenter?.attachView(this)

            val emptyViewBuilder = EmptyViewBuilder()
            emptyViewBuilder.setContext(this)
            emptyViewBuilder.setEmptyText("您暂时没有可出售的小号")

            adapter = AccountExpandAdapter()
            adapter?.setRefreshEnabled(false)
            adapter?.setLoadMoreEnabled(true)
            adapter?.setEmptyViewBuilder(emptyViewBuilder)

            adapter?.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    page: Int,
                    pageSize: Int,
                    callback: LoadDataCallback<GameItem>
                ) {
                    // When any extras exist, the page number is ignored and only the account with
                    // that id is loaded. Bundle.getLong returns 0 if the key is absent.
                    if (intent != null && intent.extras != null) {
                        accountId = intent.extras!!.getLong("INTENT_KEY_OF_SALE_ACCOUNT_ID")
                        presenter!!.loadAccountData(accountId, callback)
                    } else {
                        presenter!!.loadList(page, pageSize, callback)
                    }

                }
            })
            binding.accountForSaleRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

            binding.accountForSaleRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Spacing: the first item gets 15dp on top, each item gets 10dp below, and the
                    // last item gets 15dp below instead. With 3 items: item 0 is 15 top/10 bottom,
                    // item 1 is 10 bottom, item 2 is 15 bottom. A single item gets 15 on both
                    // sides.
                    val itemPosition = parent.getChildLayoutPosition(view)

                    if (itemPosition == 0) {
                        outRect.top = DensityUtil.dp2px(this@AccountForSaleActivity, 15f)
                    }

                    outRect.bottom = DensityUtil.dp2px(this@AccountForSaleActivity, 10f)

                    if (itemPosition == adapter!!.itemCount - 1) {
                        outRect.bottom = DensityUtil.dp2px(this@AccountForSaleActivity, 15f)
                    }
                }
            })
            binding.accountForSaleRecyclerView.adapter = adapter
        }
    }

    override fun onBackPressed() {
        // Back is swallowed while the notice overlay is on screen, so the user must leave it
        // through cancel or agree.
        if (sellersNoticeView?.isShown == true) {
            return
        }

        super.onBackPressed()
    }

    override fun onClick(view: View) {
        val id = view.id
        // Only the title bar's left image is wired to this listener, and it closes the screen.
        when (id) {
            R.id.left_img -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        presenter?.detachView()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSellAccountEvent(event: SellAccountEvent?) {
        if (event == null) {
            return
        }

        saleAccountData = event.softData
        sellAccountInfo = event.sellAccountInfo

        // Without network, only a toast is shown, but the event data is still stored.
        if (NetworkUtils.isNetworkAvailable()) {
            val userInfo = UserInfoManager.getUserInfo()
            // The key is suffixed with the user's uin, so each user has a separate choice. It
            // defaults to true, so the notice shows until the user opts out.
            val isShowDialog = LoginStore.getBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.uin, true)
            if (isShowDialog) {
                showSellersNotice()
            } else {
                ActivityRouter.openSaleAccount(saleAccountData!!, sellAccountInfo!!)
            }
        } else {
            // 网络不可用，弹出toast提示
            ToastUtils.show(getString(R.string.load_no_net))
        }

        // Tracked for every non-null event, whatever the network state.
        Analytics.getInstance()
            .statTracker
            .track(2922)
    }

    /**
     * Returns true only when a phone number is bound and the user is logged in. With no phone, a
     * confirm dialog opens. Its positive button starts login, and result code 0 reruns init, which
     * checks again. Any other code, or the negative button, finishes the activity. With a phone
     * but no login, the login dialog is shown and false is returned.
     */
    private fun checkPhoneAndLogin(): Boolean {
        val userInfo = UserInfoManager.getUserInfo()
        val phone = userInfo.phoneNum

        if (TextUtils.isEmpty(phone)) {
            val builder = ConfirmDialogBuilder()
            builder.setCancelable(true)
            builder.setTitle(getString(R.string.tips))
            builder.setMessage(getString(R.string.sale_account_before_bind_phone))
            builder.setPositiveText(getString(R.string.bind_phone))
            builder.setNegativeText(getString(R.string.cancel))

            builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    LoginManager.getInstance().login(this@AccountForSaleActivity, object : LoginCallback {
                         override fun onLoginResult(code: Int) {
                             if (code == 0) {
                                 init()
                             } else {
                                 finish()
                             }
                         }
                    })
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    finish()
                }
            })
            DialogHelper.show(this, builder)
            return false
        }

        val userEntity = UserInfoManager.getUserInfo()
        if (!userEntity.isLogined) {
            DialogHelper.showLoginDialog(this)
            return false
        }

        return true
    }

    private fun setupTitle() {
        binding.accountForSaleTitleBar.setTitle("选择要售出的小号")
        binding.accountForSaleTitleBar.setLeftImgOnClickListener(this)
    }


    /**
     * 展示卖家须知
     */
    private fun showSellersNotice() {
        // The overlay is inflated once and reused; its click listeners are reassigned on each
        // call, so they always use the latest stored data.
        if (sellersNoticeView == null) {
            sellersNoticeView = LayoutInflater.from(this).inflate(
                R.layout
                    .sellers_notice, null
            )
        }

        val parentLayout = binding.accountForSaleRootFrame

        // 取消用户须知
        val cancel = sellersNoticeView!!.findViewById<TextView>(R.id.sellers_notice_cancel)!!
        // 确认用户须知
        val agree = sellersNoticeView!!.findViewById<TextView>(R.id.sellers_notice_agree)!!

        val sellerNotice = sellersNoticeView!!.findViewById<TextView>(R.id.seller_notice)!!

        // 之后不再提示选择
        val noMoreCheckBox = sellersNoticeView!!.findViewById<CheckBox>(R.id.sellers_notice_no_more_check_box)!!

        // Cancel clears the checkbox so a later showing starts unchecked, and removes the overlay
        // without opening the sale screen.
        cancel.setOnClickListener { _ ->
            noMoreCheckBox.isChecked = false
            parentLayout.removeView(sellersNoticeView)

            // 取消发布
            Analytics.getInstance()
                .statTracker
                .track(2918)
        }

        // Agree removes the overlay and opens the sale screen. It then writes the per-user flag:
        // false if the "no more" box is checked, so the next event skips the notice, and true
        // otherwise.
        agree.setOnClickListener { _ ->
            parentLayout.removeView(sellersNoticeView)

            ActivityRouter.openSaleAccount(saleAccountData!!, sellAccountInfo!!)

            if (noMoreCheckBox.isChecked) {
                val userInfo = UserInfoManager.getUserInfo()
                LoginStore.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.uin, false)

                // 以后不提示发布须知
                Analytics.getInstance()
                    .statTracker
                    .track(2919)
            } else {
                // 不选择以后不提示
                val userInfo = UserInfoManager.getUserInfo()
                LoginStore.putBoolean("IS_SHOW_SELLERS_NOTICE_DIALOG" + userInfo.uin, true)
            }

            // 确认发布
            Analytics.getInstance()
                .statTracker
                .track(2917)
        }

        // The notice text comes from SellerNoticeConfig and is set on every call.
        sellerNotice.text = SellerNoticeConfig.instance.sellerNotice
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The overlay is added full-size over the root frame; once attached, isShown turns true
        // and onBackPressed starts ignoring back.
        parentLayout.addView(sellersNoticeView, params)
    }

    /**
     * The activity serves as its own PageHost.
     */
    override fun getPageHost(): PageHost {
        return this
    }

    companion object
}

/*
 * Shows one order's detail list, with a bottom action button whose state follows the order's
 * state. Data comes from one of two sources, chosen once in initData: a BuyItem passed as protobuf
 * bytes in the intent, or an order number that the presenter loads. The presenter reports back
 * through the OrderFormDetailView methods, showing the order number, pushing an updated BuyItem,
 * or toggling the bottom layout. Each BuyItem update sets the button state and swaps
 * buyClickCallback, and the button's fixed click listener always delegates to that field. The
 * activity also registers with EventBus so that a countdown event switches the button to its buy
 * action.
 */
package com.ll.llgame.module.exchange.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityOrderFormDetailBinding
import com.ll.llgame.module.exchange.adapter.OrderFormDetailAdapter
import com.ll.llgame.module.exchange.view.widget.BuyAccountButton
import com.ll.llgame.view.activity.BaseActivity
import f.BuyItem
import fb.ActivityRouter
import g.PageHost
import util.ClipboardUtil
import org.greenrobot.eventbus.ThreadMode
import qb.CountDownTimeEvent
import loader.LoadDataCallback
import loader.OnLoadDataListener
import vb.OrderFormDetailPresenter
import vb.OrderFormDetailView
import xb.HolderAccountInformationData
import y2.GameItem
import com.google.protobuf.InvalidProtocolBufferException as InvalidProtoException
import yb.OrderFormDetailPresenterImpl
import z2.EmptyViewBuilder

/**
 * 订单详情页
 */
class OrderFormDetailActivity : BaseActivity(), OrderFormDetailView {

    private lateinit var binding: ActivityOrderFormDetailBinding

    private lateinit var adapter: OrderFormDetailAdapter
    private lateinit var presenter: OrderFormDetailPresenter

    /**
     * Null until a valid BuyItem arrives from the intent or the presenter; setBuyItem ignores
     * null, so once set it never goes back to null.
     */
    private var buyItem: BuyItem? = null
    private var orderNum: String? = null

    /**
     * Replaced by each button-state change. While null (state 1) a tap on the bottom button does
     * nothing.
     */
    private var buyClickCallback : BuyAccountButton.ClickCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderFormDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Paired with unregister in onDestroy; registration is needed to receive
        // onCountDownTimeEvent.
        EventBus.getDefault().register(this)

        initToolbar()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        // Stops any timer started by showExpireCountdown after the screen is gone.
        binding.tvOrderFormDetailBottomButton.cancelCountDown()
    }

    private fun initToolbar() {
        binding.titleBar.apply {
            setTitle(R.string.order_detail_title_text)
            setLeftImg(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })
        }

        binding.orderFormDetailRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Copies the orderNum read from the intent in initData.
        binding.topCopyButton.setOnClickListener {
            ClipboardUtil.copy(this, orderNum,
                    getString(R.string.gp_game_copy_code_to_clipboard), false)
        }
    }

    /**
     * Called at the end of initData because it attaches a listener to the adapter created there.
     */
    private fun initListeners() {
        binding.tvOrderFormDetailServiceQq.setOnClickListener {
            ActivityRouter.jumpToCustomerService(this, "订单详情")
        }

        // Installed once and forwards to the current buyClickCallback, so state changes only need
        // to replace that field.
        binding.tvOrderFormDetailBottomButton.clickCallback = (object : BuyAccountButton.ClickCallback {
            override fun onBuyClick() {
                buyClickCallback?.onBuyClick()
            }
        })

        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener<GameItem> {
            override fun onItemChildClick(adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>, view: View, i: Int) {
                when (view.id) {
                    R.id.account_detail_information_top_desc, R.id.account_detail_game_view -> {

                        // The cast relies on these two child ids existing only on rows of type
                        // HolderAccountInformationData.
                        val holderAccountInformationData = adapter.getData()[i] as HolderAccountInformationData

                        // Rows without softData have no game to open, so the tap is ignored.
                        if (holderAccountInformationData.softData != null) {
                            ActivityRouter.jumpToGameDetail(this@OrderFormDetailActivity,
                                holderAccountInformationData.softData!!.base.appName,
                                holderAccountInformationData.softData!!.base.pkgName,
                                holderAccountInformationData.softData!!.id)
                        }

                    }
                }
            }
        })
    }

    private fun initData() {
        val intent = intent
        orderNum = intent.getStringExtra(INTENT_KEY_ORDER_NUM)
        presenter = OrderFormDetailPresenterImpl()
        presenter.attachView(this)
        adapter = OrderFormDetailAdapter()
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(this)
        adapter.setEmptyViewBuilder(emptyViewBuilder)
        // The detail is a single list load, so pull-to-refresh and load-more are turned off.
        adapter.setRefreshEnabled(false)
        adapter.setLoadMoreEnabled(false)
        // The intent decides the loader for every load, including adapter.refresh(): the BuyItem
        // source when the bytes are present, the order number otherwise.
        if (intent.hasExtra(INTENT_KEY_BUY_ITEM)) {
            try {
                // If parsing fails, the trace is printed and buyItem stays null, but the BuyItem
                // loader is still installed below.
                setBuyItem(BuyItem.parseFrom(intent.getByteArrayExtra(INTENT_KEY_BUY_ITEM)))
            } catch (e:InvalidProtoException) {
                e.printStackTrace()
            }

            adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    page: Int,
                    pageSize: Int,
                    onLoadDataCompleteCallback: LoadDataCallback<GameItem>
                ) {
                    presenter.loadDataByBuyItem(buyItem, onLoadDataCompleteCallback)
                }
            })
        } else {
            adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    page: Int,
                    pageSize: Int,
                    onLoadDataCompleteCallback: LoadDataCallback<GameItem>
                ) {
                    presenter.loadDataByOrderNum(orderNum, onLoadDataCompleteCallback)
                }
            })
        }
        binding.orderFormDetailRecyclerView.adapter = adapter
        initListeners()
    }

    /**
     * Runs on the main thread because it changes views. Every CountDownTimeEvent switches the
     * button to the buy action, whatever the current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownTimeEvent(event: CountDownTimeEvent?) {
        showBuyAction()
    }

    override fun setBottomLayoutVisibility(visibility: Int) {
        // Other values, such as INVISIBLE, are ignored.
        if (visibility == View.VISIBLE || visibility == View.GONE) {
            binding.orderFormDetailBottomLayout.visibility = visibility
        }
    }

    override fun getPageHost(): PageHost {
        return this
    }

    override fun showOrderNum(orderNum: String) {
        // The top order-number bar stays hidden for an empty number.
        if (!TextUtils.isEmpty(orderNum)) {
            binding.orderFormDetailTopLayout.visibility = View.VISIBLE
            binding.orderFormDetailTopOrderNum.text = "订单编号：$orderNum"
        }
    }

    override fun updateBuyItem(buyItem: BuyItem) {
        setBuyItem(buyItem)
        // Reloads the list through the loader installed in initData.
        adapter.refresh()
    }

    private fun updateButtonState() {
        // Maps order state to the button: 1 sets btnState 2 with no action, 2 starts the expiry
        // countdown with a pay action, and 0, 3 and 4 show the buy action. Any other state leaves
        // the button unchanged.
        when(buyItem!!.state) {
            1 -> {
                binding.tvOrderFormDetailBottomButton.btnState = 2
                buyClickCallback = null
            }
            2 -> {
                showExpireCountdown()
            }
            0, 3, 4 -> {
                showBuyAction()
            }
            else -> {

            }
        }
    }

    private fun showBuyAction() {
        // btnState 4 with an action that opens the exchange page for the item's app name; it does
        // nothing if buyItem is null.
        binding.tvOrderFormDetailBottomButton.btnState = 4
        buyClickCallback = object : BuyAccountButton.ClickCallback {
            override fun onBuyClick() {
                buyItem?.let {
                    ActivityRouter.jumpToGameExchange(it.item.softData.base.appName)
                }
            }
        }
    }

    private fun showExpireCountdown() {
        // expireTime is scaled by 1000 before it is handed to the button; for example, 90 becomes
        // 90000.
        binding.tvOrderFormDetailBottomButton.expireTime = buyItem!!.expireTime * 1000
        binding.tvOrderFormDetailBottomButton.btnState = 1
        buyClickCallback = object : BuyAccountButton.ClickCallback {
            override fun onBuyClick() {
                // Reads buyItem at tap time, so it pays for the latest item pushed by the
                // presenter.
                ActivityRouter.jumpToPay(buyItem!!)
            }
        }
    }

    private fun setBuyItem(buyItem: BuyItem?) {
        // A null BuyItem, for example from a failed parse, keeps the previous item and button
        // state.
        if (buyItem != null) {
            this.buyItem = buyItem
            updateButtonState()
        }
    }

    companion object {
        /**
         * Intent extra holding the BuyItem's serialized protobuf bytes; its presence selects the
         * BuyItem loader in initData.
         */
        const val INTENT_KEY_BUY_ITEM = "INTENT_KEY_BUY_ITEM"

        // 订单编号
        const val INTENT_KEY_ORDER_NUM = "INTENT_KEY_ORDER_NUM"
    }
}

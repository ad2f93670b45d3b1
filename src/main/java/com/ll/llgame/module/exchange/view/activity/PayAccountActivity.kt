/*
 * Shows the items of a buy order and lets the user pay with the balance, one payment channel, or
 * both, as chosen in the shared PaymentMethodManager state. onCreate reads the order from the
 * intent and sets up a presenter and list adapter. The pay button sends the selected channel ids
 * to the presenter. The presenter answers through onPayResult, which starts the channel's payment
 * on a worker thread and then asks the presenter to check the result. EventBus events enable or
 * disable the pay button, a countdown event locks it for good, and onPayFinished opens the result
 * page, clears the shared selection and closes the screen.
 */
package com.ll.llgame.module.exchange.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityPayAccountBinding
import com.ll.llgame.module.exchange.adapter.PayAccountAdapter
import com.ll.llgame.module.pay.api.GPSDKGamePayment
import com.ll.llgame.view.activity.BasePayActivity
import f.BuyItem
import f.PayResult
import fb.ActivityRouter
import fb.DownloadCache
import g.PageHost
import fb.UserInfoManager
import he.GPPayCenter
import he.PayChannelFactory
import util.ToastUtils
import ie.PayChannelParam
import je.PayBalanceParam
import ke.PayH5Param
import log.Logger
import le.PayCodeParam
import me.PayAppParam
import ne.PayWebParam
import org.greenrobot.eventbus.ThreadMode
import qb.AccountPaymentCheckEvent
import qb.CountDownTimeEvent
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import vb.PayAccountPresenter
import vb.PayAccountView
import xb.PaymentMethodManager
import y2.GameItem
import yb.PayAccountPresenterImpl
import z2.EmptyViewBuilder
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import com.google.protobuf.InvalidProtocolBufferException as i_2

class PayAccountActivity : BasePayActivity(), PayAccountView {
    private lateinit var binding: ActivityPayAccountBinding

    /**
     * Order id from the latest non-null pay result; onPayFinished passes it to the result page, so
     * it stays null if no result has arrived.
     */
    private var orderId: String? = null

    private var adapter: PayAccountAdapter? = null

    /**
     * Parsed from the intent's protobuf bytes; stays null if the extra is missing or fails to
     * parse, while the pay button, startPay and onPayFinished all require it non-null.
     */
    private var payOrder: BuyItem? = null

    /**
     * Created only when the intent carries the buy item extra; every pay request and result check
     * goes through it.
     */
    private var presenter: PayAccountPresenter? = null

    /**
     * Set once by the countdown event and never cleared; while true, check events leave the pay
     * button alone, so payment stays disabled after the countdown.
     */
    private var countdownEnded: Boolean = false

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPayAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers only run
        // while this screen exists.
        EventBus.getDefault().register(this)

        // initToolbar also sets the list's layout manager, so it runs before initAdapter attaches
        // the adapter.
        initToolbar()
        initAdapter()
        initPayButton()
    }

    override fun getPageHost(): PageHost = this

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // The payment selection lives in a process-wide singleton; resetting it keeps a later pay
        // screen from inheriting these choices, and the adapter redraws from the cleared state.
        PaymentMethodManager.getInstance().reset()
        adapter?.refreshPaymentMethod()
    }

    private fun initPayButton() {
        binding.accountPayButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {

                // Balance is sent as id 0 and the chosen channel id is added unless it is -1; e.g.
                // balance plus channel 512 gives [0, 512], and with nothing checked an empty list
                // is still sent.
                val channelIds = ArrayList<Int>()
                val stateManager = PaymentMethodManager.getInstance()

                if (stateManager.isBalanceChecked()) {
                    channelIds.add(0)
                }

                if (stateManager.isChannelChecked() && stateManager.channelId() != -1) {
                    channelIds.add(stateManager.channelId())
                }

                // Hidden again by onPayResult, showPayError or the worker thread in startPay.
                showLoading()
                Logger.log("PayAccountActivity", channelIds.toString())
                presenter!!.payWithChannels(channelIds, payOrder!!.itemId)

                Analytics.getInstance().tracker().report(2915)
            }
        })
    }

    private fun initAdapter() {

        // Without the extra the method returns early, leaving presenter and adapter null.
        val intent: Intent = this.intent
        if (!intent.hasExtra("INTENT_KEY_BUY_ITEM")) {
            return
        }

        // A parse failure is only printed, so payOrder stays null while the presenter and adapter
        // are still created below.
        try {
            val byteArray = intent.getByteArrayExtra("INTENT_KEY_BUY_ITEM")
            payOrder = BuyItem.parseFrom(byteArray)
        } catch (e: i_2) {
            e.printStackTrace()
        }

        presenter = PayAccountPresenterImpl()
        presenter!!.attachView(this)

        adapter = PayAccountAdapter()
        val builder = EmptyViewBuilder()
        builder.setContext(this)
        adapter!!.setEmptyViewBuilder(builder)
        // With refresh and load-more off, the listener below serves only the initial load, which
        // asks the presenter for the order's items.
        adapter!!.setRefreshEnabled(false)
        adapter!!.setLoadMoreEnabled(false)
        adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, num: Int, callback: LoadDataCallback<GameItem>) {
                presenter?.loadPayOrderItems(callback, payOrder)
            }

        })

        binding.accountPayRcyView.setAdapter(adapter)
    }

    /**
     * 初始化标题
     */
    private fun initToolbar() {
        binding.titleBar.setTitle(R.string.account_pay_title)

        binding.titleBar.setLeftImg(R.drawable.icon_black_back, object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onBackPressed()
            }
        })

        binding.accountPayRcyView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
    }

    /**
     * State 1 enables the pay button and state 2 disables it; other states change nothing, and no
     * state has any effect once the countdown has ended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountPaymentCheckMethodEvent(event: AccountPaymentCheckEvent) {
        if (countdownEnded) {
            return
        }
        when (event.state) {
            1 -> {
                binding.accountPayButton.setEnabled(true)
                binding.accountPayButton.setClickable(true)
            }
            2 -> {
                binding.accountPayButton.setEnabled(false)
                binding.accountPayButton.setClickable(false)
            }
        }
    }

    /**
     * Any countdown event disables the pay button and sets the flag that makes later check events
     * ignored; the event itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountDownTimeEvent(event: CountDownTimeEvent?) {
        binding.accountPayButton.setEnabled(false)
        binding.accountPayButton.setClickable(false)
        countdownEnded = true
    }

    /**
     * A null result is ignored and leaves the loading view up. A success with a valid channel
     * result stores the channel type in GPPayCenter, reads it back and starts payment with the
     * token; anything else ends the flow through onPayFinished.
     */
    override fun onPayResult(result: PayResult?) {

        if (result == null) {
            return
        }

        // Recorded before the success check so the result page receives the order id even when
        // payment failed.
        orderId = result.orderId
        if (result.isSuccess && result.payChannelResult.isValid) {
            hideLoading()

            val payChannelResult = result.payChannelResult
            Logger.log("PayAccountActivity", payChannelResult.payToken)
            Logger.log("PayAccountActivity", "" + payChannelResult.channelType)

            GPPayCenter.getSingleton().setPayChannel(payChannelResult.channelType)
            val _payChannel = GPPayCenter.getSingleton().payChannel
            // For these three channel codes a missing package stops here with a toast, leaving the
            // screen open without calling onPayFinished.
            if ((_payChannel == 512
                            || _payChannel == 131072
                            || _payChannel == 262146)) {
                // 微信支付之前检查是否安装了微信。
                if (!DownloadCache.getInstance().isInstalled(this, "com.tencent.mm")) {
                    ToastUtils.show(R.string.recharge_error_no_install_wechat)
                    return
                }
            }
            startPay(payChannelResult.payToken)

        } else {
            hideLoading()
            onPayFinished()
        }
    }

    /**
     * paySync blocks, so it runs on a new thread; the channel code is read again from GPPayCenter
     * rather than passed in.
     */
    private fun startPay(payToken: String) {
        val runable = object: Runnable {
            override fun run() {
                val _payChannel = GPPayCenter.getSingleton().payChannel
                val paymentImpl: GPSDKGamePayment = GPSDKGamePayment()
                paymentImpl.mCurrentActivity = this@PayAccountActivity
                // Pick the channel parameters by the current pay channel code
                val channelParam: PayChannelParam? = when (_payChannel) {
                    1 -> PayBalanceParam(paymentImpl, payToken)
                    512 -> PayAppParam(paymentImpl, payToken)
                    1024 -> PayCodeParam(paymentImpl, "30", payToken, null)
                    8192 -> PayCodeParam(paymentImpl, "22", payToken, null)
                    131072 ->  PayWebParam(paymentImpl, payToken, 1)
                    262146 -> PayH5Param(paymentImpl, payToken, 1)
                    else -> null
                }

                // A channel code outside the six listed gives null, so no payment and no result
                // check happen; the loading view is hidden either way.
                hideLoading()
                channelParam?.let {
                    PayChannelFactory.create(_payChannel).paySync(channelParam)
                    // Runs only after the blocking payment returns, asking the presenter to check
                    // this order's payment state.
                    presenter!!.checkPayResult(payOrder!!.itemId)
                }
            }
        }

        val t: Thread = Thread(runable)
        t.start()
    }

    /**
     * Opens the result page with the item id and last order id, clears the shared payment
     * selection, refreshes user info and closes this screen; a failed result from onPayResult also
     * ends here.
     */
    override fun onPayFinished() {
        ActivityRouter.showPayResult(payOrder!!.itemId, orderId)
        PaymentMethodManager.getInstance().reset() // 清除现有状态
        UserInfoManager.refreshUserInfo(null)
        finish()
        Analytics.getInstance().tracker().report(2916)
    }

    /**
     * Both buttons use PayErrorDialogCallback, which reports the same code to GPPayCenter
     * whichever is pressed.
     */
    override fun showPayErrorDialog() {
        val builder = ConfirmDialogBuilder()
        builder.setTitle(getString(R.string.tips))
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.pay_err_content))
        builder.setPositiveText("重新支付")
        builder.setNegativeText("我知道了")
        builder.listener = PayErrorDialogCallback()
        DialogHelper.show(this, builder)
    }

    /**
     * Only VISIBLE and GONE are applied; INVISIBLE or any other value is ignored.
     */
    override fun setPayButtonVisibility(visibility: Int) {
        if (visibility != View.VISIBLE && visibility != View.GONE) {
            return
        }
        binding.accountPayButton.setVisibility(visibility)
    }

    /**
     * Always hides the loading view; the toast appears only for a non-empty message.
     */
    override fun showPayError(message: String?) {
        hideLoading()
        if (message != null && !TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        }
    }

}

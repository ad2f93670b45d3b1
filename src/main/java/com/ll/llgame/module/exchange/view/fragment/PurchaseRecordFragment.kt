/*
 * Shows the user's purchase records in a paged list built on BaseExchangeRecordFragment, with
 * paging handed to a presenter and row buttons sent to the cancel, pay, comment and detail
 * screens. initTopLayout creates the presenter and attaches this view. onAdapterReady then routes
 * each page request to presenter.requestList, which dereferences the presenter with !!, so it
 * throws if no presenter has been created yet. loadData installs the button and whole-row click
 * listeners. The fragment listens on EventBus from onPageLazyStart until onDestroyView and reloads
 * the list when a comment succeeds.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import fb.ActivityRouter
import org.greenrobot.eventbus.ThreadMode
import qb.AccountCommentSuccessEvent
import config.AppConstants
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import vb.PurchaseRecordPresenter
import vb.PurchaseRecordView
import xb.PurchaseRecordItemData
import y2.GameItem
import yb.PurchaseRecordPresenterImpl
import zf.ConfirmDialogBuilder
import dialog.DialogHelper
import g.PageHost

class PurchaseRecordFragment : BaseExchangeRecordFragment(), PurchaseRecordView {
    /**
     * Stays null until initTopLayout assigns it, and every later use dereferences it with !!.
     */
    private var presenter: PurchaseRecordPresenter? = null

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // This registration pairs with the unregister in onDestroyView, so the @Subscribe method
        // only gets events between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onAdapterReady() {
        adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                // Each request passes the page number, page size and the adapter's callback
                // straight to the presenter, which hands results back through that callback.
                presenter!!.requestList(page, pageSize, callback)
            }
        })
    }

    override fun loadData() {
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener<GameItem> {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>,
                view: View,
                position: Int
            ) {
                // Every row is cast to PurchaseRecordItemData, so any other GameItem in the
                // adapter throws ClassCastException.
                val data = adapter.getData().get(position) as PurchaseRecordItemData
                // Buttons are told apart by view id, and an id not listed here does nothing.
                when (view.id) {
                    R.id.purchase_record_item_btn_cancel -> {
                        this@PurchaseRecordFragment.showCancelDialog(data)
                    }
                    R.id.purchase_record_item_btn_pay -> ActivityRouter.openPay(data.buyItem)
                    R.id.purchase_record_item_btn_comment -> {
                        val buyItem = data.buyItem
                        // Orders of type 1 open the order detail instead of the comment page
                        if (buyItem.orderType == 1) {
                            ActivityRouter.openOrderDetail(buyItem.orderNumber, buyItem)
                        } else {
                            ActivityRouter.openComment(buyItem.orderNumber, buyItem.item.id)
                            // Reports event 2952 with the goods id, but only on the path that
                            // opens the comment page.
                            Analytics.getInstance().newBuilder().param(
                                    "goodsId", buyItem.item.id.toString()
                            ).report(2952)
                        }
                    }
                    R.id.purchase_record_item_btn_detail -> {
                        ActivityRouter.openOrderDetail(data.buyItem.orderNumber, data.buyItem)
                    }
                }
            }
        })

        // The listener is a single object held by the companion, so it keeps no reference to this
        // fragment.
        val clickListener =
            ItemDetailClickListener
        adapter!!.setOnItemClickListener(clickListener)
    }

    override fun getEmptyText(): String {
        return getString(R.string.buy_list_no_data)
    }

    override fun initTopLayout() {
        presenter = PurchaseRecordPresenterImpl()
        presenter?.attachView(this)
    }

    override fun bindHeaderViews(topTextView: TextView?, topButton: TextView?) {
        topTextView?.text = getString(R.string.exchange_record_purchase_top_tip)
        topButton?.text = getString(R.string.exchange_record_purchase_top_btn)
        topButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityRouter.openPage(context, "", AppConstants.PURCHASE_RECORD_TOP_PAGE)
            }
        })
        setTopLayoutVisibility(View.VISIBLE)
    }

    private fun showCancelDialog(data: PurchaseRecordItemData?) {
        // A null row shows no dialog.
        if (data == null) return

        val builder = ConfirmDialogBuilder()
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage(getString(R.string.buy_list_cancel_order_notice))
        builder.negativeText = getString(R.string.cancel)
        builder.positiveText = getString(R.string.ok)
        builder.setListener(object :
                ConfirmDialogBuilder.DialogButtonListener {
            override fun onPositiveClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
                // The presenter is read when the positive button is clicked, not when the dialog
                // is built.
                val currentPresenter = presenter!!
                val orderNo: String = data.buyItem.orderNumber
                // Cancelling only calls the presenter, and this code does not refresh the list
                // afterwards.
                currentPresenter.cancelOrder(orderNo)
            }

            override fun onNegativeClick(dialog: Dialog, context: Context) {
                dialog.dismiss()
            }
        })


        DialogHelper.show(context, builder)
    }

    override fun refreshList() {
        adapter?.refresh()
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    /**
     * Runs on the main thread because refreshList touches the adapter, and a null event is
     * ignored.
     */
    fun onAccountCommentSuccessEvent(event: AccountCommentSuccessEvent?) {
        if (event == null) return
        refreshList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The fragment serves as its own page host.
     */
    override fun getPageView(): PageHost = this

    companion object {

        /**
         * Opens order detail for every order type, unlike the comment button, and reports event
         * 2927 with no parameters.
         */
        object ItemDetailClickListener :
                BaseQuickAdapter.OnItemClickListener<GameItem> {
            override fun onItemClick(
                adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>,
                view: View,
                position: Int
            ) {
                val data = adapter.getData().get(position) as PurchaseRecordItemData
                val item = data.buyItem
                ActivityRouter.openOrderDetail(item.orderNumber, item)
                Analytics.getInstance().newBuilder()
                        .report(2927)
            }
        }
    }
}

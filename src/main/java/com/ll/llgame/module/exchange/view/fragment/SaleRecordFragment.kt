/*
 * Shows the user's sale records in a paged list and handles the actions on each record: cancelling
 * a sale, changing its price, opening the goods detail page, and browsing counter-offers in a
 * bottom sheet. The fragment is the SaleRecordView for a SaleRecordPresenterImpl created in
 * initTopLayout, and every listener reaches that presenter through presenter!!, so initTopLayout
 * has to run before any list loads or clicks. Adapter load callbacks pass page requests on to the
 * presenter. SaleRecordView callbacks such as refreshList, onError and setSaleItem2 refresh the
 * list and update the shared sale item that the counter-offer sheet reads.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.adapter.CounterOfferListAdapter
import f.SaleItem
import fb.ActivityRouter
import fb.ActivityTracker
import g.PageHost
import hi.AppContext
import hi.DecimalInputFilter
import util.DensityUtil
import hi.IntegerInputFilter
import hi.NumberUtil
import util.StringFormatter
import java.math.BigDecimal
import config.AppConstants
import analytics.Analytics
import vb.SaleRecordPresenter
import vb.SaleRecordView
import xb.SaleRecordData
import y2.GameItem
import yb.SaleRecordPresenterImpl
import z2.EmptyViewBuilder as StatusView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

/**
 * Extends the shared exchange-record screen, filling in its hooks for the header tip, empty text
 * and list loading, and implements SaleRecordView so the presenter can drive dialogs and
 * refreshes.
 */
class SaleRecordFragment : BaseExchangeRecordFragment(), SaleRecordView {

    /**
     * Set only in initTopLayout; stays null until then, so the presenter!! calls in listeners
     * depend on that hook running first.
     */
    private var presenter: SaleRecordPresenter? = null

    /**
     * Read from the fragment arguments under "COUNTER_OFFER_LIST_ID" and sent with every
     * sale-record page request; it is 0 when the argument is missing.
     */
    private var counterOfferId: Long = 0
    /**
     * Last item handed over by setSaleItem2; the counter-offer sheet's price button and the
     * invalid-sale check both read it.
     */
    private var saleItem: SaleItem? = null

    /**
     * Built once on the first showCounterOfferList call and reused afterwards, so the views below
     * keep pointing into the same sheet.
     */
    private var counterOfferDialog: BottomSheetDialog? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var btnView: TextView? = null

    /**
     * Raw screen Y positions of the last touch-down and move on the counter-offer list, used to
     * tell a downward drag apart from a scroll.
     */
    private var startY: Float = 0f
    private var endY: Float = 0f

    /**
     * Wires paging: each page the adapter asks for becomes a presenter request scoped to
     * counterOfferId.
     */
    override fun onAdapterReady() {
        counterOfferId = arguments?.getLong("COUNTER_OFFER_LIST_ID") ?: 0
        getAdapter()!!.setOnLoadDataListener { page, pageSize, callback ->
            presenter!!.requestSaleRecords(counterOfferId, page, pageSize, callback)
        }
    }

    /**
     * One child-click listener reads the view id to route the cancel, change-price and
     * counter-offer controls of a row to their handlers.
     */
    override fun loadData() {
        getAdapter()!!.setOnItemChildClickListener { adapter, view, position ->
            val t = adapter.getData()[position] as SaleRecordData
            when (view.id) {
                R.id.record_item_btn_cancel -> {
                    cancelSale(t)
                }
                R.id.record_item_btn_change_price -> {
                    showChangePriceDialog(t)
                    Analytics.getInstance().newEvent().put("goodsId", t.saleItem.id.toString()).report(2945)
                }
                R.id.record_item_counter_offer_text, R.id.record_item_counter_offer_next -> {
                    showCounterOfferList(t.saleItem.id)
                }
            }
        }
        getAdapter()!!.setOnItemClickListener(SaleRecordItemClickListener)
    }

    override fun getEmptyText(): String {
        return getString(R.string.sale_list_no_data)
    }

    override fun initTopLayout() {
        val saleRecordPresenter = SaleRecordPresenterImpl()
        presenter = saleRecordPresenter
        saleRecordPresenter.attachView(this)
    }

    /**
     * Either view may be null, and each is then skipped; the header layout is made visible whether
     * or not the views were present.
     */
    override fun bindHeaderViews(tv: TextView?, tvBtn: TextView?) {
        tv?.text = getString(R.string.exchange_record_sale_top_tip)
        tvBtn?.apply {
            text = getString(R.string.exchange_record_sale_top_btn)
            setOnClickListener {
                ActivityRouter.startWebPage(this@SaleRecordFragment.context, "", AppConstants.SALE_TOP_BTN_URL)
            }
        }
        setTopLayoutVisibility(View.VISIBLE)
    }

    /**
     * A stateless object, so the same listener instance serves every bind.
     */
    private object SaleRecordItemClickListener : BaseQuickAdapter.OnItemClickListener<GameItem> {
        override fun onItemClick(
            adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>,
            view: View,
            position: Int
        ) {
            val record = adapter.getData()[position] as SaleRecordData
            // The last flag is true only for status 1, 2 or 5. For example, status 3 passes false.
            ActivityRouter.startGoodsDetail(
                record.saleItem.item.id, 2, false,
                record.saleItem.status == 1 ||
                        record.saleItem.status == 2 ||
                        record.saleItem.status == 5
            )
            Analytics.getInstance().newEvent().report(2928)
        }
    }

    /**
     * A null record does nothing. Otherwise the user confirms first, and only the positive button
     * sends a cancel request.
     */
    private fun cancelSale(data: SaleRecordData?) {
        data ?: return

        val title = getString(R.string.sale_list_cancel_sale_notice)
        // Status 2 gets a fixed, longer warning; any other status reuses the notice title string
        // as the message.
        val msg = if (data.saleItem.status == 2) {
            "下架后24小时内无法再次出售，是否确认取消小号出售？"
        } else {
            title
        }

        val builder = ConfirmDialogBuilder().apply {
            setShowTitle(true)
            setTitle(getString(R.string.tips))
            setMessage(msg)
            negativeText = getString(R.string.cancel)
            positiveText = getString(R.string.ok)
            setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    // The request carries a copy of the sale item rebuilt with status 5; the
                    // record shown in the list is left as it is.
                    val canceledItem = data.saleItem.toBuilder().setStatus(5).build()
                    presenter!!.requestCancelSale(canceledItem)
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
        }
        DialogHelper.show(context, builder)
    }


    /**
     * Builds a title-less confirm dialog around an inflated input layout and sends the new price
     * only after it passes the same minimum check that the watcher shows live.
     */
    private fun showChangePriceDialog(data: SaleRecordData) {
        val dialogBuilder = ConfirmDialogBuilder().apply {
            setShowTitle(false)
        }
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_input_text_layout, null)
                    as LinearLayout
        val tvTitle = view.findViewById<TextView>(R.id.input_text_dialog_view_title)!!.apply {
            text = getString(R.string.sale_list_change_price_title)
        }
        val tvTip = view.findViewById<TextView>(R.id.input_text_dialog_view_tv)!!.apply {
            text = getString(R.string.sale_list_change_price_err)
            visibility = View.GONE
        }
        val editText = view.findViewById<EditText>(R.id.input_text_dialog_view_edt)!!.apply {
            hint = getString(R.string.sale_list_change_price_hint)
            // The two input filters are set up with 2 and 6 digits.
            filters = arrayOf<InputFilter>(
                DecimalInputFilter().setDigits(2),
                IntegerInputFilter().setDigits(6)
            )
        }

        // Shows or hides the error tip on each keystroke, before the user presses the button.
        editText.addTextChangedListener(PriceInputWatcher(editText, tvTip))

        dialogBuilder.apply {
            setHideMessageTextView(true)
            setCustomView(view)
            positiveText = getString(R.string.sale_list_change_ok)
            negativeText = getString(R.string.cancel)
            setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    var str = editText.text.toString()
                    // An empty field or a value below 6 shows the tip and returns early, which
                    // keeps the dialog open. For example, "5.5" is rejected and "6" passes.
                    if (str == "" || java.lang.Float.compare(
                            java.lang.Float.valueOf(
                                editText.text.toString()
                            ), 6f
                        ) < 0
                    ) {
                        tvTip.visibility = View.VISIBLE
                        return
                    } else {
                        tvTip.visibility = View.GONE
                    }
                    // The entered string is multiplied by "100" through NumberUtil, parsed as a
                    // BigDecimal, and toLong drops any fraction. A copy of the sale item with that
                    // price goes to the presenter, and the dialog closes only after that.
                    data.saleItem?.apply {
                        // The price is sent in cents
                        val changedItem = toBuilder()
                            .setItem(
                                item.toBuilder().setPrice(
                                    BigDecimal(NumberUtil.multiply(editText.text.toString(), "100")).toLong()
                                )
                            )
                            .build()
                        presenter!!.requestChangePrice(changedItem)
                        dialog.dismiss()
                    }
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
        }
        DialogHelper.show(context, dialogBuilder)
    }

    /**
     * Holds the field and its tip view so the same below-6 rule as the positive button runs on
     * every change; the before and after callbacks are left empty.
     */
    private class PriceInputWatcher(
        val editText: EditText,
        val textView: TextView
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
        }

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            var str = editText.text.toString()
            if (str == "" || java.lang.Float.compare(
                    java.lang.Float.valueOf(
                        editText.text.toString()
                    ), 6f
                ) < 0
            ) {
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }

    }

    override fun refreshList() {
        getAdapter()!!.refresh()
    }

    /**
     * Stores the item for later use; nothing is redrawn here.
     */
    override fun setSaleItem2(item: SaleItem?) {
        saleItem = item
    }

    /**
     * Code 1013 gets a single-button, non-cancelable notice, shown on the activity from
     * ActivityTracker and not on this fragment's context. Any other code just reloads the list.
     */
    override fun onError(code: Int) {
        if (code == 1013) {
            val builder = ConfirmDialogBuilder().apply {
                setShowTitle(true)
                setTitle(getString(R.string.tips))
                setMessage(getString(R.string.sale_list_cancel_sale_lock))
                setCancelable(false)
                setSingleButton(true)
                positiveText = getString(R.string.ok)
                setListener(DismissOnOkListener())
            }
            DialogHelper.show(ActivityTracker.getCurrentActivity(), builder)
        } else {
            getAdapter()!!.refresh()
        }
    }

    /**
     * The base class gets this fragment as its PageHost.
     */
    override val callback: PageHost
        get() = this

    /**
     * Used for single-button dialogs, so only the positive action dismisses.
     */
    private class DismissOnOkListener : ConfirmDialogBuilder.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
            dialog.dismiss()
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
        }
    }

    /**
     * The sheet, its background and its height are set up once. The close button, the action
     * button, the adapter and the touch handling are bound again on every call, so a new offerId
     * replaces the previous list.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun showCounterOfferList(offerId: Long) {
        // BottomSheetDialog needs the current activity from ActivityTracker, which must not be
        // null here.
        if (counterOfferDialog == null) {
            counterOfferDialog = BottomSheetDialog(ActivityTracker.getCurrentActivity()!!)
            counterOfferDialog!!.setContentView(R.layout.bottom_dialog_counter_offer_list)
            if (counterOfferDialog!!.window != null) {
                counterOfferDialog!!.window!!.findViewById<View>(R.id.design_bottom_sheet)!!
                    .setBackgroundResource(R.drawable.bg_bottom_sheet_dialog)
            }

            val list =
                counterOfferDialog!!.findViewById<RelativeLayout>(R.id.counter_offer_list_layout)
            if (list?.layoutParams != null) {
                // The list area takes 60% of the screen height, so a 2000 px screen gives 1200 px.
                list.layoutParams.height =
                    (DensityUtil.getScreenHeight() * 0.6f).toInt()
            }
        }

        // set dialog view
        if (titleView == null) {
            // The title and the description are looked up and filled only the first time, because
            // the sheet and its views are reused.
            titleView = counterOfferDialog!!.findViewById(R.id.counter_offer_list_title)
            titleView!!.text = AppContext.getContext().getString(R.string.counter_offer_list_title)
        }
        if (descView == null) {
            descView = counterOfferDialog!!.findViewById(R.id.counter_offer_list_desc)
            descView?.text =
                StringFormatter.format(AppContext.getContext().getString(R.string.counter_offer_list_desc))
        }
        counterOfferDialog!!.findViewById<ImageView>(R.id.counter_offer_list_close)?.apply {
            setOnClickListener {
                counterOfferDialog!!.dismiss()
            }
        }
        // Looked up again on each call so its click handler always reads the latest saleItem.
        btnView = counterOfferDialog!!.findViewById(R.id.counter_offer_list_btn)
        btnView?.setOnClickListener {
            // Wraps the shared saleItem in a new SaleRecordData so the change-price dialog can be
            // reused from the sheet.
            val tmp = SaleRecordData().setSaleItem(saleItem)
            showChangePriceDialog(tmp)
            Analytics.getInstance().newEvent().put("goodsId", saleItem!!.id.toString()).report(2946)
        }
        counterOfferDialog!!.findViewById<RecyclerView>(R.id.counter_offer_list_recycle)?.apply {
            val statusView = StatusView()
            statusView.attach(
                counterOfferDialog!!.findViewById<ViewGroup>(R.id.counter_offer_list_layout),
                R.id.counter_offer_list_recycle
            )
            val adapter = CounterOfferListAdapter()
            adapter.setRefreshEnabled(false)
            adapter.setEmptyViewBuilder(statusView)
            // Refresh is off for this adapter, and each page request asks for 15 items, whatever
            // pageSize the adapter passes.
            adapter.setOnLoadDataListener { page, pageSize, callback ->
                presenter!!.requestCounterOffers(offerId, page, 15, callback)
            }
            val clm = LinearLayoutManager(AppContext.getContext(), RecyclerView.VERTICAL, false)
            layoutManager = clm
            this.adapter = adapter

            // A downward drag from the top of the list closes the sheet
            setOnTouchListener { _, event ->
                val position = clm.findFirstVisibleItemPosition()
                // Touch-down blocks outside cancel while the finger is on the list. On release,
                // cancel is allowed again, and the sheet closes if the drag went more than 10 px
                // down while the first visible item was at position 0.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startY = event.rawY
                        counterOfferDialog!!.setCancelable(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        endY = event.rawY
                        if (endY - startY > 10 && position == 0) {
                            counterOfferDialog!!.setCancelable(true)
                        }
                        counterOfferDialog!!.setCancelable(false)

                    }
                    MotionEvent.ACTION_UP -> {
                        counterOfferDialog!!.setCancelable(true)
                        // For example, a touch-down at rawY 300 and a last move at 320 gives 20
                        // px, which closes the sheet when the list is at the top.
                        if (endY - startY > 10 && position == 0) {
                            counterOfferDialog!!.dismiss()
                        }
                    }

                }
                // Returning false leaves the event to the RecyclerView, so normal scrolling still
                // works.
                false
            }
        }
        // Showing only when hidden stops a repeat call from stacking the sheet; counterOfferId is
        // reset only when the sheet is first shown.
        if (!counterOfferDialog!!.isShowing) {
            counterOfferDialog!!.show()
            counterOfferId = 0
        }
    }

    /**
     * If an item is known and its status is not 2, the invalid-sale notice comes up before the
     * sheet's header views are shown.
     */
    override fun showTopViews() {
        saleItem?.apply {
            if (this.status != 2) {
                showInvalidSaleDialog()
            }
        }
        titleView?.visibility = View.VISIBLE
        descView?.visibility = View.VISIBLE
        btnView?.visibility = View.VISIBLE
    }

    /**
     * These views are null until the sheet has been opened once, and the safe calls then do
     * nothing.
     */
    override fun hideTopViews() {
        titleView?.visibility = View.GONE
        descView?.visibility = View.GONE
        btnView?.visibility = View.GONE
    }

    /**
     * Does nothing without a saleItem or when its status is 2. Otherwise it shows a confirm dialog
     * whose positive button also closes the counter-offer sheet if it is showing.
     */
    fun showInvalidSaleDialog() {
        if (saleItem == null) {
            return
        }
        if (saleItem!!.status != 2) {
            DialogHelper.showConfirmDialog(
                getString(R.string.tips),
                "该商品当前已售出或下架，还价已失效", getString(R.string.confirm), null,
                object : ConfirmDialogBuilder.DialogButtonListener {
                    override fun onPositiveClick(dialog: Dialog, context: Context) {
                        dialog.dismiss()
                        // Checks for null and isShowing first, because this notice can appear
                        // before the sheet has ever been created.
                        if (counterOfferDialog != null && counterOfferDialog!!.isShowing) {
                            counterOfferDialog!!.dismiss()
                        }
                    }

                    override fun onNegativeClick(dialog: Dialog, context: Context) {
                    }

                })
        }
    }

}

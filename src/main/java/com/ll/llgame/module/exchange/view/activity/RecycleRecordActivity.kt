/*
 * Shows a paged list of recycle records and runs a two-step redeem flow for them through a
 * presenter. The presenter is created and attached before the views are set up, the adapter's page
 * requests are forwarded to it, and it is detached in onDestroy. A row callback makes a first
 * redeem call, and its result reaches onRedeemResult, which opens a confirm or recharge dialog.
 * Confirming sets redeeming and calls redeem again, and the second result either queries the
 * outcome or ends the flow. redeemType, redeeming, appName and pkgName carry state between these
 * callbacks.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityRecycleRecordBinding
import com.ll.llgame.module.exchange.adapter.AccountRecycleRecordAdapter
import com.ll.llgame.module.exchange.view.widget.holder.HolderRecycleRecordItem
import com.ll.llgame.view.activity.BaseActivity
import org.greenrobot.eventbus.EventBus
import fb.ActivityRouter
import g.PageHost
import util.DensityUtil
import util.ToastUtils
import qb.RecycleRedeemEvent
import analytics.Analytics
import loader.OnLoadDataListener
import loader.LoadDataCallback
import v3.LoadingManager
import vb.RecycleRecordPresenter
import vb.RecycleRecordView
import y2.GameItem
import yb.RecycleRecordPresenterImpl
import z2.EmptyViewBuilder
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class RecycleRecordActivity : BaseActivity(), RecycleRecordView {

  private var presenter: RecycleRecordPresenter? = null
  lateinit var binding: ActivityRecycleRecordBinding
  private var adapter: AccountRecycleRecordAdapter? = null

  /**
   * redeemType keeps the type from the first result so the second result can be compared with it.
   * redeeming is true only from confirming the dialog until onRedeemFinished.
   */
  var redeemType: Int = 0
  var redeeming: Boolean = false
  /**
   * Set by the row callback and read only when reporting a successful redeem.
   */
  var appName: String = ""
  var pkgName: String = ""
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRecycleRecordBinding.inflate(layoutInflater)
    setContentView(binding.root)

    init()
  }

  override fun onDestroy() {
    super.onDestroy()
    presenter?.detachView()
  }

  fun init() {
    // The presenter must exist before setupViews, because the adapter's load listener forwards
    // page requests to it.
    createPresenter()
    setupViews()
  }

  fun createPresenter() {
    presenter = RecycleRecordPresenterImpl()
    presenter!!.attachView(this)
  }

  fun setupViews() {
    binding.recycleRecordTitle.setTitle(R.string.recycle_record)
    binding.recycleRecordTitle.setLeftImg(R.drawable.icon_black_back) { onBackPressed() }

    binding.recycleRecordTitle.setRightText(getString(R.string.my_voucher, "代金券"))
    binding.recycleRecordTitle.setRightTextOnClickListener(RightTextClickListener.instance)

    adapter = AccountRecycleRecordAdapter()
    adapter!!.setEmptyViewBuilder(
      EmptyViewBuilder().apply {
        setContext(this@RecycleRecordActivity)
        setEmptyText("暂无回收记录")
      }
    )

    adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
      // The adapter supplies page and pageSize, and the presenter fills the callback, which is
      // asserted non-null here.
      override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>?) {
        presenter?.loadData(page, pageSize, callback!!)
      }
    })

    binding.recycleRecordContent.adapter = adapter
    binding.recycleRecordContent.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

    binding.recycleRecordContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // The first item gets 15dp above it and every item 10dp below, except the last, which gets
        // 15dp below. A single item therefore gets 15dp on both sides.
        val position = parent.getChildLayoutPosition(view)
        if (position == 0) {
          outRect.top = DensityUtil.dp2px(this@RecycleRecordActivity, 15f)
        }
        outRect.bottom = DensityUtil.dp2px(this@RecycleRecordActivity, 10f)
        if (position == adapter!!.itemCount - 1) {
          outRect.bottom = DensityUtil.dp2px(this@RecycleRecordActivity, 15f)
        }
      }
    })
  }

  fun getPresenter(): RecycleRecordPresenter? {
    return presenter
  }

  override fun getPages(): PageHost {
    return this
  }

  fun getAdapter(): AccountRecycleRecordAdapter? {
    return adapter
  }

  override fun createRecycleCallback(): HolderRecycleRecordItem.RecycleCallback {
    return object : HolderRecycleRecordItem.RecycleCallback {
      /**
       * Starts the unconfirmed first call while redeeming is still false, so the result opens a
       * dialog instead of querying.
       */
      override fun onRecycle(id: Long, appName: String, pkgName: String) {
        presenter?.redeem(id)
        this@RecycleRecordActivity.appName = appName
        this@RecycleRecordActivity.pkgName = pkgName
      }
    }
  }

  override fun onRedeemResult(recordId: Long, type: Int, message: String) {
    // Second phase, reached after confirmation. A type equal to the stored one leads to querying
    // the result, and any other type ends the flow with a failure toast.
    if (this.redeeming) {
      if (this.redeemType == type) {
        presenter?.queryRecycleResult(recordId)
      } else {
        onRedeemFinished()
        ToastUtils.show("小号赎回失败，请稍后再试")
      }
    } else {
      // First phase: remember the type and hide loading, then pick a dialog. Types 0 and 1 open
      // the confirm dialog and 2 opens the recharge dialog; any other type only hides loading.
      this.redeemType = type
      LoadingManager.getInstance().hide()
      when (type) {
        0, 1 -> showRedeemConfirmDialog(recordId, message)
        2 -> showRechargeDialog(message)
        else -> {}
      }
    }
  }

  override fun onRedeemSuccess() {
    val builder = ConfirmDialogBuilder()
    builder.setCancelable(false)
    builder.setCanceledOnTouchOutside(true)
    builder.setMessage(getString(R.string.recycle_redeem_success_tip))
    builder.setPositiveText(getString(R.string.ok))
    builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
      override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        // Reloads the list only when a load listener is set, which setupViews does.
        if (adapter?.getOnLoadDataListener() != null) {
          adapter!!.refresh()
        }
      }

      override fun onNegativeClick(dialog: Dialog, context: Context?) {
        dialog.dismiss()
      }
    })
    // The event and the analytics report go out as soon as success arrives, before the dialog's
    // button is tapped.
    EventBus.getDefault().post(RecycleRedeemEvent())
    DialogHelper.show(this, builder)
    Analytics
      .instance()
      .newEvent()
      .putParam("appName", appName)
      .putParam("pkgName", pkgName)
      .report(2970)
  }

  override fun onRedeemError(message: String) {
    // Uses the presenter's message when it is non-empty, otherwise a fixed failure text;
    // TextUtils.isEmpty treats null and "" alike.
    if (!TextUtils.isEmpty(message)) {
      ToastUtils.show(this, message)
    } else {
      ToastUtils.show(this, "赎回失败，请稍后再试")
    }
  }

  override fun onRedeemFinished() {
    // Clearing the flag makes the next row callback start again at the first phase.
    this.redeeming = false
    LoadingManager.getInstance().hide()
  }

  fun showRechargeDialog(message: String) {
    val builder = ConfirmDialogBuilder()
    builder.setCancelable(false)
    builder.setMessage(message)
    builder.setPositiveText(getString(R.string.recycle_redeem_go_to_recharge))
    builder.setNegativeText(getString(R.string.cancel))
    builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
      override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        ActivityRouter.openRechargePage(this@RecycleRecordActivity, null)
      }

      override fun onNegativeClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
      }
    })
    DialogHelper.show(this, builder)
  }

  fun showRedeemConfirmDialog(recordId: Long, message: String) {
    val builder = ConfirmDialogBuilder()
    builder.setCancelable(false)
    builder.setMessage(message)
    builder.setPositiveText(getString(R.string.recycle_redeem_confirm))
    builder.setNegativeText(getString(R.string.cancel))
    builder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
      override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        // Must be set before the second redeem call so that its result takes the second-phase
        // branch of onRedeemResult.
        redeeming = true
        presenter?.redeem(recordId)
      }

      override fun onNegativeClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
      }
    })
    DialogHelper.show(this, builder)
  }

  /**
   * One shared instance serves as the title's right-text listener and opens the voucher page with
   * fixed arguments.
   */
  private class RightTextClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View?) {
      ActivityRouter.openVoucherPage(0, 0, 3, null)
    }

    companion object {
      val instance = RightTextClickListener()
    }
  }
}

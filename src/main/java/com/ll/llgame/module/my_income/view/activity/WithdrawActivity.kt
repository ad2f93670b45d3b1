/*
 * Runs the withdraw page. It sets up its views, attaches a WithdrawPresenterImpl and asks it to
 * load info, and the presenter answers through the WithdrawView callbacks to fill the page, prompt
 * for binding or confirm success. The amount items and the input field stay in sync through
 * lastMoney. The withdraw button checks the typed amount and hands it to the presenter multiplied
 * by 100 as a Long.
 */
package com.ll.llgame.module.my_income.view.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityWithdrawBinding
import com.ll.llgame.module.my_income.view.widget.WithdrawItem
import com.ll.llgame.view.activity.BaseActivity
import span.ClickableLinkSpan
import org.greenrobot.eventbus.EventBus
import router.ActivityRouter
import g.PageHost
import util.DensityUtil
import hi.DecimalInputFilter
import hi.IntegerInputFilter
import util.StringUtils
import util.ToastUtils
import event.RefreshIncomeEvent
import rf.MoneyFormat as PriceUtils
import config.AppConstants
import analytics.Analytics
import contract.WithdrawPresenter
import contract.WithdrawView
import model.WithdrawInfo
import model.WithdrawOption
import impl.WithdrawPresenterImpl
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

/**
 * 提现页面
 */
class WithdrawActivity : BaseActivity(), WithdrawView {

  private lateinit var withdrawBinding: ActivityWithdrawBinding

  private lateinit var presenter: WithdrawPresenter
  /**
   * Formatted amount of the last chosen option. The input watcher treats any other text as a
   * manual edit and clears the item selection.
   */
  private lateinit var lastMoney: String
  private lateinit var statusView: StatusView
  /**
   * The six amount items in layout order; item i shows withdrawInfo.list[i]. The list is filled by
   * initItems, which runs from initInputView.
   */
  private lateinit var itemList: ArrayList<WithdrawItem>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    withdrawBinding = ActivityWithdrawBinding.inflate(layoutInflater)
    setContentView(withdrawBinding.root)
    // initViews creates statusView before the presenter starts loading. itemList is only filled
    // afterwards, by initInputView, and showWithdrawInfo reads it.
    initViews()
    initPresenter()
    initInputView()

    Analytics.getInstance().tracker().send(3306)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Releases the view attached in initPresenter.
    presenter.detachView()
  }

  override fun getPageHost(): PageHost {
    return this
  }

  override fun showWithdrawInfo(withdrawInfo: WithdrawInfo?) {
    // A null result switches the status view to state 3 and leaves the rest of the page untouched.
    if (withdrawInfo == null) {
      statusView.setState(3)
      return
    }

    statusView.hide()
    withdrawBinding.withdrawBalance.text =
        PriceUtils.moneyFormat(withdrawInfo.balance, 2)
    // Non-empty tips replace the amount input with the tips layout; otherwise the input is shown
    // and the tips are hidden.
    if (!TextUtils.isEmpty(withdrawInfo.tips)) {
      // 显示升级提示
      withdrawBinding.withdrawUpgradeTips.text = withdrawInfo.tips
      withdrawBinding.withdrawUpgradeTipsLayout.visibility = View.VISIBLE
      withdrawBinding.withdrawInputMoney.visibility = View.GONE

    } else {
      withdrawBinding.withdrawUpgradeTipsLayout.visibility = View.GONE
      withdrawBinding.withdrawInputMoney.visibility = View.VISIBLE
    }

    // Items are filled by position, so list needs at least as many entries as itemList has (six),
    // or this throws IndexOutOfBoundsException.
    for (i in itemList.indices) {
      itemList[i].setData(withdrawInfo.list[i])
    }
    // lastMoney is set before updateSelectedItem, using the same moneyFormat call that it uses to
    // fill the input. The watcher then sees matching text and keeps the first option selected.
    lastMoney = PriceUtils.moneyFormat(withdrawInfo.list[0].money.toDouble(), 2)
    updateSelectedItem(withdrawInfo.list[0])
  }

  override fun showWithdrawSuccess(wechatNickname: String) {
    val dialogBuilder = ConfirmDialogBuilder()
    dialogBuilder.setCancelable(true)
    dialogBuilder.setTitle("提现申请已提交")

    // The amount in the message is read again from the trimmed input text.
    val s = getString(R.string.withdraw_success_tips,
        withdrawBinding.withdrawInputMoney.editText.text.toString().trim(), wechatNickname)
    val htmlString = StringUtils.parseToHtml(s)
    dialogBuilder.setMessage(htmlString)

    dialogBuilder.setPositiveText(getString(R.string.i_got_it))
    dialogBuilder.setCanceledOnTouchOutside(true)
    // Only the positive button acts. It posts RefreshIncomeEvent and then finishes this page. No
    // negative text is set.
    dialogBuilder.setListener(object : ConfirmDialogBuilder.DialogButtonListener {
      override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        EventBus.getDefault().post(RefreshIncomeEvent())
        finish()
      }

      override fun onNegativeClick(dialog: Dialog, context: Context) {
      }
    })
    DialogHelper.show(this, dialogBuilder)
  }

  override fun showBindPhoneDialog() {
    val dialogBuilder = ConfirmDialogBuilder()
    dialogBuilder.setCancelable(true)
    dialogBuilder.setTitle(getString(R.string.tips))
    dialogBuilder.setMessage("请绑定手机号提现")
    dialogBuilder.setPositiveText("立即绑定")
    dialogBuilder.setNegativeText(getString(R.string.cancel))
    dialogBuilder.setListener(BindPhoneDialogListener())
    DialogHelper.show(this, dialogBuilder)

    // This event marks the prompt being shown; the button events come from
    // BindPhoneDialogListener.
    Analytics.getInstance().tracker().send(3311)
  }

  override fun showBindWechatDialog() {
    val dialogBuilder = ConfirmDialogBuilder()
    dialogBuilder.setCancelable(true)
    dialogBuilder.setTitle(getString(R.string.tips))
    dialogBuilder.setMessage("请绑定微信号提现")
    dialogBuilder.setPositiveText("立即绑定")
    dialogBuilder.setNegativeText(getString(R.string.cancel))
    dialogBuilder.setListener(BindWechatDialogListener())
    DialogHelper.show(this, dialogBuilder)

    // This event marks the prompt being shown; the button events come from
    // BindWechatDialogListener.
    Analytics.getInstance().tracker().send(3314)
  }

  private fun initPresenter() {
    presenter = WithdrawPresenterImpl()
    presenter.attachView(this)
    presenter.loadInfo()
  }

  private fun initStatusView() {
    statusView = StatusView()
    statusView.attach(withdrawBinding.rootLayout, withdrawBinding.withdrawContent)
    statusView.setState(1)
    // Every state change reported by the status view requests the info from the presenter again.
    statusView.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
      override fun onStateChanged(state: Int) {
        presenter.loadInfo()
      }
    })
  }

  private fun initTitleBar() {
    withdrawBinding.titleBar.setTitle("提现")
    withdrawBinding.titleBar.setRightTextWithListener("规则说明", object : View.OnClickListener {
      override fun onClick(v: View?) {
        ActivityRouter.openWebPage(this@WithdrawActivity, "", AppConstants.WITHDRAW_RULES_URL)

        Analytics.getInstance().tracker().send(3307)
      }
    })
    withdrawBinding.titleBar.setLeftImgOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        finish()
      }
    })
  }

  private fun initViews() {
    initTitleBar()
    initStatusView()
  }

  private fun initItems() {
    // 计算控件的宽度
    val itemWidth = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(this, 50f)) / 3
    val v = arrayListOf(withdrawBinding.withdrawItem1, withdrawBinding.withdrawItem2,
        withdrawBinding.withdrawItem3, withdrawBinding.withdrawItem4,
        withdrawBinding.withdrawItem5, withdrawBinding.withdrawItem6)
    itemList = v

    for (item in itemList) {
      setItemWidth(item, itemWidth)
    }
  }

  private fun setItemWidth(item: WithdrawItem, width: Int) {
    item.layoutParams.width = width
    item.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View) {
        val view = v as WithdrawItem
        // As in showWithdrawInfo, lastMoney must be updated before updateSelectedItem refills the
        // input, so the watcher does not clear the selection just made.
        lastMoney = PriceUtils.moneyFormat(view.itemData!!.money.toDouble(), 2)

        updateSelectedItem(view.itemData)
        Analytics.getInstance().tracker().addParam("amount", "${lastMoney}元").send(3308)
      }
    })
  }

  private fun initInputView() {
    val text = getString(R.string.withdraw_tips)
    val builder = SpannableString(text)
    val clickableLinkSpan = ClickableLinkSpan(this.resources.getColor(R.color.common_blue),
        false, TipsClickListener)
    // Makes four characters clickable, ending two before the end of the string. For a 20-character
    // text that is indexes 14 to 17.
    builder.setSpan(clickableLinkSpan, text.length - 6, text.length - 2,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    withdrawBinding.withdrawTips.text = builder

    // A ClickableSpan only receives taps with LinkMovementMethod; the transparent highlight hides
    // the tap background.
    withdrawBinding.withdrawTips.movementMethod = LinkMovementMethod.getInstance()
    withdrawBinding.withdrawTips.highlightColor = Color.TRANSPARENT

    initItems()

    withdrawBinding.withdrawUpgradeTipsLayout.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        ActivityRouter.openWebPage(this@WithdrawActivity, "", AppConstants.WITHDRAW_UPGRADE_URL)

        Analytics.getInstance().tracker().send(3317)
      }
    })

    withdrawBinding.withdrawNowBtn.setOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        val money = withdrawBinding.withdrawInputMoney.editText.text.toString().trim()

        submitWithdraw(money)
      }
    })

    withdrawBinding.withdrawInputMoney.editText.apply {
      // Numeric input with a decimal point allowed. Both filters apply to every edit.
      inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
      filters = arrayOf(DecimalInputFilter().setDigits(2),
          IntegerInputFilter().setDigits(5))
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          // Any text that differs from lastMoney counts as a typed amount and deselects all items.
          if (s.toString() != lastMoney) {
            updateSelectedItem(null)
          }
        }

        override fun afterTextChanged(s: Editable?) {
        }

      })
    }
  }

  private fun submitWithdraw(money: String) {
    // Sent before validation, so every tap is counted, including rejected ones.
    Analytics.getInstance().tracker().send(3309)
    if (TextUtils.isEmpty(money)) {
      ToastUtils.show("请输入提现金额")
      return
    }
    // 不能为0
    if (money.toFloat() == 0.0f) {
      ToastUtils.show("请输入提现金额")
      return
    }

    // The decimal point moves two places right and any remaining fraction is dropped. For example,
    // "12.5" gives 1250 and "12.345" gives 1234.
    val withdrawMoney = money.toBigDecimal().movePointRight(2).toLong()
    presenter.withdraw(withdrawMoney)
  }

  private fun updateSelectedItem(data: WithdrawOption?) {
    for (item in itemList) {
      // A null option passes −1 to every item.
      item.updateSelected(data?.id ?: -1)
    }
    if (data != null) {
      // 更新输入框
      withdrawBinding.withdrawInputMoney.setText(PriceUtils.moneyFormat(data.money.toDouble(), 2))
      // Puts the cursor after the filled amount so further typing appends to it.
      withdrawBinding.withdrawInputMoney.editText.setSelection(
          withdrawBinding.withdrawInputMoney.editText.text.length)
    }
  }
}

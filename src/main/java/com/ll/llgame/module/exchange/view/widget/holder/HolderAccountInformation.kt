/*
 * Binds one account-detail list item: game icon and name, service name, spent amount, account age,
 * optional secondary password and account name, and the asking price. The asking price is stored
 * in hundredths and divided by 100 for display. When the item allows it, a counter-offer button
 * leads the user through login, then phone binding, then an amount dialog. The entered amount is
 * converted to hundredths and checked by isCounterPriceValid against a floor and the item's
 * current price. If it passes, it is posted with the item's game id as a CounterOfferEvent on the
 * default EventBus, and both steps read mData, so they depend on setData having run first.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import org.greenrobot.eventbus.EventBus as c
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderAccountDetailInformationBinding
import proto.SoftData
import fb.UserInfoManager
import login.LoginManager
import hi.NumberUtil as ArithUtils
import util.Clock
import util.DateUtils
import hi.DecimalInputFilter
import util.DensityUtil
import hi.IntegerInputFilter
import util.StringFormatter
import util.ToastUtils
import qb.CounterOfferEvent
import rf.MoneyFormat
import xb.AccountDetailItem
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

internal class HolderAccountInformation(itemView: View) : BaseViewHolder<AccountDetailItem>(itemView) {

    private val binding = HolderAccountDetailInformationBinding.bind(itemView)

    override fun setData(data: AccountDetailItem) {
        super.setData(data)
        binding.apply {
            val avatar = binding.accountDetailInformationImg
            bindGameInfo(data.softData)
            binding.accountDetailInformationServiceName.text = data.serviceName
            // consumeAmount is formatted to two decimals as it stands, unlike price further down,
            // which is divided by 100 first.
            binding.accountDetailInformationConsumeAmount.text = mContext.getString(R.string.account_price_unit,
                    MoneyFormat.format(data.consumeAmount, 2))
            //还价按钮
            if (!data.canCounterOffer) {
                binding.accountDetailCounterOffer.visibility = View.GONE
            } else {
                binding.accountDetailCounterOffer.visibility = View.VISIBLE
                // Login and phone state are read when the button is tapped, not when the row is
                // bound, so a user who logs in later moves on to the next step without a rebind.
                binding.accountDetailCounterOffer.setOnClickListener {
                    val userInfo = UserInfoManager.getUserInfo()
                    if (!userInfo.isLogined) {
                        LoginManager.getInstance().login(mContext, null)
                    } else {
                        if (TextUtils.isEmpty(UserInfoManager.getUserInfo().phoneNum)) {
                            showBindPhoneDialog()
                        } else {
                            showCounterOfferDialog()
                        }
                    }
                }
            }

            val sellAccountInfo = data.sellAccountInfo
            sellAccountInfo?.let {
                // createTime is scaled by 1000 before the day count against Clock.now(); an
                // account created a few hours ago gives 0 days and is shown as 1, so a same-day
                // account reads as one day rather than zero.
                val createTime = it.createTime * 1000
                val interval = DateUtils.daysBetween(createTime, Clock.now())
                binding.accountDetailInformationCreateTime.text = StringFormatter.format(getString(R.string.account_day_unit), if (interval == 0) 1 else interval)
            }

            // The password row is shown only when the flag is set and the password string is
            // non-empty; the other cases hide it with GONE.
            if (data.hasSecondaryPassword) {
                if (data.secondaryPassword != "") {
                    binding.accountDetailInformationSecondaryPasswordView.visibility = View.VISIBLE
                    binding.accountDetailInformationSecondaryPassword.text = data.secondaryPassword
                } else {
                    binding.accountDetailInformationSecondaryPasswordView.visibility = View.GONE
                }
            } else {
                binding.accountDetailInformationSecondaryPasswordView.visibility = View.GONE
            }

            val accountInfo = data.sellAccountInfo
            if (!TextUtils.isEmpty(accountInfo?.accountName)) {
                binding.accountDetailInformationAccountName.visibility = View.VISIBLE
                binding.accountDetailInformationAccountName.text = StringFormatter.format("小号：${accountInfo?.accountName}")
            } else {
                // INVISIBLE rather than GONE keeps the name's space in the layout when there is no
                // account name.
                binding.accountDetailInformationAccountName.visibility = View.INVISIBLE
            }
            binding.accountDetailInformationPrice.setRMBSymbolSize(DensityUtil.sp2px(mContext.resources, 12f).toInt())
            // price is held in hundredths: a stored 12345 is shown as 123.45 after the currency
            // symbol.
            binding.accountDetailInformationPrice.text = mContext.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(data.price / 100.0, 2))
            binding.accountDetailInformationPrice.setTextColor(getColor(R.color.exchange_color))

            avatar.visibility = if (data.showImage) View.VISIBLE else View.GONE


            // Taps on the game header and the game view are registered as child clicks of the
            // holder rather than handled in this class.
            addOnClickListener(accountDetailInformationTopDesc.id)
            addOnClickListener(accountDetailGameView.id)
        }

    }

    private fun bindGameInfo(softData: SoftData?) {
        if (softData == null) {
            return
        }
        binding.accountDetailInformationTopDesc.setImage(softData.base.thumbnail.url, DefaultImageOptions.get())
        binding.accountDetailInformationGameName.text = softData.base.appName
    }

    /**
     * 检查还价金额是否合法
     * 还价金额不得低于6元，且小于当前售价，否则提示
     */
    private fun isCounterPriceValid(price: Long): Boolean {
        // Amounts here are in hundredths, so 600 is the 6-yuan floor from the comment above; with
        // a current price of 5000, an entry of 4999 passes and 5000 is rejected.
        if (price < 600) {
            ToastUtils.show("还价金额不得低于6元")
            return false
        }

        if (price >= mData!!.price) {
            ToastUtils.show("还价金额必须小于当前售价")
            return false
        }

        return true
    }

    /**
     * 显示绑定手机弹框
     */
    private fun showBindPhoneDialog() {
        ConfirmDialogBuilder().apply {
            cancelable = true
            setTitle(getString(R.string.tips))
            setMessage("还价前请先绑定手机号")
            positiveText = getString(R.string.bind_phone)
            negativeText = getString(R.string.cancel)
            setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                    LoginManager.getInstance().bindPhone(mContext, null)
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
            DialogHelper.show(mContext, this)
        }
    }

    private fun showCounterOfferDialog() {

        // The input layout is inflated without a parent and handed to the dialog as its custom
        // view.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.counter_offer_edittext, null)

        val editText = view.findViewById<EditText>(R.id.counter_offer_edit)!!

        // Both filters run on every edit of the field, limiting the integer and decimal parts of
        // the typed amount before it is ever parsed.
        val inputFilter: Array<InputFilter> = arrayOf(IntegerInputFilter().setDigits(6), DecimalInputFilter().setDigits(2))

        editText.filters = inputFilter

        ConfirmDialogBuilder().apply {
            cancelable = true
            setTitle("还价")
            setMessage("卖家降价后将会通过消息中心通知您")
            setCustomView(view)
            canceledOnTouchOutside = true
            positiveText = "还价"
            negativeText = mContext.getString(R.string.cancel)
            setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    try {
                        // Whitespace and control characters are trimmed from both ends; an empty
                        // entry only shows a toast and leaves the dialog open.
                        if (TextUtils.isEmpty(editText.text.toString().trim { it <= ' ' })) {
                            ToastUtils.show("请输入要还价的金额")
                            return
                        }
                        // The text is multiplied by "100" through ArithUtils and then truncated to
                        // Long, so typing 12.5 gives 1250. A NumberFormatException from this
                        // conversion is caught below and shown as a toast.
                        val price: Long = ArithUtils.mul(editText.text.toString().trim { it <= ' ' }, "100").toDouble().toLong()
                        // The dialog is dismissed only for a valid amount, so after an error toast
                        // the user can correct the entry in place.
                        if (isCounterPriceValid(price)) {
                            dialog.dismiss()
                            // The event carries the item's game id and the price in hundredths;
                            // this holder does nothing more once it is posted.
                            val bus = c.getDefault()
                            val event = CounterOfferEvent()
                            event.setGameId(mData!!.gameId)
                            event.setPrice(price)
                            bus.post(event)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        ToastUtils.show("价格填写有误")
                    }
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()
                }
            })
            DialogHelper.show(mContext, this)
        }
    }

    companion object
}

package com.ll.llgame.module.exchange.view.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.BuyAccountButtonBinding
import event.AccountCountDownEvent
import util.DateUtils
import util.StringFormatter
import util.Clock as UserManager

/**
 * A buy button that shows one of three looks (buy, got, expired) chosen through btnState. In the
 * buy look it runs a countdown to expireTime that updates once per second. Taps on the buy area
 * are forwarded to clickCallback. Setting btnState to buy, or to any unknown value, starts the
 * countdown from the current expireTime, so expireTime must be set first. When the countdown ends,
 * or the time has already passed, an AccountCountDownEvent is posted. Owners stop the timer with
 * cancelCountDown and drop the callback with clearClickCallback.
 */
class BuyAccountButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
  View.OnClickListener {

  /**
   * Called only for taps on buy_account_view while the buy or expired look is set.
   */
  interface ClickCallback {
    fun onBuyClick()
  }

  private var binding: BuyAccountButtonBinding? = null

  /**
   * Each instance holds its own timer. Starting a countdown cancels and replaces the previous one,
   * and cancelCountDown stops it.
   */
  private var countDownTimer: CountDownTimer? = null

  var clickCallback: ClickCallback? = null
  /**
   * Uses the same millisecond clock as UserManager.getCurrentTime(); 0 means no countdown.
   */
  var expireTime: Long = 0

  // 1: buy, 2: got, 4: expired; any other value falls back to buy
  var btnState: Int = 1
    set(value) {
      field = value
      when (value) {
        1 -> {
          setBuyState()
        }
        2 -> {
          setGotState()
        }
        4 -> {
          setExpiredState()
        }
        else -> setBuyState()
      }
    }

  init {
    initView()
  }

  fun cancelCountDown() {
    countDownTimer?.cancel()
  }

  fun initView() {
    binding = BuyAccountButtonBinding.inflate(
      LayoutInflater.from(context)
    )
    // The binding is inflated without a parent, so its root is attached here by hand.
    addView(binding!!.root)
  }

  fun clearClickCallback() {
    if (clickCallback != null) {
      clickCallback = null
    }
  }

  /**
   * A timer that is still running keeps ticking, but its onFinish returns early because the
   * countdown text is no longer shown.
   */
  fun setExpiredState() {
    binding?.buyAccountCountDownText?.visibility = View.GONE
    binding?.buyButton?.text = context.getString(R.string.order_detail_btn_expired)
    binding?.buyAccountView?.isEnabled = true
    binding?.buyAccountView?.isClickable = true
    binding?.buyAccountView?.setOnClickListener(this)
  }

  /**
   * The click listener is not removed, but the disabled, non-clickable view receives no taps.
   */
  fun setGotState() {
    binding?.buyButton?.text = context.getString(R.string.order_detail_btn_got)
    binding?.buyAccountCountDownText?.visibility = View.GONE
    binding?.buyAccountView?.isEnabled = false
    binding?.buyAccountView?.isClickable = false
  }

  fun setBuyState() {
    binding?.buyButton?.text = context.getString(R.string.order_detail_btn_buy)
    binding?.buyAccountView?.isEnabled = true
    binding?.buyAccountView?.isClickable = true
    binding?.buyAccountView?.setOnClickListener(this)
    startCountDown()
  }

  fun startCountDown() {
    // Cancels any earlier timer, so repeated calls never run two timers.
    countDownTimer?.cancel()
    // Returns before the countdown text is made visible, so its visibility stays as it was.
    if (expireTime == 0L) {
      return
    }
    binding?.buyAccountCountDownText?.visibility = View.VISIBLE
    // For example, expireTime 90000 ms ahead of the clock gives a 90-second timer that ticks every
    // 1000 ms.
    val leftTime = expireTime - UserManager.getCurrentTime()
    if (leftTime > 0) {
      countDownTimer =
        object :
          CountDownTimer(leftTime, 1000) {
          override fun onFinish() {
            binding?.buyAccountCountDownText?.apply {
              // isShown is false when the text or any of its ancestors is hidden or detached. In
              // that case, neither the failure text nor the event is produced.
              if (!this.isShown) {
                return
              }
              text =
                StringFormatter.format(
                  context.getString(R.string.order_detail_time_format),
                  context.getString(R.string.account_pay_failed)
                )
              EventBus.getDefault().post(AccountCountDownEvent())
            }
          }

          override fun onTick(millisUntilFinished: Long) {
            binding?.buyAccountCountDownText?.text =
              StringFormatter.format(
                context.getString(R.string.order_detail_time_format),
                DateUtils.formatCountDown(millisUntilFinished)
              )
          }
        }
      countDownTimer?.start()
    } else {
      // The time has already passed, so the event is posted right away and the text keeps its old
      // content.
      EventBus.getDefault().post(AccountCountDownEvent())
    }
  }

  override fun onClick(v: View) {
    // Only buy_account_view registers this class as its listener.
    if (v.id == R.id.buy_account_view) {
      clickCallback?.onBuyClick()
    }
  }
}

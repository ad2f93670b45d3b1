/*
 * Drives the payment-method card of an order. It splits the order amount between account balance
 * and an external channel, shows a countdown to the payment deadline, and lets the user pick one
 * channel from each of two groups. Each checkbox change writes to the shared PaymentManager state
 * and calls notifyChanged. setData wires this in order: countdown, visible channels, listeners,
 * then the amounts and the initial balance checkbox state.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.PriceTextView;

import fb.UserInfoManager;

import util.Clock;
import util.DensityUtil;
import util.DateUtils;
import hi.NumberUtil;
import util.StringFormatter;

import java.util.List;

import qb.CountDownTimeEvent;

import rf.MoneyFormat;

import xb.PayMethodData;
import xb.PaymentManager;

public class HolderPaymentMethod extends BaseViewHolder<PayMethodData> {

  public CheckBox balanceCheckBox;
  public TextView balanceText;
  public TextView tipsText;
  public PriceTextView balancePriceView;
  public TextView timeText;
  public PriceTextView amountPriceView;
  public CheckBox wechatCheckBox;
  public CheckBox alipayCheckBox;
  public LinearLayout wechatLayout;
  public LinearLayout alipayLayout;
  public LinearLayout balanceLayout;
  public View dividerView;

  /**
   * Copied from the data in setData; the checkbox handlers use these values later to recompute the
   * split.
   */
  public double balance;
  public double amount;
  /**
   * Zero means no channel picked yet. These are never reset in setData, so a re-bound holder keeps
   * the first code it matched.
   */
  public int alipayChannel = 0;
  public int wechatChannel = 0;

  /**
   * Static, so the timer and its remaining time are shared by every instance. Starting a countdown
   * in any holder cancels the one running in another.
   */
  public static CountDownTimer countDownTimer;
  public static long remainingMillis;

  public HolderPaymentMethod(View itemView) {
    super(itemView);

    balanceCheckBox = itemView.findViewById(R.id.account_pay_method_cb_66);
    balanceText = itemView.findViewById(R.id.account_pay_method_tv_balance);
    tipsText = itemView.findViewById(R.id.account_pay_method_tips);
    balancePriceView = itemView.findViewById(R.id.account_pay_method_ptv_balance);
    timeText = itemView.findViewById(R.id.account_pay_method_tv_time);
    amountPriceView = itemView.findViewById(R.id.account_pay_method_ptv_amount);
    alipayCheckBox = itemView.findViewById(R.id.account_pay_method_cb_alipay);
    wechatCheckBox = itemView.findViewById(R.id.account_pay_method_cb_wechat);
    alipayLayout = itemView.findViewById(R.id.account_pay_method_alipay_view);
    wechatLayout = itemView.findViewById(R.id.account_pay_method_wechat_view);
    balanceLayout = itemView.findViewById(R.id.account_pay_method_66_view);
    dividerView = itemView.findViewById(R.id.account_pay_method_divider);
  }

  @Override
  public void setData(PayMethodData data) {
    super.setData(data);

    // Deadline and create time are given in seconds and scaled to milliseconds.
    startCountDown(data.getDeadline() * 1000L, data.getCreateTime() * 1000L);

    showPayMethods(data.getPayMethods());

    // Listeners are bound before the balance checkbox is set below. A change of checked state
    // therefore runs onBalanceChecked and pushes the balance flag into PaymentManager.
    bindClickListeners();

    balancePriceView.setRMBSymbolSize((int) DensityUtil.spToPx(mContext.getResources(), 12));
    amountPriceView.setRMBSymbolSize((int) DensityUtil.spToPx(mContext.getResources(), 12));

    balance = data.getBalance();
    amount = data.getAmount();


    balanceText.setText(mContext.getString(R.string.account_pay_balance,
        MoneyFormat.format(balance, 2)));
    if (balance > 0) {
      balanceCheckBox.setChecked(true);
      String payAmount;
      // When the balance covers the amount, the balance pays the whole amount and nothing is left
      // to pay externally. Equality falls to the else branch, where the subtraction gives zero.
      if (balance > amount) {
        payAmount = "0.00";

        balancePriceView.setText(mContext.getString(R.string.price_with_rmb_symbol,
            MoneyFormat.format(amount, 2)));
        amountPriceView.setText(
            mContext.getString(R.string.price_with_rmb_symbol, payAmount));
      } else {
        // Both values are formatted to two decimals before subtracting, so the result is exact in
        // cents. For example, amount 30.00 and balance 12.50 leave 17.50 to pay.
        payAmount = NumberUtil.subtract(MoneyFormat.format(amount, 2), MoneyFormat.format(balance, 2));

        balancePriceView.setText(mContext.getString(R.string.price_with_rmb_symbol,
            MoneyFormat.format(balance, 2)));
        amountPriceView.setText(
            mContext.getString(R.string.price_with_rmb_symbol, payAmount));
      }

    } else {
      balanceCheckBox.setChecked(false);
      balancePriceView.setText(StringFormatter.formatNumber(getString(R.string.float_price_with_rmb_symbol), 0.0d));
      amountPriceView.setText(
          mContext.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(amount, 2)));
    }

    // The reward amount is divided by 100 with NumberUtil's string arithmetic, then parsed and
    // formatted: 250 becomes 2.50.
    if (UserInfoManager.getUserInfo().getRewardAmount() > 0) {
      tipsText.setText(mContext.getString(R.string.account_pay_balance_tips, MoneyFormat
          .format(Double.parseDouble(NumberUtil.divide(String.valueOf(UserInfoManager.getUserInfo().getRewardAmount()), "100")), 2)));
      tipsText.setVisibility(View.VISIBLE);
    } else {
      tipsText.setVisibility(View.GONE);
    }
    PaymentManager.instance.getState().notifyChanged();
  }

  /***
   * 倒计时
   * @param deadline 截止支付时间
   * @param createTime 订单创建时间
   */
  public final void startCountDown(long deadline, long createTime) {
    // Any earlier timer is stopped first, so only one countdown writes to the time text at a time.
    cancelCountDown();
    remainingMillis = deadline - Clock.getCurrentTime();
    // Gives the length of the whole payment window in whole minutes, not the time remaining.
    String limit = formatMinutes(deadline - createTime);
    if (remainingMillis > 0) {
      countDownTimer =
          new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
              // The time view is looked up again on each tick. If it is gone, the timer cancels
              // itself instead of writing to nothing.
              if (getTimeView(HolderPaymentMethod.this) != null) {
                getTimeView(HolderPaymentMethod.this).setText(
                    StringFormatter.formatText(getAppContext(HolderPaymentMethod.this).getString(R.string.account_time_format, limit,
                        DateUtils.formatCountdown(millisUntilFinished))));
              } else {
                cancel();
              }
            }

            @Override
            public void onFinish() {
              // The expiry text and event are only produced while the time view is still on
              // screen.
              if (getTimeView(HolderPaymentMethod.this) != null && getTimeView(
                  HolderPaymentMethod.this).isShown()) {
                getTimeView(HolderPaymentMethod.this)
                    .setText(getString(R.string.account_pay_failed));
                getTimeView(HolderPaymentMethod.this).setTextColor(getColor(R.color.common_red));
                EventBus.getDefault().post(new CountDownTimeEvent());
              }
            }
          };
      countDownTimer.start();
    } else {
      timeText.setText(getString(R.string.account_pay_failed));
      timeText.setTextColor(getColor(R.color.common_red));
      EventBus.getDefault().post(new CountDownTimeEvent());
    }
  }

  public final String formatMinutes(long ms) {
    // Integer division truncates: 1,799,999 ms gives "29" and 1,800,000 ms gives "30".
    return String.valueOf((int) (ms / (1000 * 60)));
  }

  public final void bindClickListeners() {
    // A tap on a row only flips its checkbox; the checkbox listener does the actual work.
    balanceLayout.setOnClickListener(v -> {
      toggleBalance(v);
    });
    balanceCheckBox
        .setOnCheckedChangeListener((buttonView, isChecked) -> onBalanceChecked(buttonView,
            isChecked));

    alipayLayout.setOnClickListener(v -> {
      toggleAlipay(v);
    });
    alipayCheckBox
        .setOnCheckedChangeListener(((buttonView, isChecked) -> onAlipayChecked(buttonView,
            isChecked)));

    wechatLayout.setOnClickListener(v -> {
      toggleWechat(v);
    });
    wechatCheckBox
        .setOnCheckedChangeListener((buttonView, isChecked) -> onWechatChecked(buttonView,
            isChecked));
  }

  public final void showPayMethods(List<Integer> payMethods) {
    // An empty list hides both external channels. A non-empty list only makes rows visible, so a
    // matched row is never hidden here.
    if (payMethods.size() <= 0) {
      wechatLayout.setVisibility(View.GONE);
      alipayLayout.setVisibility(View.GONE);
    }

    for (int payMethod : payMethods) {
      switch (payMethod) {
        case 1:
        case 8192:
          // Only the first matching code in each group is kept. Later codes of the same group are
          // ignored, so list order decides the channel.
          if (alipayChannel == 0) {
            alipayChannel = payMethod;
            alipayLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
          }
          break;
        case 512:
        case 1024:
        case 131072:
        case 262146:
          if (wechatChannel == 0) {
            wechatChannel = payMethod;
            wechatLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
          }
          break;
        default:
          break;
      }
    }
  }

  private void toggleBalance(View view) {
    if (balanceCheckBox.isChecked()) {
      balanceCheckBox.setChecked(false);
    } else {
      balanceCheckBox.setChecked(true);
    }
  }

  private void onBalanceChecked(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // The balance part is the smaller of balance and amount, and the external part is the rest,
      // floored at zero. With amount 30 and balance 40, this shows 30.00 from balance and 0.00 to
      // pay.
      balancePriceView.setText(mContext.getString(R.string.price_with_rmb_symbol, MoneyFormat
          .format(((balance - amount > 0) ? amount : balance), 2)));
      amountPriceView.setText(
          mContext.getString(R.string.price_with_rmb_symbol,
              MoneyFormat
                  .format(((amount - balance > 0) ? (amount - balance) : 0), 2)));
      PaymentManager.instance.getState().setBalanceEnabled(true);
    } else {
      // With the balance off, the balance line shows zero and the full amount is due externally.
      balancePriceView.setText(StringFormatter.formatNumber(getString(R.string.float_price_with_rmb_symbol), 0.0d));
      amountPriceView.setText(
          mContext.getString(R.string.price_with_rmb_symbol, MoneyFormat.format(amount, 2)));
      PaymentManager.instance.getState().setBalanceEnabled(false);
    }
    PaymentManager.instance.getState().notifyChanged();
  }

  private void toggleAlipay(View view) {
    if (alipayCheckBox.isChecked()) {
      alipayCheckBox.setChecked(false);
    } else {
      alipayCheckBox.setChecked(true);
    }
  }

  private void onAlipayChecked(
      CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      // Unchecking the other box runs its own listener with false. That listener sees this box
      // already checked and does not clear the channel, which keeps the two channels mutually
      // exclusive.
      wechatCheckBox.setChecked(false);

      PaymentManager.instance.getState().setPayEnabled(true);
      PaymentManager.instance.getState().setChannel(alipayChannel);

    } else {
      // The channel is cleared only when neither box is checked; it is not cleared while the user
      // switches from one to the other.
      if (!wechatCheckBox.isChecked()) {
        clearPayMethod();
      }
    }

    PaymentManager.instance.getState().notifyChanged();
  }

  private void toggleWechat(View view) {
    if (wechatCheckBox.isChecked()) {
      wechatCheckBox.setChecked(false);
    } else {
      wechatCheckBox.setChecked(true);
    }
  }

  private void onWechatChecked(CompoundButton buttonView,
      boolean isChecked) {
    if (isChecked) {
      // Mirrors the Alipay handler: the other box is unchecked first, then this box's channel is
      // stored.
      alipayCheckBox.setChecked(false);

      PaymentManager.instance.getState().setPayEnabled(true);
      PaymentManager.instance.getState().setChannel(wechatChannel);

    } else {
      if (!alipayCheckBox.isChecked()) {
        clearPayMethod();
      }
    }

    PaymentManager.instance.getState().notifyChanged();
  }

  public final void clearPayMethod() {
    // A channel of -1 together with pay disabled is the "no external channel" state.
    PaymentManager.instance.getState().setPayEnabled(false);
    PaymentManager.instance.getState().setChannel(-1);
  }

  public void cancelCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  /**
   * Static accessors let the timer's callbacks read the holder's fields through the captured
   * holder.
   */
  public static TextView getTimeView(HolderPaymentMethod holder) {
    return  holder.timeText;
  }

  public static Context getAppContext(HolderPaymentMethod holder) {
    return  holder.mContext;
  }
}

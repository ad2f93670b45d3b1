/*
 * Binds one recharge-offer row: it shows a game's icon, name, discount text and description, and
 * keeps the pay button label in step with the amount typed. Each holder owns a RechargePresenter
 * built with itself as the view. setData hands each item to that presenter through bind, and the
 * upload and recharge clicks delegate to it, while clearInput lets the view contract empty the
 * amount field. The click handlers and the text watcher read mData when the event fires, so they
 * act on whichever item was bound last. The discount factor decides the layout: at 1 or more an
 * upload action is shown, and below 1 a large discount badge is shown instead.
 */
package com.ll.llgame.module.recharge_welfare.adapter.holder.recharge;

import ag.CommonDialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.NoPasteEditText;

import fb.UserInfoManager;

import util.DensityUtil;

import java.text.DecimalFormat;

import qe.RechargeActions;
import qe.RechargeItemView;
import qe.RechargePresenter;

import re.RechargeItemInfo;

import fb.ActivityTracker;

import analytics.Analytics;

public class RechargeHolder extends BaseViewHolder<RechargeItemInfo> implements RechargeItemView {

  public CommonImageView gameIcon;
  public TextView gameNameText;
  public NoPasteEditText discountMoneyInput;
  public TextView discountNumberText;
  public TextView rechargeButton;
  public TextView rechargeDescText;
  public TextView largeDiscountText;
  public TextView uploadText;
  public FrameLayout largeDiscountLayout;
  public ImageView questionIcon;
  public RechargeActions presenter;

  public RechargeHolder(View view) {
    super(view);
    gameIcon = (CommonImageView) view.findViewById(R.id.image_game);
    gameNameText = (TextView) view.findViewById(R.id.text_game_name);
    discountMoneyInput = (NoPasteEditText) view.findViewById(R.id.input_discount_money);
    discountNumberText = (TextView) view.findViewById(R.id.text_discount_number);
    rechargeButton = (TextView) view.findViewById(R.id.button_recharge);
    rechargeDescText = (TextView) view.findViewById(R.id.text_recharge_desc);
    largeDiscountText = (TextView) view.findViewById(R.id.text_large_discount_number);
    uploadText = (TextView) view.findViewById(R.id.tv_upload);
    largeDiscountLayout = (FrameLayout) view.findViewById(R.id.layout_large_discount);
    questionIcon = (ImageView) view.findViewById(R.id.iv_question_discount);
    // The presenter is created once per holder and then receives each new item through bind in
    // setData.
    presenter = new RechargePresenter(this);
    bindListeners();
  }

  public final void bindListeners() {
    discountMoneyInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String input = s.toString();
        // An empty field or a zero amount falls back to the plain label; otherwise the text is
        // parsed as an int, so the field is expected to hold only digits within int range.
        if (!TextUtils.isEmpty(input) && Integer.parseInt(input) > 0) {
          // The typed amount times the discount factor gives the price; for example, 100 with a
          // discount of 0.8 gives 80.0, which is formatted as 80.00 and shown as "支付80.00元".
          String price = formatPrice(Integer.parseInt(input) * mData.getRechargeInfo().getDiscount(),2);
          rechargeButton.setText(String.format("支付%s元", price));
        } else {
          rechargeButton.setText("充 值");
        }
      }
    });
    uploadText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        presenter.upload();
        Analytics.getInstance()
            .newEvent()
            .put("appName", mData.getSoftData().getBase().getAppName())
            .put("pkgName", mData.getSoftData().getBase().getPkgName())
            .report(1762);
      }
    });
    rechargeButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Passes the raw field text as it stands; any checks on the amount are left to the
        // presenter.
        presenter.recharge(discountMoneyInput.getText().toString());
        Analytics.getInstance()
            .newEvent()
            .put("appName", mData.getSoftData().getBase().getAppName())
            .put("pkgName", mData.getSoftData().getBase().getPkgName())
            .report(1758);
      }
    });
    questionIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String message = mData.getRechargeInfo().getExplanation();
        // The dialog is built on the activity that ActivityTracker reports as current, not on the
        // holder's own context.
        new CommonDialog.Builder(ActivityTracker.getCurrentActivity())
            .setTitle("充值购买说明")
            .setPositiveText("我知道了")
            .setMessage(message)
            .create()
            .show();
        Analytics.getInstance()
            .newEvent()
            .put("appName", mData.getSoftData().getBase().getAppName())
            .put("pkgName", mData.getSoftData().getBase().getPkgName())
            .report(1759);
      }
    });
  }

  /**
   * Builds the pattern "0." followed by limit zeros, so limit 2 gives "0.00" and limit 1 gives
   * "0.0". Each result has that many decimals and at least one integer digit, rounded with
   * DecimalFormat's default half-even mode; for example, 7.25 at limit 1 becomes 7.2.
   */
  public final String formatPrice(float price, int limit) {
    StringBuilder builder = new StringBuilder("0.");
    for (int i = 0; i < limit; i++) {
      builder.append("0");
    }
    DecimalFormat decimalFormat = new DecimalFormat(builder.toString());
    return decimalFormat.format(price);
  }

  @Override
  public BaseQuickAdapter getAdapter() {
    return mAdapter;
  }

  @Override
  public void setData(RechargeItemInfo info) {
    super.setData(info);
    presenter.bind(info);
    gameIcon.setImage(info.getSoftData().getBase().getThumbnail().getUrl());
    gameNameText.setText(info.getSoftData().getBase().getAppName());
    // The current user's uin is appended, on its own line, only to the no-discount fallback text.
    String clientUin = "\n(当前账号ID:" + UserInfoManager.getUserInfo().getUin() + ")";
    discountNumberText.setText(TextUtils.isEmpty(info.getRechargeInfo().getDiscountText()) ? "暂无折扣优惠" + clientUin
        : info.getRechargeInfo().getDiscountText());
    rechargeDescText.setText(
        TextUtils.isEmpty(info.getRechargeInfo().getDescription()) ? "仅限当前游戏使用，在游戏内消费时抵扣订单金额"
            : info.getRechargeInfo().getDescription());
    // The discount factor scaled by ten gives the badge number; for example, 0.85 becomes 8.5 and
    // shows as "8.5折".
    float largeDiscount = mData.getRechargeInfo().getDiscount() * 10;
    String discountDesc = formatPrice(largeDiscount, 1);
    largeDiscountText.setText(String.format("%s折", discountDesc));
    // A factor of 1 or more means no reduction, so the upload action replaces the badge. Both
    // branches set visibility and the name's right margin (78dp or 60dp) because recycled holders
    // keep their previous state.
    if (mData.getRechargeInfo().getDiscount() >= 1) {
      uploadText.setVisibility(View.VISIBLE);
      largeDiscountLayout.setVisibility(View.GONE);
      ((RelativeLayout.LayoutParams) gameNameText.getLayoutParams()).rightMargin = DensityUtil
          .dp2px(mContext, 78);
    } else {
      uploadText.setVisibility(View.GONE);
      largeDiscountLayout.setVisibility(View.VISIBLE);
      ((RelativeLayout.LayoutParams) gameNameText.getLayoutParams()).rightMargin = DensityUtil
          .dp2px(mContext, 60);
    }

  }

  @Override
  public void clearInput() {
    discountMoneyInput.setText("");
  }
}

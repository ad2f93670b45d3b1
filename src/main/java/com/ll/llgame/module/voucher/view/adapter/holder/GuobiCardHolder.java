/*
 * Binds one 果币卡 row from a VoucherData. setData first restores the default enabled look with
 * resetStyle, then greys the card through applyStatus according to VoucherData.mapStatus. Finally
 * it fills in name, expiry date, face value, remaining balance and the supported-game line. The
 * reset-then-apply order matters because holders are reused across rows and applyStatus only ever
 * disables or greys views. Tapping the card routes through ActivityRouter.handleVoucherClick with
 * mode 2 and sends analytics event 2236 with the voucher name and id.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import game.SupportGame;

import router.ActivityRouter;

import util.DensityUtil;
import util.MineGameItemData;

import java.util.List;

import rf.TimeFormatter;

import analytics.Analytics;

/**
 * 果币卡
 */

public class GuobiCardHolder extends BaseViewHolder<VoucherData> {

  public RelativeLayout layoutTop;
  public ImageView logoImage;
  public TextView nameText;
  public TextView expiryTimeText;
  public TextView moneyText;
  public TextView keyRemainMoneyText;
  public TextView valueRemainMoneyText;
  public TextView fixedGameText;
  public ImageView statusImage;
  public LinearLayout layoutRemainMoney;

  public GuobiCardHolder(View view) {
    super(view);
    layoutTop = view.findViewById(R.id.layout_top);
    logoImage = view.findViewById(R.id.iv_logo);
    nameText = view.findViewById(R.id.tv_name);
    expiryTimeText = view.findViewById(R.id.tv_expiry_time);
    moneyText = view.findViewById(R.id.tv_money);
    keyRemainMoneyText = view.findViewById(R.id.tv_key_remain_money);
    valueRemainMoneyText = view.findViewById(R.id.tv_value_remain_money);
    fixedGameText = view.findViewById(R.id.tv_fixed_game);
    statusImage = view.findViewById(R.id.iv_guobi_card_status);
    layoutRemainMoney = view.findViewById(R.id.layout_remain_money);

    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Uses mData, the item from the latest bind, so a recycled view reports the row it
        // currently shows.
        ActivityRouter.handleVoucherClick(mContext, mData, 2);

        Analytics.getInstance().newEvent()
            .put("voucherName",
                mData.getDetail().getName())
            .put("voucherID",
                String.valueOf(mData.getDetail().getVoucherId()))
            .send(2236);
      }
    });
  }

  /**
   * Statuses 6, 8 and 9 grey the card only when the balance is used up, i.e. money minus usedMoney
   * is at or below zero (e.g. 500 − 500 = 0). In that case it adds the used-up stamp and shifts
   * the balance block 66dp left. Status 7 always greys it and shows the expired stamp. Any other
   * status greys text and logo without a stamp.
   */
  public final void applyStatus(VoucherData data) {
    int status = VoucherData.mapStatus(data);

    switch (status) {
      case 6:
      case 8:
      case 9:
        float remainMoney = mData.getDetail().getMoney() - mData.getDetail().getUsedMoney();
        if (remainMoney <= 0) {
          ((RelativeLayout.LayoutParams) layoutRemainMoney.getLayoutParams()).leftMargin
              = DensityUtil.dpToPx(mContext, 66);

          layoutTop.setEnabled(false);
          keyRemainMoneyText
              .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
          valueRemainMoneyText
              .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
          statusImage.setVisibility(View.VISIBLE);
          statusImage.setImageResource(R.drawable.icon_voucher_has_used_up);
          logoImage.setImageResource(R.drawable.icon_guobi_card_logo_gray);
        }
        break;

      case 7:
        layoutTop.setEnabled(false);
        ((RelativeLayout.LayoutParams) layoutRemainMoney.getLayoutParams()).leftMargin
            = DensityUtil.dpToPx(mContext, 66);
        keyRemainMoneyText
            .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
        valueRemainMoneyText
            .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
        statusImage.setVisibility(View.VISIBLE);
        statusImage.setImageResource(R.drawable.icon_voucher_has_expiry);
        logoImage.setImageResource(R.drawable.icon_guobi_card_logo_gray);
        break;
      default:
        layoutTop.setEnabled(false);
        keyRemainMoneyText
            .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
        valueRemainMoneyText
            .setTextColor(mContext.getResources().getColor(R.color.font_gray_999));
        logoImage.setImageResource(R.drawable.icon_guobi_card_logo_gray);
    }
  }

  /**
   * Undoes every change applyStatus can make: enabled state, colored logo, default text colors,
   * hidden stamp and zero left margin. This keeps a recycled holder from carrying a previous
   * card's grey look.
   */
  public final void resetStyle() {

    layoutTop.setEnabled(true);
    logoImage.setImageResource(R.drawable.icon_guobi_card_logo);
    keyRemainMoneyText.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
    valueRemainMoneyText.setTextColor(mContext.getResources().getColor(R.color.common_black));
    statusImage.setVisibility(View.GONE);
    ((RelativeLayout.LayoutParams) layoutRemainMoney.getLayoutParams()).leftMargin = 0;
  }

  @Override
  public void setData(VoucherData data) {
    super.setData(data);

    resetStyle();
    applyStatus(data);

    String name = data.getDetail().getName();
    // Expiry is held in seconds and multiplied by 1000 for the millisecond formatter.
    String effectTime = String.format("有效期至%s",
        TimeFormatter.formatDate(data.getDetail().getExpiryTime() * 1000L));
    // This is the face value, not the balance: money divided by 100 and truncated, so 1050 shows
    // 面值：10元.
    String remainMoneyDesc = String.format("面值：%s元",
        (int) (data.getDetail().getMoney() / 100));

    // The large figure is the balance, money minus usedMoney, formatted by
    // MineGameItemData.formatMoney.
    SpannableString spannableString =
        new SpannableString(MineGameItemData.formatMoney(
            mData.getDetail().getMoney() - mData.getDetail().getUsedMoney()));

    // The length guard keeps the span start at zero or above; a five-character string, for
    // example, gets the span over indexes 3 and 4.
    if (spannableString.length() > 2) {
      // 末尾两个字符使用 15sp 字号
      spannableString.setSpan(
          new AbsoluteSizeSpan((int) DensityUtil.spToPx(mContext.getResources(), 15)),
          spannableString.length() - 2,
          spannableString.length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    StringBuilder sb = new StringBuilder();
    List<SupportGame> supportGameList = data.getDetail()
        .getSupportGameList();
    // An empty list yields only 暂无适用游戏. Otherwise 适用于 is followed by every game name plus a space,
    // so games A and B give "适用于A B ".
    if (supportGameList.size() <= 0) {
      sb.append("暂无适用游戏");
    } else {
      sb.append("适用于");
    }
    for (int i = 0; i < supportGameList.size(); i++) {
      sb.append(supportGameList.get(i).getGameName());
      sb.append(" ");
    }
    String supportGameDesc = sb.toString();

    nameText.setText(name);
    expiryTimeText.setText(effectTime);
    moneyText.setText(remainMoneyDesc);
    fixedGameText.setText(supportGameDesc);
    valueRemainMoneyText.setText(spannableString);
  }
}

/*
 * Binds one voucher row from a VoucherData through view binding. setData resets the card to the
 * red exchange style, then applies the status-specific colors and stamps from applyColorScheme. It
 * then fills in price, threshold text, time line, supported games, a days-left badge and a rise
 * icon. isUsable and getExpiryHint are helpers setData uses to pick the time text and the badge. A
 * tap on the root layout goes to onUseClick, which routes and logs analytics differently for type
 * 2 and for other types.
 */
package com.ll.llgame.module.voucher.view.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.HolderVoucherBinding;
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData;

import game.SupportGame;

import router.ActivityRouter;

import util.Clock;
import util.DensityUtil;

import java.util.List;

import font.AppConfig;

import log.Logger;

import rf.TimeFormatter;

import analytics.Analytics;

/**
 * 代金券 holder
 */
public class VoucherHolder extends BaseViewHolder<VoucherData> implements View.OnClickListener {

  public HolderVoucherBinding binding;

  public VoucherHolder(View view) {
    super(view);
    binding = HolderVoucherBinding.bind(view);

    binding.root.setOnClickListener(this);

    binding.root.setShowDivider(true);
    // The price view takes the typeface from the AppConfig instance once, when the holder is
    // created, not on each bind.
    binding.holderVoucherPrice.setTypeface(AppConfig.Companion.getInstance().getTypeface());
  }

  /**
   * Sets text colors per mapped status. Statuses 4, 7 and 8 also switch the card to a grey
   * gradient, and 7 and 8 show the expired or used stamp. All other statuses keep the gradient,
   * hidden stamp and badge state set by applyExchangeStyle, which is why that must run first.
   */
  public final void applyColorScheme(int status) {
    switch (status) {
      case 0:
      case 1:
      case 2:
      case 5:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.color_272b37));
        break;
      case 3:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.common_979ca5));
        break;
      case 4:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.common_979ca5));
        binding.root
            .setGradientColors(Color.parseColor("#b8b8b8"), Color
                .parseColor("#cfcfcf"));
        break;
      case 6:
      case 9:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(mContext.getResources().getColor(R.color.color_272b37));
        break;
      case 7:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.common_979ca5));
        binding.ivHolderVoucherStatus.setImageResource(R.drawable.icon_voucher_has_expiry);
        binding.ivHolderVoucherStatus.setVisibility(View.VISIBLE);
        binding.root
            .setGradientColors(Color.parseColor("#b8b8b8"), Color
                .parseColor("#cfcfcf"));
        break;
      case 8:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.common_979ca5));
        binding.ivHolderVoucherStatus.setImageResource(R.drawable.icon_voucher_has_used);
        binding.ivHolderVoucherStatus.setVisibility(View.VISIBLE);
        binding.root
            .setGradientColors(Color.parseColor("#b8b8b8"), Color
                .parseColor("#cfcfcf"));
        break;
      default:
        binding.holderVoucherPrice.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherAmountTips.setTextColor(getColor(android.R.color.white));
        binding.tvHolderVoucherTitle.setTextColor(getColor(R.color.common_979ca5));
    }

  }

  /**
   * 是否可用
   */
  public final boolean isUsable() {
    // A voucher counts as usable only when it is type 1, has a non-empty usable-time text and its
    // mapped status is not 2. When this holds, setData shows that usable-time text.
    if (mData.getType() != 1) {
      return false;
    }

    if (TextUtils.isEmpty(mData.getDetail().getUsableTimeDesc())) {
      return false;
    }

    if (VoucherData.mapStatus(mData) == 2) {
      return false;
    }

    return true;
  }

  @Override
  public void onClick(View view) {
    // Only the root layout's id starts the use flow; any other id does nothing.
    switch (view.getId()) {
      case R.id.root_voucher_layout:
        onUseClick();
        break;
      default:
        break;
    }
  }

  /**
   * Type 2 opens the voucher with mode 2 and logs event 2211 tagged with page 我的代金券. Every other
   * type uses mode 1 and logs event 1827 with page 游戏详情页. Both events carry name, desc, voucher
   * name and voucher id.
   */
  public final void onUseClick() {
    if (mData.getType() == 2) {
      ActivityRouter.handleVoucherClick(mContext, mData, 2);

      Analytics.getInstance().newEvent()
          .put("appName", mData.getName())
          .put("pkgName", mData.getDesc())
          .put("voucherName", mData.getDetail().getName())
          .put("voucherID",
              String.valueOf(mData.getDetail().getVoucherId()))
          .put("page", "我的代金券")
          .send(2211);
    } else {
      ActivityRouter.handleVoucherClick(mContext, mData, 1);

      Analytics.getInstance().newEvent()
          .put("appName", mData.getName())
          .put("pkgName", mData.getDesc())
          .put("voucherName", mData.getDetail().getName())
          .put("voucherID",
              String.valueOf(mData.getDetail().getVoucherId()))
          .put("page", "游戏详情页")
          .send(1827);
    }
  }

  /**
   * 获取过期时间描述字段
   *
   * @return 过期时间描述字段
   */
  public final String getExpiryHint(VoucherData data) {
    // Works in whole seconds because expiryTime is in seconds; the difference is then turned into
    // fractional hours.
    long currentTimeInSecond = Clock.currentTimeMillis() / 1000L;

    long expirCurrentTimeInSecond = data.getDetail().getExpiryTime()
        - currentTimeInSecond;

    double expirTime = (double) expirCurrentTimeInSecond / 60 / 60;

    Logger.e("VoucherHolder", "expirTime : " + expirTime);

    // For example, 100000 seconds left is about 27.8 hours, which falls in the 24–48 band and
    // returns (仅剩1天). Ninety-six hours or more, or zero or less, return an empty string, which
    // setData treats as no badge.
    if (expirTime >= 96) {
      // 超出四天
      return "";
    }

    StringBuilder sb = new StringBuilder();
    sb.append("(");

    if (expirTime <= 0) {
      // 已过期
      return "";
    } else if (expirTime > 0 && expirTime < 24) {
      // 不到一天过期
      sb.append("即将过期");
    } else if (expirTime >= 24 && expirTime < 48) {
      // 一天- 两天
      sb.append("仅剩1天");
    } else if (expirTime >= 48 && expirTime < 72) {
      // 两天- 三天
      sb.append("仅剩2天");
    } else if (expirTime >= 72 && expirTime < 96) {
      sb.append("仅剩3天");
    }

    sb.append(")");

    return sb.toString();
  }

  /**
   * Baseline look applied on every bind: exchange-colored price and threshold, dark title, hidden
   * badge and stamp, and a red gradient. Because it hides the stamp and resets the gradient, a
   * recycled holder starts clean before the status scheme is applied.
   */
  public final void applyExchangeStyle() {
    binding.holderVoucherPrice.setTextColor(getColor(R.color.exchange_color));
    binding.tvHolderVoucherAmountTips.setTextColor(getColor(R.color.exchange_color));
    binding.tvHolderVoucherTitle.setTextColor(mContext.getResources().getColor(R.color.color_272b37));
    binding.tvHolderVoucherRemainDay.setVisibility(View.GONE);
    binding.ivHolderVoucherStatus.setVisibility(View.GONE);

    binding.root.setGradientColors(Color.parseColor("#ff4e5b"),
        Color.parseColor("#fb7a5f"));
  }

  @Override
  public void setData(VoucherData data) {
    super.setData(data);

    applyExchangeStyle();
    // Order matters: the exchange style acts as the reset, and the status scheme then overrides
    // parts of it.
    applyColorScheme(VoucherData.mapStatus(data));

    String title = data.getDetail().getName();
    String money;
    String userdAmount;
    String validDate;

    String createTime = TimeFormatter.formatDate(data.getDetail().getStartTime() * 1000L);
    String expiryTime = TimeFormatter.formatDate(data.getDetail().getExpiryTime() * 1000L);
    // Status 1 hides the amount behind "?" and shows a VIP threshold string. Otherwise the amount
    // is money/100 truncated (2500 gives "25"). A threshold of 0 or less reads 无门槛; anything else
    // reads 满N元使用 with N = minOrderAmount/100, so 10000 gives 满100元使用.
    if (VoucherData.mapStatus(data) == 1) {
      money = "?";
      userdAmount = getString(R.string.voucher_vip_min_order_amount_text);
    } else {
      money = "" + (int) (data.getDetail().getMoney() / 100);
      if (data.getDetail().getMinOrderAmount() <= 0) {
        userdAmount = "无门槛";
      } else {
        userdAmount = "满" + (int) (data.getDetail()
            .getMinOrderAmount() / 100) + "元使用";
      }
    }
    // Fallback period text built from start and expiry dates, both taken from second timestamps.
    validDate = createTime + "至" + expiryTime + " 有效";
    String remainTime = getExpiryHint(data);

    StringBuilder sb = new StringBuilder();
    List<SupportGame> supportGameList = data.getDetail()
        .getSupportGameList();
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

    Logger.e("VoucherHolder", "title : " + title);
    Logger.e("VoucherHolder", "money : " + money);
    Logger.e("VoucherHolder", "minOrderAmount : " + userdAmount);
    Logger.e("VoucherHolder", "effectTime : " + validDate);
    Logger.e("VoucherHolder", "supportGameDesc : " + supportGameDesc);
    Logger.e("VoucherHolder", "remainTime : " + remainTime);

    binding.tvHolderVoucherTitle.setText(title);
    // Four or more characters, such as "1000", drop the size to 30 so the price fits; "?" or "25"
    // stay at 40.
    if (money.length() >= 4) {
      binding.holderVoucherPrice.setTextSize(30);
    } else {
      binding.holderVoucherPrice.setTextSize(40);
    }

    binding.holderVoucherPrice.setRMBSymbolSize((int) DensityUtil.spToPx(mContext.getResources(), 20));
    binding.holderVoucherPrice.setText("¥" + money);
    binding.tvHolderVoucherAmountTips.setText(userdAmount);
    // Time line priority: usable-time text when isUsable holds. Otherwise the start–expiry range
    // is used when status is 2 or no valid-time text exists, and the valid-time text in all
    // remaining cases.
    if (isUsable()) {
      // 可用代金券显示可用时间
      binding.tvHolderVoucherTime.setText(data.getDetail()
          .getUsableTimeDesc());
    } else if (VoucherData.mapStatus(data) == 2 ||
            TextUtils.isEmpty(data.getDetail().getValidTimeDesc())) {
      binding.tvHolderVoucherTime.setText(validDate);
    } else {
      binding.tvHolderVoucherTime.setText(data.getDetail().getValidTimeDesc());
    }

    binding.tvHolderVoucherDescription.setText(supportGameDesc);

    // The days-left badge appears only for type 2 with mapped status 6 and a non-empty hint from
    // getExpiryHint.
    if (data.getType() == 2 &&
        VoucherData.mapStatus(data) == 6) {
      if (TextUtils.isEmpty(remainTime)) {
        binding.tvHolderVoucherRemainDay.setVisibility(View.GONE);
      } else {
        binding.tvHolderVoucherRemainDay.setVisibility(View.VISIBLE);
        binding.tvHolderVoucherRemainDay.setText(remainTime);
      }
    } else {
      binding.tvHolderVoucherRemainDay.setVisibility(View.GONE);
    }

    if (data.getDetail().getRiseState() == 1) {
      binding.ivHolderVoucherRise.setVisibility(View.VISIBLE);
    } else if (data.getDetail().getRiseState() == 0) {
      binding.ivHolderVoucherRise.setVisibility(View.GONE);
    }
  }


}

/*
 * Binds one reminder row: game icon, name, optional discount badge, open time, server label, and a
 * status control whose text and style follow the reminder status. The title is hidden at each bind
 * and shown again only from a pre-draw listener. That listener caps the title's width to the title
 * area minus any discount badge. The titleListener field keeps the listener so a rebind can remove
 * the one still pending. Layout margins and discount display also depend on AppConfig.channel.
 */
package com.ll.llgame.module.open.view.holder;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.HolderMyNotificationBinding;

import de.NotificationItem;

import f.AppChannel;
import f.NotificationInfo;

import util.DensityUtil;

import log.Logger;

import rf.TimeFormatter;

import config.AppConfig;

public class OpenGameNotificationHolder extends BaseViewHolder<NotificationItem> {

  public final String tag = "OpenGameNotificationHolder";

  public HolderMyNotificationBinding binding;

  /**
   * Holds at most one pending listener per holder; setData removes the previous one before adding
   * a new one.
   */
  private ViewTreeObserver.OnPreDrawListener titleListener;

  public OpenGameNotificationHolder(View itemView) {
    super(itemView);
    binding = HolderMyNotificationBinding.bind(itemView);

    addOnClickListener(R.id.tv_my_notification_status);
    // For the PI_XXAppStore channel the title area gets 10dp margins on both sides.
    if (AppConfig.channel == AppChannel.PI_XXAppStore) {
      ((RelativeLayout.LayoutParams)binding.titleLayout.getLayoutParams()).leftMargin = DensityUtil.dp2px(mContext, 10);
      ((RelativeLayout.LayoutParams)binding.titleLayout.getLayoutParams()).rightMargin = DensityUtil.dp2px(mContext, 10);
    }
  }

  /**
   * Example: a 600 px title area with an 80 px discount badge and a 12 px start margin gives a 508
   * px cap. With no discount the cap is the full 600 px. Returning true lets the frame draw.
   */
  private boolean limitTitleWidth(NotificationItem item) {
      if (binding.title.getVisibility() == View.VISIBLE) return true; // limited once a bind: setMaxWidth lays out again
      int areaWidth = binding.titleLayout.getWidth();
      int maxWidth = areaWidth;
      if (item.getInfo().getGame().hasDiscount()) {
        maxWidth -= binding.discount.getWidth();
        maxWidth -= ((LinearLayout.LayoutParams)binding.discount.getLayoutParams()).getMarginStart();
      }
      binding.title.setMaxWidth(maxWidth);
      binding.title.setVisibility(View.VISIBLE);
      return true;
  }

  @Override
  public void setData(NotificationItem item) {
    super.setData(item);
    // Hiding the title first keeps it from drawing with the width cap left from the previous item.
    binding.title.setVisibility(View.GONE);
    if (titleListener != null) {
      binding.title.getViewTreeObserver().removeOnPreDrawListener(titleListener);
    }
    titleListener = new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself so it fires only once per bind.
        binding.title.getViewTreeObserver().removeOnPreDrawListener(this);
        return limitTitleWidth(item);
      }
    };
    binding.title.getViewTreeObserver().addOnPreDrawListener(titleListener);

    NotificationInfo info = item.getInfo();
    String iconUrl = info.getGame().getBase().getThumbnail().getUrl();
    String title = info.getGame().getBase().getAppName();
    float discount = info.getGame().getDiscountInfo().getDiscount();
    // The open time is multiplied by 1000 before formatting.
    String time = TimeFormatter.format(info.getOpenTime() * 1000L);
    String serverName = info.getServerName();
    String status = getStatusText(item.getStatus());

    // Each bound value is logged at error level on every bind.
    Logger.e(tag,"iconUrl : " + iconUrl);
    Logger.e(tag,"title : " + title);
    Logger.e(tag,"discount : " + discount);
    Logger.e(tag,"time : " + time);
    Logger.e(tag,"serverName : " + serverName);
    Logger.e(tag,"status : " + status);
    // 游戏图标
    binding.icon.setImage(iconUrl, DefaultImageOptions.get());
    // 游戏名
    binding.title.setText(title);
    //折扣

    if(AppConfig.channel == AppChannel.PI_LiuLiu_APP) {
      if (info.getGame().hasDiscount()) {
        binding.discount.setVisibility(View.VISIBLE);
        binding.discount.showDiscount(discount, 1);
      } else {
        binding.discount.setVisibility(View.GONE);
      }
    } else if(AppConfig.channel == AppChannel.PI_XXAppStore) {
        binding.discount.setVisibility(View.GONE);
    }
    // 开服时间
    binding.time.setText(time);
    // 开服区服
    if (info.getType() == 1) {
      if (TextUtils.isEmpty(serverName)) {
        binding.server.setVisibility(View.GONE);
      } else {
        binding.server.setVisibility(View.VISIBLE);
        binding.server.setText(serverName);
      }
    } else {
      if (TextUtils.isEmpty(info.getServerDesc())) {
        binding.server.setVisibility(View.GONE);
      } else {
        binding.server.setVisibility(View.VISIBLE);
        binding.server.setText(info.getServerDesc());
      }
    }
    // 提醒状态
    binding.status.setText(status);
    binding.status.setBackgroundResource(R.drawable.bg_btn_notification);
    int statusType = item.getStatus();
    // Status 1 is the only clickable state, matching the activity, which acts only on status 1.
    // Other statuses get a muted color and 14sp text.
    if (statusType == 1) {
      binding.status.setTextColor(
          itemView.getContext().getResources().getColor(R.color.common_979ca5));
      binding.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
      binding.status.setClickable(true);
    } else {
      binding.status.setTextColor(
          itemView.getContext().getResources().getColor(R.color.font_gray_999));
      binding.status.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
      binding.status.setClickable(false);
    }
  }

  /**
   * Maps 1 to "cancel reminder", 2 to "reminded", 3 to "expired" and 0 to "cancelled". Any other
   * value gives an empty string.
   */
  public final String getStatusText(int statusType) {
    switch (statusType) {
      case 1:
        return "取消提醒";
      case 2:
        return "已提醒";
      case 3:
        return "已失效";
      case 0:
        return "已取消";
      default:
        break;
    }
    return "";
  }
}

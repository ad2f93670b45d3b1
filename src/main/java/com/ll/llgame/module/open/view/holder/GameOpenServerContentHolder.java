/*
 * Binds one open-server entry: its content text, its time (short format for server type 1, full
 * otherwise) and a reminder button in one of three states. The button is disabled once the time
 * has passed or the type is not 1. Otherwise it shows "cancel reminder" when RemindManager already
 * holds the server id, and "remind" when it does not. Button clicks go to the adapter's
 * child-click listener, registered in the constructor.
 */
package com.ll.llgame.module.open.view.holder;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import ce.RemindManager;

import de.ServerItem;

import util.Clock;

import rf.TimeFormatter;

public class GameOpenServerContentHolder extends BaseViewHolder<ServerItem> {

  public final String tag = "GameOpenServerContentHolder";

  public TextView timeText;
  public TextView buttonText;
  public TextView contentText;

  public GameOpenServerContentHolder(View itemView) {
    super(itemView);

    timeText = itemView.findViewById(R.id.tv_game_open_server_time);
    buttonText = itemView.findViewById(R.id.tv_game_open_server_button);
    contentText = itemView.findViewById(R.id.tv_game_open_server_content);

    addOnClickListener(R.id.tv_game_open_server_button);
  }

  /**
   * True only when server time is strictly later. With server time 1000 and item time 1000 the
   * result is false, so an entry at exactly the current time still counts as upcoming.
   */
  public final boolean isTimePassed(long time) {
    long serverTs = Clock.getServerTime();
    long clientTs = time;
    return serverTs - clientTs > 0;
  }

  /**
   * The cancel state uses gray 11sp text and stays enabled so the user can tap to cancel.
   */
  public final void showCancelRemind() {
    buttonText.setText("取消提醒");
    buttonText.setTextColor(itemView.getContext().getResources().getColor(R.color.font_gray_666));
    buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
    buttonText.setBackgroundResource(R.drawable.bg_btn_cancel_remind_selector);
    buttonText.setEnabled(true);
  }

  /**
   * Same look as the enabled state, but setEnabled(false) blocks taps.
   */
  public final void showRemindDisabled() {
    buttonText.setText("提醒");
    buttonText.setTextColor(Color.WHITE);
    buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    buttonText.setBackgroundResource(R.drawable.bg_btn_remind_selector);
    buttonText.setEnabled(false);
  }

  public final void showRemindEnabled() {
    buttonText.setText("提醒");
    buttonText.setTextColor(Color.WHITE);
    buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    buttonText.setBackgroundResource(R.drawable.bg_btn_remind_selector);
    buttonText.setEnabled(true);
  }

  @Override
  public void setData(ServerItem item) {
    super.setData(item);

    String content = item.getContent();
    long time = item.getTime();
    boolean timePassed = isTimePassed(item.getTime());

    if (timePassed || item.getServerInfo().getServerType() != 1) {
      showRemindDisabled();
    } else {
      if (RemindManager.getInstance().isReminded(item.getServerId())) {
        //取消提醒
        showCancelRemind();
      } else {
        showRemindEnabled();
      }
    }

    contentText.setText(content);

    // Only the first item in the adapter's list gets the orange time color, and only while it is
    // upcoming. Every other row, and a passed first row, is reset to black so recycled views don't
    // keep the orange.
    if (mAdapter.getData().indexOf(item) == 0 && !isTimePassed(item.getTime())) {
      timeText.setTextColor(mContext.getResources().getColor(R.color.common_orange2));
    } else {
      timeText.setTextColor(mContext.getResources().getColor(R.color.common_black));
    }

    if (item.getServerInfo().getServerType() == 1) {
      timeText.setText(TimeFormatter.formatShort(time));
    } else {
      timeText.setText(TimeFormatter.formatFull(time));
    }
  }

}

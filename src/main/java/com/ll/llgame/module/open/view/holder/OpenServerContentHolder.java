/*
 * Binds an open-server entry like GameOpenServerContentHolder, but marks the reminder with the
 * button's selected state instead of changing its text and style. The button is selected only for
 * a type 1 server whose time has not passed and whose id RemindManager already holds. Clicks reach
 * the adapter's child-click listener.
 */
package com.ll.llgame.module.open.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import ce.RemindManager;

import de.ServerItem;

import util.Clock;

import rf.TimeFormatter;

public class OpenServerContentHolder extends BaseViewHolder<ServerItem> {

  public final String tag = "GameOpenServerContentV5Holder";

  public TextView timeText;
  public TextView buttonText;
  public TextView contentText;

  public OpenServerContentHolder(View itemView) {
    super(itemView);

    timeText = itemView.findViewById(R.id.tv_v5_game_open_server_time);
    buttonText = itemView.findViewById(R.id.tv_v5_game_open_server_button);
    contentText = itemView.findViewById(R.id.tv_v5_game_open_server_content);
    addOnClickListener(R.id.tv_v5_game_open_server_button);
  }

  /**
   * True only when server time is strictly later than the item time; equal values count as not
   * passed.
   */
  public final boolean isTimePassed(long time) {
    long serverTs = Clock.getServerTime();
    long clientTs = time;
    return serverTs - clientTs > 0;
  }

  public final void setButtonSelected(boolean selected) {
    buttonText.setSelected(selected);
  }

  @Override
  public void setData(ServerItem item) {
    super.setData(item);

    String content = item.getContent();
    long time = item.getTime();
    boolean timePassed = isTimePassed(item.getTime());

    // A passed time or a type other than 1 always clears selection, so a recycled view never keeps
    // a stale selected state.
    if (timePassed || item.getServerInfo().getServerType() != 1) {
      setButtonSelected(false);
    } else {
      if (RemindManager.getInstance().isReminded(item.getServerId())) {
        //取消提醒
        setButtonSelected(true);
      } else {
        setButtonSelected(false);
      }
    }

    contentText.setText(content);

    // Type 1 uses the short time format and other types the full format.
    if (item.getServerInfo().getServerType() == 1) {
      timeText.setText(TimeFormatter.formatShort(time));
    } else {
      timeText.setText(TimeFormatter.formatFull(time));
    }
  }

}

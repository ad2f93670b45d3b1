/*
 * Creates the holders for the reminder list shown by OpenGameNotificationActivity. View type 20001
 * gets a HolderTitle and 2004 gets an OpenGameNotificationHolder on the my-notification layout.
 * Any other type throws IllegalArgumentException.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.HolderTitle;
import com.ll.llgame.module.open.view.holder.OpenGameNotificationHolder;

import entity.GameItem;

public class OpenGameAdapter extends BaseQuickAdapter<GameItem,BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 20001: {
        return new HolderTitle(getItemView(R.layout.holder_title, parent));
      }
      case 2004: {
        return new OpenGameNotificationHolder(getItemView(R.layout.holder_my_notification,parent));
      }
      default:
        break;
    }
    // An item whose view type matches neither case fails here rather than rendering as a blank
    // row.
    throw new IllegalArgumentException("viewType is not defined");
  }
}

/*
 * Builds rows for open-server lists. View type 2 gets an OpenServerContentHolder inflated from the
 * server-content item layout, and any other view type throws IllegalArgumentException.
 */
package com.ll.llgame.module.open.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.open.view.holder.OpenServerContentHolder;

import entity.GameItem;

public class GameOpenServerAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 2: {
        return new OpenServerContentHolder(
            getItemView(R.layout.holder_game_open_server_content_item, parent));
      }
      default:
        break;
    }
    // Every type except 2 ends here, so a new row type needs its own case above.
    throw new IllegalArgumentException("viewType is not defined");
  }
}

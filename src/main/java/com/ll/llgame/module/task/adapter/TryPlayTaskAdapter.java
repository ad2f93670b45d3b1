/*
 * Adapter for the try-play task list inside a NestedScrollView; it creates a TryPlayTaskHolder for
 * each row.
 */
package com.ll.llgame.module.task.adapter;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.task.adapter.holder.TryPlayTaskHolder;

import entity.GameItem;

public class TryPlayTaskAdapter extends BaseNestedScrollViewQuickAdapter<GameItem, BaseViewHolder> {

  public TryPlayTaskAdapter(NestedScrollView nestedScrollView) {
    super(nestedScrollView);
  }

  @Override
  public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
    // Only view type 1001, the value HolderTryPlayTaskData.getItemType returns, is known; any
    // other type throws IllegalArgumentException.
    switch (viewType) {
      case 1001: {
        return new TryPlayTaskHolder(
            getItemView(R.layout.holder_try_play_task_item, viewGroup));
      }
      default: {
        throw new IllegalArgumentException("viewType is not defined");
      }
    }
  }
}

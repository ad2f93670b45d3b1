/*
 * Binds a horizontal row of quick-entrance items and slides a small indicator view to show how far
 * the row is scrolled. The constructor sets up the list's layout manager, spacing decoration and
 * scroll listener once, and setData builds a fresh adapter from the entrance list on each bind.
 * The decoration reads mData's entrance list to find the last item, so its spacing depends on that
 * data being present.
 */
package com.ll.llgame.module.main.view.widget;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.adapter.QuickEntranceItemAdapter;

import proto.BannerItem;

import util.DensityUtil;

import model.QuickEntranceItem;
import model.QuickEntranceData;

import java.util.ArrayList;
import java.util.List;

public class HolderQuickEntrances extends BaseViewHolder<QuickEntranceData> {
  public RecyclerView quickEntranceList;
  public View progressView;

  public HolderQuickEntrances(View view) {
    super(view);
    quickEntranceList = view.findViewById(R.id.quick_entrance_layout);
    LinearLayoutManager manager =
        new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
    quickEntranceList.setLayoutManager(manager);
    RecyclerView.ItemDecoration decoration = new QuickEntranceDecoration();
    quickEntranceList.addItemDecoration(decoration);
    progressView = view.findViewById(R.id.quick_entrance_progress);
    // The same params object is changed and reapplied on every scroll event, so the indicator
    // keeps its other layout settings.
    final FrameLayout.LayoutParams progressLayoutParams = (FrameLayout.LayoutParams)
        progressView.getLayoutParams();
    quickEntranceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Scrollable distance is the content width minus the screen width, not minus the list's
        // own width.
        int horizontalOffset = recyclerView.computeHorizontalScrollRange() - DensityUtil
            .getScreenWidth();
        int scrollOffset = recyclerView.computeHorizontalScrollOffset();
        Log.i("recyclerView", "scroll " + horizontalOffset + " " + scrollOffset);
        // The left margin moves from 0 to 15dp in step with scroll progress. Multiplying before
        // dividing keeps integer math from truncating to 0. For example, a 1500px range on a
        // 1080px screen gives 420; at offset 210 with 15dp = 45px, the margin is 45*210/420 = 22.
        // When the content fits the screen the distance is 0 or less, so the margin stays 0 and no
        // division by zero happens.
        progressLayoutParams
            .setMargins(horizontalOffset > 0
                ? DensityUtil.dip2px(mContext, 15.0F) * scrollOffset / horizontalOffset : 0, 0, 0, 0);
        progressView.setLayoutParams(progressLayoutParams);
      }
    });
  }

  @Override
  public void setData(QuickEntranceData entranceData) {
    super.setData(entranceData);
    List<QuickEntranceData> items = new ArrayList<>();
    for (BannerItem data : entranceData.getEntranceList()) {
      QuickEntranceItem item = new QuickEntranceItem().setData(data);
      items.add(item);
    }
    // A new adapter on each bind replaces whatever items the holder showed in its previous use.
    QuickEntranceItemAdapter adapter = new QuickEntranceItemAdapter(items);
    quickEntranceList.setAdapter(adapter);
  }

  private class QuickEntranceDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
        @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
      // This is -1 (RecyclerView.NO_POSITION) for a view that is being removed or is not yet
      // bound, and such views get no offset.
      int position = parent.getChildAdapterPosition(view);
      if (position < 0) {
        return;
      }
      // The first item gets 15dp before it and 8dp after it. A lone item never reaches the
      // last-item branch, so its trailing gap is 8dp, not 15dp.
      if (position == 0) {
        outRect
            .set(DensityUtil.dip2px(mContext, 15.0F), 0, DensityUtil.dip2px(mContext, 8.0F),
                0);
      } else if (position == mData.getEntranceList().size() - 1) {
        outRect
            .set(0, 0, DensityUtil.dip2px(mContext, 15.0F), 0);
      } else {
        outRect.set(0, 0, DensityUtil.dip2px(mContext, 8.0F), 0);
      }
    }
  }
}

/*
 * Shows one banner image at the available width, loaded as a bitmap so the view's height can
 * follow the image's own proportions. Each bind pads the root, starts the load, wires the click
 * and records a tracking event. A click launches the banner's action and, if a listener is set,
 * passes it the view with a tag map.
 */
package com.ll.llgame.module.main.view.widget;

import android.graphics.Bitmap;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

import proto.BannerItem;

import util.DensityUtil;

import bean.BtBannerData;

import java.util.HashMap;

import launcher.ActionLauncher;


import analytics.Analytics;

import imageloader.BitmapLoadCallback;
import imageloader.ImageLoaderProvider;

/**
 @packagename com.ll.llgame.module.main.view.widget.BtBannerViewHolder
 @description 显示单张图片banner
 */
public class BtBannerViewHolder extends BaseViewHolder<BtBannerData> {
  public CommonImageView imageView;
  public ConstraintLayout rootLayout;

  public BtBannerViewHolder(View itemView) {
    super(itemView);
    rootLayout = itemView.findViewById(R.id.holder_new_user_banner_root);
    imageView = itemView.findViewById(R.id.new_user_banner_view);
  }

  @Override
  public void setData(final BtBannerData data) {
    super.setData(data);
    if (data == null) {
      return;
    }

    // Left, top and right padding come from the data; bottom padding is always zero.
    rootLayout.setPadding(data.getPaddingLeft(), data.getPaddingTop(), data.getPaddingRight(), 0);

    final BannerItem item = this.mData.bannerItem;
    ImageLoaderProvider.getInstance().loadBitmap(item.getImageUrl(), new BitmapLoadCallback() {
      @Override
      public void onBitmapLoaded(Bitmap bitmap) {
        // A failed load leaves the view at its current size and image.
        if (bitmap == null) {
          return;
        }
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        // Width is the screen width minus the horizontal padding, and height keeps the bitmap's
        // ratio. E.g. a 1080 screen with 30 padding on each side and a 750x300 bitmap gives 1020 x
        // 408.
        int width = DensityUtil.getScreenWidth() - data.getPaddingLeft() - data.getPaddingRight();
        int height = imageHeight * width / imageWidth;
        imageView.getLayoutParams().height = height;
        imageView.getLayoutParams().width = width;

        imageView.setImageBitmap(bitmap);
      }
    });
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onItemClick(item, v);
      }
    });
    Analytics.getInstance().getTracker().track(1600);
  }

  /**
   * The action is launched whether or not a listener is set; only a listener gets the view tagged
   * with the map.
   */
  private void onItemClick(final BannerItem data, final View view) {
    ActionLauncher.launch(mContext, data);
    if (this.mData.getOnItemClickListener() != null) {
      HashMap<String, Object> map = new HashMap<>();
      map.put("title", data.getTitle());
      map.put("index", String.valueOf(this.mData.bannerItem));
      map.put("type", ActionLauncher.getTypeName(data.getAction().getType()));

      view.setTag(map);
      this.mData.getOnItemClickListener().onClick(view);
    }
  }
}

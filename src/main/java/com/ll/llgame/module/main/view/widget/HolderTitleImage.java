/*
 * Binds a holder that shows a single image from a URL and collapses it with GONE when the data has
 * no URL.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

import model.TitleImageData;

public class HolderTitleImage extends BaseViewHolder<TitleImageData> {

  public CommonImageView imageView;

  public HolderTitleImage(View view) {
    super(view);
    imageView = view.findViewById(R.id.holder_title_image);
  }

  @Override
  public void setData(TitleImageData titleImageData) {
    super.setData(titleImageData);
    // Null and empty URLs both hide the view, so a recycled holder does not show a stale image.
    if (TextUtils.isEmpty(titleImageData.getImageUrl())) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImage(titleImageData.getImageUrl());
    }
  }
}

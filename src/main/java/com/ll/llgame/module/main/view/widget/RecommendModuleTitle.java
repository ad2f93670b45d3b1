/*
 * Renders the header of a recommended section: a title shown as a remote image or as text, an
 * optional description, and a "more" text with its click listener. During construction, initViews
 * inflates the layout into this frame and caches the child views. setData then switches which
 * title view is visible and rewires ConstraintLayout anchors so that the description and the
 * "more" text follow the visible one.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.ll.jiaoyi.R;

import hi.AppContext;

import model.RecommendModuleTitleData;

/**
 * 推荐模块的标题视图
 */
public class RecommendModuleTitle extends FrameLayout {

  public Context context;
  public TextView titleView;
  public TextView moreTitleView;
  public TextView descView;
  public ImageView titleImageView;

  public RecommendModuleTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    this.context = context;
    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(context).inflate(R.layout.widget_recommend_module_title_view, this);
    titleView = findViewById(R.id.game_module_title);
    moreTitleView = findViewById(R.id.game_module_more_title);
    descView = findViewById(R.id.game_module_desc);
    titleImageView = findViewById(R.id.game_module_title_iv);
  }

  public void setData(RecommendModuleTitleData data) {
    // Null data leaves the view exactly as it was.
    if (data == null) {
      return;
    }
    ConstraintLayout.LayoutParams descViewLayoutParams = (ConstraintLayout.LayoutParams) descView
        .getLayoutParams();
    ConstraintLayout.LayoutParams moreTitleLayoutParams = (ConstraintLayout.LayoutParams)
        moreTitleView
            .getLayoutParams();
    // With an image, the description is anchored below the image and the "more" text is vertically
    // centered on it; otherwise both are anchored to the text title. FIT_START keeps the image at
    // the start edge.
    if (!TextUtils.isEmpty(data.getTitleImageUrl())) {
      Glide.with(AppContext.getContext())
          .load(data.getTitleImageUrl())
          .into(titleImageView);
      titleImageView.setVisibility(View.VISIBLE);
      titleImageView.setScaleType(ImageView.ScaleType.FIT_START);
      titleView.setVisibility(View.GONE);
      descViewLayoutParams.topToBottom = R.id.game_module_title_iv;
      moreTitleLayoutParams.topToTop = R.id.game_module_title_iv;
      moreTitleLayoutParams.bottomToBottom = R.id.game_module_title_iv;
    } else {
      titleView.setText(data.getTitle());
      titleImageView.setVisibility(View.GONE);
      titleView.setVisibility(View.VISIBLE);
      descViewLayoutParams.topToBottom = R.id.game_module_title;
      moreTitleLayoutParams.topToTop = R.id.game_module_title;
      moreTitleLayoutParams.bottomToBottom = R.id.game_module_title;
    }
    // Reassigning the params is what makes the changed constraints take effect.
    descView.setLayoutParams(descViewLayoutParams);
    moreTitleView.setLayoutParams(moreTitleLayoutParams);
    if (!TextUtils.isEmpty(data.getDesc())) {
      descView.setVisibility(View.VISIBLE);
      descView.setText(data.getDesc());
    } else {
      descView.setVisibility(View.GONE);
    }
    // The listener is set even when it is null, which removes any listener left from earlier data.
    moreTitleView.setText(data.getMoreText());
    moreTitleView.setOnClickListener(data.getMoreClickListener());
  }
}

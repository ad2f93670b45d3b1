/*
 * Binds a section header row: a remote title image or a text title, an optional "more" button, and
 * background, colors and margins taken from the data, where -1 or below means use the built-in
 * default. Each branch sets each property one way or the other, so a recycled holder never keeps
 * values from its previous item.
 */
package com.ll.llgame.module.main.view.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import hi.AppContext;
import util.DensityUtil;

import model.TitleData;

public class HolderTitle extends BaseViewHolder<TitleData> {

  public ImageView iconView;
  public TextView nameView;
  public TextView moreButton;
  public LinearLayout rootLayout;

  public HolderTitle(View view) {
    super(view);
    iconView = view.findViewById(R.id.holder_title_iv);
    nameView = view.findViewById(R.id.holder_title_name);
    moreButton = view.findViewById(R.id.holder_title_more_btn);
    rootLayout = view.findViewById(R.id.holder_title_root);
  }

  @Override
  public void setData(TitleData titleData) {
    super.setData(titleData);
    if (titleData.isShowMore()) {
      // The whole row is clickable, not just the button. The listener is cleared in the other
      // branch so that a reused holder does not fire an old action.
      rootLayout.setOnClickListener(titleData.getMoreClickListener());
      moreButton.setVisibility(View.VISIBLE);
    } else {
      moreButton.setVisibility(View.GONE);
      rootLayout.setOnClickListener(null);
    }
    // A resource id of 0 or more is applied, and a negative value falls back to the gray
    // background.
    if (titleData.getBackgroundResId() > -1) {
      rootLayout.setBackgroundResource(titleData.getBackgroundResId());
    } else {
      rootLayout.setBackgroundResource(R.color.common_gray_bg);
    }
    if (titleData.getMoreTextColor() != -1) {
      moreButton.setTextColor(titleData.getMoreTextColor());
    } else {
      moreButton.setTextColor(mContext.getResources().getColor(R.color.font_gray_666));
    }

    // An image URL takes priority over the text title. A null or empty URL shows the text;
    // otherwise Glide loads the image into the icon and the text view is hidden. The load uses the
    // application context rather than this view's context.
    if (!TextUtils.isEmpty(titleData.getTitleImageUrl())) {
      iconView.setVisibility(View.VISIBLE);
      nameView.setVisibility(View.GONE);
      Glide.with(AppContext.getContext())
          .load(titleData.getTitleImageUrl())
          .into(iconView);
    } else {
      iconView.setVisibility(View.GONE);
      nameView.setVisibility(View.VISIBLE);
      nameView.setText(titleData.getTitle());
    }
    // The text size is set even when the text view is hidden.
    nameView.setTextSize(titleData.getTitleTextSize());

    moreButton.setText(titleData.getMoreText());

    // The cast requires this item view to be laid out by a RecyclerView. Margins are edited on the
    // existing params object, with defaults of 25dp top, 15dp bottom and 0 at each side.
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
    if (titleData.getTopMargin() > -1) {
      layoutParams.topMargin = titleData.getTopMargin();
    } else {
      layoutParams.topMargin = DensityUtil.dip2px(mContext, 25.0F);
    }
    if (titleData.getBottomMargin() > -1) {
      layoutParams.bottomMargin = titleData.getBottomMargin();
    } else {
      layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 15.0F);
    }
    if (titleData.getLeftMargin() > -1) {
      layoutParams.leftMargin = titleData.getLeftMargin();
    } else {
      layoutParams.leftMargin = 0;
    }
    if (titleData.getRightMargin() > -1) {
      layoutParams.rightMargin = titleData.getRightMargin();
    } else {
      layoutParams.rightMargin = 0;
    }
  }
}

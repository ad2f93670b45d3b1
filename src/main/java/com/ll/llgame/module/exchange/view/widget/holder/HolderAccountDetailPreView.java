/*
 * Fills a flow layout with square, rounded image tiles, one per picture URL in the data. Tapping a
 * tile opens the large-image screen on that picture. The full URL list and the tapped index are
 * passed to it, so the viewer can page through every picture.
 */
package com.ll.llgame.module.exchange.view.widget.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;

import util.DensityUtil;

import xb.AccountDetailPreviewData;

public class HolderAccountDetailPreView extends BaseViewHolder<AccountDetailPreviewData> {

  /**
   * Read once when the class is loaded and shared by every instance; it is not updated if the
   * screen width changes afterwards.
   */
  public static final int screenWidth = DensityUtil.getScreenWidth();

  public FlowLayout imageFlowView;

  public HolderAccountDetailPreView(View itemView) {
    super(itemView);

    imageFlowView = itemView.findViewById(R.id.account_detail_img_view);
  }

  @Override
  public void setData(AccountDetailPreviewData data) {
    super.setData(data);

    // Recycled holders keep the tiles from the last bind, so they are cleared first to avoid
    // duplicates.
    imageFlowView.removeAllViews();

    // Fits four tiles per row: the width is the screen minus padding on both sides and three 5dp
    // gaps, divided by 4. For example, with a 1080px screen, 45px padding and 15px for 5dp: (1080
    // − 90 − 45) / 4 = 236px.
    int accountDetailPreImageWidth = (screenWidth - mContext.getResources().getDimensionPixelSize(R.dimen.common_padding) * 2 - DensityUtil.dpToPx(mContext, 5) * 3) / 4;
    // A single params object is shared by all tiles, so each tile gets the same square size.
    LinearLayout.LayoutParams imglp =
        new LinearLayout.LayoutParams(accountDetailPreImageWidth, accountDetailPreImageWidth);
    for (int i = 0; i < data.getPictureUrls().size(); i++) {
      final String url = data.getPictureUrls().get(i);
      RCRelativeLayout rcRelativeLayout = new RCRelativeLayout(mContext);
      CommonImageView imgView = new CommonImageView(mContext);
      rcRelativeLayout.setRadius(DensityUtil.dpToPx(mContext, 5));
      rcRelativeLayout.addView(imgView);
      imageFlowView.addView(rcRelativeLayout, imglp);
      imgView.setImage(url, DefaultImageOptions.get());
      // The loop index is copied into a final local so the click listener below can capture it.
      final int position = i;
      rcRelativeLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent largeViewIntent = new Intent(mContext,
              LargeViewActivity.class);
          // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
          // flag is added only in that case.
          if (!(mContext
              instanceof Activity)) {
            largeViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          }
          largeViewIntent
              .putStringArrayListExtra("KEY_PICTURE_URLS", data.getPictureUrls());
          largeViewIntent.putExtra("KEY_PICTURE_POSITION", position);
          largeViewIntent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
          mContext
              .startActivity(largeViewIntent);
        }
      });
    }
  }
}

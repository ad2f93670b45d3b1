/*
 * Shows one report in detail: the report arrives as serialized ReportItem bytes in the launching
 * intent, is parsed in initView, and its fields, a state label with icon and remark, and a row of
 * picture thumbnails are written into the layout. Tapping a thumbnail opens LargeViewActivity with
 * every picture URL and the tapped index.
 */
package com.ll.llgame.module.report.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.view.activity.LargeViewActivity;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.ActivityMyReportDetailBinding;
import com.ll.llgame.view.activity.BaseActivity;

import f.ReportItem;

import util.DensityUtil;

import java.util.ArrayList;

import rf.TimeFormatter;

import xe.MyReportItem;

import com.google.protobuf.InvalidProtocolBufferException;

public class MyReportDetailActivity extends BaseActivity {

  public ActivityMyReportDetailBinding binding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityMyReportDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initView();
  }

  public final void initView() {
    binding.titleBar.setTitle(getString(R.string.my_report_title));
    binding.titleBar.setLeftImgOnClickListener(this::onBackClick);

    MyReportItem item = new MyReportItem();
    // The extra "INTENT_KEY_REPORT" must hold the ReportItem bytes; a parse failure is only
    // printed, and the lines below still read item.getReport().
    try {
      item.setReport(ReportItem.parseFrom(getIntent().getExtras()
          .getByteArray("INTENT_KEY_REPORT")));
    } catch (InvalidProtocolBufferException e) {
      e.printStackTrace();
    }

    binding.appName.setText(item.getReport().getAppName());
    binding.gameName.setText(item.getReport().getGameName());
    binding.firstDiscount.setText(item.getReport().getFirstDiscount());
    binding.renewalsDiscount.setText(item.getReport().getRenewalsDiscount());
    binding.phoneNum.setText(item.getReport().getPhoneNum());
    // The stored time is multiplied by 1000 before formatting, as on the list screen.
    binding.reportTime.setText(TimeFormatter.formatTime(item.getReport().getTime() * 1000L));

    // States 0, 1 and any unknown value get the unprocessed style with the remark hidden; 2, 3 and
    // 4 share the processed label, black text and done icon and differ only in the remark.
    switch (item.getReport().getState()) {
      // 待处理
      case 0:
      case 1:
      default:
        binding.state.setText(R.string.my_report_state_Unprocessed);
        binding.state.setTextColor(getResources().getColor(R.color.common_red));
        binding.stateIcon.setImageResource(R.drawable.icon_my_report_wait);
        binding.remark.setVisibility(View.GONE);
        break;
      // 有效
      case 2:
        binding.state.setText(R.string.my_report_state_Valid);
        binding.state.setTextColor(Color.BLACK);
        binding.stateIcon.setImageResource(R.drawable.icon_my_report_done);
        // For state 2 the remark is shown only when the server sent one; otherwise its visibility
        // is left as the layout set it.
        if (!TextUtils.isEmpty(item.getReport().getRemark())) {
          binding.remark.setVisibility(View.VISIBLE);
          binding.remark.setTextColor(getResources().getColor(R.color.common_orange3));
          binding.remark.setText(item.getReport().getRemark());
        }
        break;
      // 无效
      case 3:
        binding.state.setText(R.string.my_report_state_Valid);
        binding.state.setTextColor(Color.BLACK);
        binding.stateIcon.setImageResource(R.drawable.icon_my_report_done);
        binding.remark.setVisibility(View.VISIBLE);
        // States 3 and 4 always show a gray remark from a fixed string resource instead of the
        // server remark.
        binding.remark.setTextColor(getResources().getColor(R.color.font_gray_999));
        binding.remark.setText(R.string.my_report_state_Invalid);
        break;
      case 4:
        binding.state.setText(R.string.my_report_state_Valid);
        binding.state.setTextColor(Color.BLACK);
        binding.stateIcon.setImageResource(R.drawable.icon_my_report_done);
        binding.remark.setVisibility(View.VISIBLE);
        binding.remark.setTextColor(getResources().getColor(R.color.font_gray_999));
        binding.remark.setText(R.string.my_report_state_reward_limit_total);
    }

    if (item.getReport().getPicCount() > 0) {
      binding.noPic.setVisibility(View.GONE);
      binding.picLayout.setVisibility(View.VISIBLE);

      // Each thumbnail is a 78dp square, and this one LayoutParams instance is shared by all of
      // them.
      int size = DensityUtil.dip2px(this, 78);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
      // The list is filled in the loop before any click can happen, so every listener opens the
      // full set of URLs.
      final ArrayList<String> imageList = new ArrayList<>();
      for (int i = 0; i < item.getReport().getPicCount(); i++) {
        String url = item.getReport().getPic(i).getUrl();
        imageList.add(url);
        CommonImageView imageView = new CommonImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setImage(url, DefaultImageOptions.get());
        imageView.setOval(false);
        imageView.setCornerRadius(DensityUtil.dip2pxFloat(this, 2));
        binding.picLayout.addView(imageView, layoutParams);

        // Copying i into a final local gives each listener its own position, e.g. the third
        // thumbnail opens at index 2.
        final int index = i;
        final View.OnClickListener listener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            openLargeView(imageList, index, view);
          }
        };
        imageView.setOnClickListener(listener);
      }
    } else {
      binding.picLayout.setVisibility(View.GONE);
      binding.noPic.setVisibility(View.VISIBLE);
    }
  }

  private void onBackClick(View ignoredView) {
    finish();
  }

  private void openLargeView(ArrayList<String> list, int index,
      View ignoredView) {
    // 打开全屏查看大图
    Intent intent = new Intent(MyReportDetailActivity.this, LargeViewActivity.class);
    // Passes all URLs, the starting index and a fit-center flag to the full-screen viewer.
    intent.putStringArrayListExtra("KEY_PICTURE_URLS", list);
    intent.putExtra("KEY_PICTURE_POSITION", index);
    intent.putExtra("KEY_PICTURE_IS_FIT_CENTER", true);
    startActivity(intent);
  }
}

/*
 * Binds one question entry into a list row: title, game icon, first content image, an audit tag,
 * formatted time and expandable content text. Tapping the row or the content opens the question's
 * web page. setData fills the views from the item's question detail, except the game name. The
 * name is written only inside a one-shot pre-draw listener, after the row's widths are known, so
 * its maximum width can fit the space that the icon, tag and time leave.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.sdk.R;

import f.QuestionInfo;

import router.ActivityRouter;

import util.DensityUtil;

import qd.QuestionItem;

import rf.TimeFormatter;

public class MyQuestionHolder extends BaseViewHolder<QuestionItem> {

  public CommonImageView gameIcon;
  public TextView nameText;
  public TextView titleText;
  public ExpandableTextView contentText;
  public TextView timeText;
  public CommonImageView contentImage;
  public TextView tagText;

  public MyQuestionHolder(View itemView) {
    super(itemView);
    titleText = itemView.findViewById(R.id.title);
    nameText = itemView.findViewById(com.ll.jiaoyi.R.id.name);
    contentText = itemView.findViewById(com.ll.jiaoyi.R.id.content_text);
    timeText = itemView.findViewById(R.id.time);
    gameIcon = itemView.findViewById(com.ll.jiaoyi.R.id.game_icon);
    tagText = itemView.findViewById(com.ll.jiaoyi.R.id.tag);
    contentImage = itemView.findViewById(com.ll.jiaoyi.R.id.content_image);
    // The row listener reads mData at click time, so it uses whichever item was bound last. An
    // empty URL makes the tap do nothing.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // 点击话题跳转
        if (mData.getData().getQuestion().getDetail().getUrl().length() > 0) {
          ActivityRouter
              .startWebPage(mContext, "", mData.getData().getQuestion().getDetail().getUrl(),
                  true);
        }
      }
    });
  }

  @Override
  public void setData(QuestionItem item) {
    super.setData(item);
    final QuestionInfo info = item.getData().getQuestion();
    // 标题信息
    if (info.getDetail().getTitle().length() > 0) {
      titleText.setText(info.getDetail().getTitle());
      titleText.setVisibility(View.VISIBLE);
    } else {
      titleText.setVisibility(View.GONE);
    }
    // 游戏信息
    gameIcon.setImage(info.getDetail().getGameIconUrl(), DefaultImageOptions.get());
    // 内容图片信息
    if (info.getDetail().getImageCount() > 0) {
      contentImage.setVisibility(View.VISIBLE);
      contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
      contentImage.setOverrideScaleType(false);
      contentImage
          .setImageKeepScale(info.getDetail().getImage(0).getUrl(),
              DefaultImageOptions.get());
    } else {
      contentImage.setVisibility(View.GONE);
    }

    // 审核状态tag
    if (info.getAuditState() == 2) {
      tagText.setVisibility(View.GONE);
    } else if (info.getAuditState() == 3) {
      tagText.setVisibility(View.VISIBLE);
      tagText.setText("未通过");
      tagText.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_strategy_audit_off));
    } else {
      tagText.setVisibility(View.VISIBLE);
      tagText.setText("审核中");
      tagText.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_check_ing));
    }
    // 公用信息
    timeText.setText(TimeFormatter.format(info.getDetail().getTime() * 1000L));
    contentText.setText(info.getDetail().getContent());
    // Unlike the row click, this opens the page without checking that the URL is non-empty. The
    // false result is handed back to ExpandableTextView.
    contentText.setOnClickBlock(new ExpandableTextView.OnClickBlock() {
      @Override
      public boolean onClickBlock() {
        ActivityRouter
            .startWebPage(mContext, "", info.getDetail().getUrl(),
                true);
        return false;
      }
    });

    // 动态设置最大宽度
    final RelativeLayout parent = (RelativeLayout) nameText.getParent().getParent();
    parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removing itself first makes the width pass run once for this listener. Returning true
        // lets the frame draw.
        parent.getViewTreeObserver().removeOnPreDrawListener(this);
        int parentWidth = parent.getWidth();
        TextView time = timeText;
        final int interval = (int) time.getPaint().measureText(time.getText().toString())
            + DensityUtil.dp2px(mContext, 10);

        // Example at 3 px per dp: a 1000 px parent, a 120 px icon and a 90 px tag give the base.
        // The time text measures 150 px, so the interval is 150 + 30 = 180. The cap is then 1000 −
        // 120 − 48 − 90 − 180 − 54 = 508 px.
        nameText.setMaxWidth(
            parentWidth - gameIcon.getWidth() - DensityUtil.dp2px(mContext, 16)
                - tagText.getWidth()
                - interval - DensityUtil.dp2px(mContext, 18)
        );
        // A null game name is shown as an empty string.
        if (info.getDetail().getGameName() != null) {
          nameText.setText(info.getDetail().getGameName());
        } else {
          nameText.setText("");
        }
        return true;
      }
    });
  }

}

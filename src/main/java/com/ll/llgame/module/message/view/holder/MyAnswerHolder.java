/*
 * Binds one of the user's answers into the shared post row: an optional title, the game icon, the
 * first image, an audit tag, the time, the content and the author name. Tapping the row or the
 * content text opens the answer's web page. The name is set last, inside a one-shot pre-draw
 * listener, because its maximum width comes from the laid-out widths of sibling views in the same
 * row.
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

import proto.AnswerInfo;

import router.ActivityRouter;

import util.DensityUtil;

import usercontent.MyAnswerData;

import rf.TimeFormatter;

public class MyAnswerHolder extends BaseViewHolder<MyAnswerData> {

    public TextView titleView;
    public TextView nameView;
    public ExpandableTextView contentView;
    public TextView timeView;
    public CommonImageView iconView;
    public TextView tagView;
    public CommonImageView imageView;

    public MyAnswerHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.title);
        nameView = itemView.findViewById(com.ll.jiaoyi.R.id.name);
        contentView = itemView.findViewById(com.ll.jiaoyi.R.id.content_text);
        timeView = itemView.findViewById(R.id.time);
        iconView = itemView.findViewById(com.ll.jiaoyi.R.id.game_icon);
        tagView = itemView.findViewById(com.ll.jiaoyi.R.id.tag);
        imageView = itemView.findViewById(com.ll.jiaoyi.R.id.content_image);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bound item at click time, so it follows whatever setData bound last.
                // An empty URL makes the tap do nothing.
                if (mData.getItemData().getAnswer().getContentInfo().getUrl().length() > 0) {
                    ActivityRouter.openWebPage(mContext, "", mData.getItemData().getAnswer().getContentInfo().getUrl(), true);
                }
            }
        });
    }

    @Override
    public void setData(MyAnswerData item) {
        super.setData(item);
        final AnswerInfo answer = item.getItemData().getAnswer();

        // An empty title hides the title view instead of leaving a blank line.
        if (answer.getContentInfo().getTitle().length() > 0) {
            titleView.setText(answer.getContentInfo().getTitle());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        String url = answer.getContentInfo().getGameIcon();
        iconView.setImage(url, DefaultImageOptions.get());

        // Only the first image is shown, cropped to fill the view; with no images the view is
        // hidden.
        if (answer.getContentInfo().getImageCount() > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOverrideScaleType(false);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImage(answer.getContentInfo().getImage(0).getUrl(), DefaultImageOptions.get());
        } else {
            imageView.setVisibility(View.GONE);
        }

        // Audit state 2 shows no tag, 3 shows a 未通过 (not passed) tag, and every other value shows
        // 审核中 (under review).
        if (answer.getAuditState() == 2) {
            tagView.setVisibility(View.GONE);
        } else if (answer.getAuditState() == 3) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("未通过");
            tagView.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_strategy_audit_off));
        } else {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("审核中");
            tagView.setBackground(getDrawable(com.ll.jiaoyi.R.drawable.bg_check_ing));
        }

        // Seconds from the data are turned into milliseconds for the formatter.
        timeView.setText(TimeFormatter.format(answer.getContentInfo().getTime() * 1000L));
        contentView.setText(answer.getContentInfo().getContent());
        // Tapping the text opens the page of the answer captured at bind time.
        contentView.setOnClickBlock(new ExpandableTextView.OnClickBlock() {
            @Override
            public boolean onClickBlock() {
                ActivityRouter.openWebPage(mContext, "", answer.getContentInfo().getUrl(), true);
                return false;
            }
        });

        // The name view's grandparent must be a RelativeLayout, or this cast throws.
        final RelativeLayout parent = (RelativeLayout) nameView.getParent().getParent();
        parent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes the listener run for one draw only; each setData
                // adds a fresh one.
                parent.getViewTreeObserver().removeOnPreDrawListener(this);

                int parentW = parent.getWidth();

                // The maximum width is parent - icon - 16dp - tag - time - 18dp. With a 1000px
                // parent, icon 120, 16dp = 48, tag 90, time 150 and 18dp = 54, the name may take
                // 1000 - 120 - 48 - 90 - 150 - 54 = 538px.
                nameView.setMaxWidth(parentW - iconView.getWidth() - DensityUtil.dpToPx(mContext, 16) - tagView.getWidth() - timeView.getWidth() - DensityUtil.dpToPx(mContext, 18));

                // A null name clears the text so a recycled row does not keep the previous name.
                if (answer.getContentInfo().getName() != null) {
                    nameView.setText(answer.getContentInfo().getName());
                } else {
                    nameView.setText("");
                }

                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }
}

/*
 * Shows one comment message: the game's name and icon, the comment time, and the comment text in
 * an expandable view. Whether the text is expanded is stored on the bound CommentMsgData rather
 * than on the view. A recycled holder therefore redraws each item the way the user left it. The
 * expand listener writes that flag back to whichever item is bound when the expand happens.
 */
package com.ll.llgame.module.message.view.holder;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ExpandableTextView;
import com.ll.jiaoyi.R;

import proto.NetworkRequests;

import util.DensityUtil;

import usercontent.CommentMsgData;

import rf.TimeFormatter;

public class HolderCommentMsg extends BaseViewHolder<CommentMsgData> {

    public HolderCommentMsg(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        contentView = (ExpandableTextView) itemView.findViewById(R.id.tv_content);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
        iconView = (CommonImageView) itemView.findViewById(R.id.iv_icon);

        iconView.setCornerRadius(DensityUtil.dpToPxExact(mContext, 3));

        contentView.setOnExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand() {
                mData.setExpanded(true);
            }
        });
    }

    @Override
    public void setData(CommentMsgData item) {
        super.setData(item);

        boolean isExpand = item.isExpanded();

        NetworkRequests info = item.getComment();

        if (null != info.getGame()) {
            String title = info.getGame().getName();

            // Type 1 comments get the suffix (好友点评) appended to the game name.
            if (info.getType() == 1) {
                title = String.format("%s(好友点评)", title);
            }

            this.titleView.setText(title);
            this.iconView.setImage(info.getGame().getIcon().getUrl(), DefaultImageOptions.get());
        } else {
            // With no game, the title and icon are cleared so a recycled holder does not show the
            // previous item's.
            titleView.setText("");
            iconView.setImage("");
        }

        // The create time is multiplied by 1000, treated as seconds and passed to the formatter as
        // milliseconds. The long literal keeps the product in long arithmetic.
        timeView.setText(TimeFormatter.format(info.getCreateTime() * 1000L));

        // A one-entry array keyed 0 holds the collapsed flag, which is true when the text is not
        // expanded. The call below reads it at position 0.
        SparseBooleanArray array = new SparseBooleanArray(1);
        array.append(0, !isExpand);
        contentView.setExpandableText(info.getContent(), array, 0);
    }

    public TextView titleView;
    public ExpandableTextView contentView;
    public TextView timeView;
    public CommonImageView iconView;
}

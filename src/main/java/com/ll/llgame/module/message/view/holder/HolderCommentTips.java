/*
 * Shows a tip line as a list row, setting the row's text from the tip data.
 */
package com.ll.llgame.module.message.view.holder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import usercontent.CommentTipsData;

/** The tip line above the user's game reviews. */
public class HolderCommentTips extends BaseViewHolder<CommentTipsData> {

    public HolderCommentTips(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CommentTipsData item) {
        // The whole item view is cast, so this holder's layout root must be a TextView.
        super.setData(item);
        ((TextView) itemView).setText(item.getTips());
    }
}

/*
 * Builds the holders for the comment-message list by view type. Type 2 inflates holder_my_comment
 * into a HolderCommentMsg, and type 3 inflates holder_comment_tips into a HolderCommentTips.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.message.view.holder.HolderCommentMsg;
import com.ll.llgame.module.message.view.holder.HolderCommentTips;

import entity.GameItem;

public class MyCommentAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int vt) {
        switch (vt) {
            case 2:
                return new HolderCommentMsg(getItemView(R.layout.holder_my_comment, parent));
            case 3:
                return new HolderCommentTips(getItemView(R.layout.holder_comment_tips, parent));
        }

        // Any view type other than 2 or 3 falls through to here and gets no holder.
        return null;
    }
}

package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.message.view.holder.HolderCommentMsg;
import com.ll.llgame.module.message.view.holder.HolderCommentTips;

import item.GameItem;

public class MyCommentAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {
    @Override
    public BaseViewHolder v0(ViewGroup parent, int vt) {
        switch (vt) {
            case 2:
                return new HolderCommentMsg(V(R.layout.holder_my_comment, parent));
            case 3:
                return new HolderCommentTips(V(R.layout.holder_comment_tips, parent));
        }

        return null;
    }
}

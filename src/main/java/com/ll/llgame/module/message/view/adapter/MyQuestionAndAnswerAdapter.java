/*
 * Maps the view types of the user's question-and-answer list to holders. Type 5 gives
 * MyAnswerHolder, 4 gives MyQuestionHolder and 9 gives MyPostHolder, and all three are inflated
 * from the same holder_my_post_common_view layout.
 */
package com.ll.llgame.module.message.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.message.view.holder.MyAnswerHolder;
import com.ll.llgame.module.message.view.holder.MyPostHolder;
import com.ll.llgame.module.message.view.holder.MyQuestionHolder;

import entity.GameItem;

public class MyQuestionAndAnswerAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {
    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int vt) {
        switch (vt) {
            case 5:
                return new MyAnswerHolder(getItemView(R.layout.holder_my_post_common_view, parent));
            case 4:
                return new MyQuestionHolder(getItemView(R.layout.holder_my_post_common_view, parent));
            case 9:
                return new MyPostHolder(getItemView(R.layout.holder_my_post_common_view, parent));
        }

        // Any view type other than 4, 5 or 9 falls through to here and gets no holder.
        return null;
    }
}

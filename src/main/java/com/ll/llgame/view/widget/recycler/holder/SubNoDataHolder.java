package com.ll.llgame.view.widget.recycler.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;

import model.SubNoDataData;

/** The row a sub-list shows when it has nothing: the data's text, topMargin dp below the row above. */
public class SubNoDataHolder extends BaseViewHolder<SubNoDataData> {

    public SubNoDataHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SubNoDataData data) {
        super.setData(data);
        ((TextView) itemView.findViewById(R.id.status_no_data_text)).setText(data.getText());
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        params.topMargin = Math.round(data.getTopMargin() * itemView.getResources().getDisplayMetrics().density);
    }
}

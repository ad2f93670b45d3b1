/*
 * Adapter for the trading tab's GameItem list. It builds holders only for view type 4001,
 * inflating holder_account_goods into a HolderAccountGoods, and returns null for every other type.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.HolderAccountGoods;

import entity.GameItem;

/**
 * 交易tab适配器
 */
public class ExchangeTabAdapter extends BaseQuickAdapter<GameItem, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 4001:
                //账号
                return new HolderAccountGoods(getItemView(R.layout.holder_account_goods, viewGroup));
            default:
                return null;
        }
    }

}

/*
 * Holds AdapterItem entries, each pairing a view type with data, and hands only the data to the
 * bound holder. Item count and view type are final here, so they keep BaseAdapter's behaviour of
 * asking the viewHolderProvider with the whole AdapterItem.
 */
package com.veltevio.chat_lib.common.adapter;

import java.util.ArrayList;

import recycler.AdapterItem;

public class AdvancedAdapter extends BaseAdapter<AdapterItem> {

    public AdvancedAdapter() {
        super(new ArrayList<AdapterItem>());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder receives getData(), not the AdapterItem, so its onBindData sees the raw
        // object.
        AdapterItem advItem = items.get(position);
        holder.setData(advItem.getData());

        bindListeners(holder);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void addItem(int viewType, Object data) {
        items.add(new AdapterItem(viewType, data));
    }

    /**
     * The index must be between 0 and the current size, or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addItemAt(int viewType, Object data, int index) {
        items.add(index, new AdapterItem(viewType, data));
    }

    public void clearItems() {
        this.items.clear();
    }
}

/*
 * RecyclerView adapter that shows a list of QuickEntranceData, one HolderQuickEntranceItem per
 * entry, each bound by the holder itself.
 */
package com.ll.llgame.module.main.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.holder.HolderQuickEntranceItem;

import hi.AppContext;

import model.QuickEntranceData;

import java.util.ArrayList;
import java.util.List;

public class QuickEntranceItemAdapter extends RecyclerView.Adapter<HolderQuickEntranceItem> {

    public List<QuickEntranceData> items;

    public QuickEntranceItemAdapter(List<QuickEntranceData> items) {
        // Copies the caller's list, so later changes to that list don't reach the adapter; a null
        // argument throws NullPointerException.
        this.items = new ArrayList<>(items);
    }

    @Override
    public void onBindViewHolder(@NonNull HolderQuickEntranceItem holder, int position) {
        QuickEntranceData item = this.items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public HolderQuickEntranceItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context and attachToRoot false, because RecyclerView
        // attaches the view itself.
        return new HolderQuickEntranceItem(LayoutInflater.from(AppContext.getContext()).inflate(R.layout.holder_quick_entrance_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items instead of throwing.
        return items != null ? items.size() : 0;
    }
}

/*
 * A generic RecyclerView adapter that delegates view types and holder creation to a
 * ViewHolderProvider and forwards clicks to an ItemEventListener. It also forwards attach, detach
 * and recycle events to holders that implement the matching listener interfaces. The provider must
 * be set before the RecyclerView first asks for a view type or a holder, because both calls
 * dereference it without a null check.
 */
package com.veltevio.chat_lib.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemEventListener;
import recycler.ViewHolderProvider;
import recycler.WindowAttachListener;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public List<T> items;

    public ViewHolderProvider viewHolderProvider;

    public ItemEventListener eventListener;

    public BaseAdapter(List<T> items) {
        this(items, null);
    }

    public BaseAdapter(List<T> items, ItemEventListener listener) {
        setItems(items);
        eventListener = listener;
    }

    public final void setItems(List<T> items) {
        // A null list is replaced with an empty one, so getItemCount returns 0 instead of
        // throwing.
        this.items = items != null ? items : new ArrayList<T>(0);
    }

    public T getItem(int pos) {
        // A negative position, such as the -1 from getViewPosition, yields null; a position at or
        // past the size still throws.
        return pos >= 0 ? items.get(pos) : null;
    }

    /**
     * Returns -1 when the view is null or its parent is not a RecyclerView. RecyclerView itself
     * returns -1 (NO_POSITION) when the child has no adapter position.
     */
    public static int getViewPosition(View v) {
        if (v != null) {
            ViewParent p = v.getParent();
            if (p instanceof RecyclerView) {
                return ((RecyclerView) p).getChildAdapterPosition(v);
            }
        }

        return -1;
    }

    /**
     * Listeners are attached only if eventListener is set at bind time, so an adapter built
     * without one never makes rows clickable. Holders that return false from isItemClickable are
     * skipped.
     */
    public void bindListeners(BaseViewHolder holder) {
        if (eventListener != null && holder.isItemClickable()) {
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setOnLongClickListener(longClickListener);
        }
    }

    /**
     * One shared instance serves every row and resolves the position at click time. After rows
     * move or are recycled, the click still reports the row's current position and item.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (eventListener != null) {
                int pos = getViewPosition(v);
                if (pos < 0) {
                    return;
                }

                eventListener.onItemClick(v, pos, getItem(pos));
            }
        }
    };

    public View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            if (eventListener != null) {
                int pos = getViewPosition(v);
                if (pos < 0) {
                    return false;
                }

                // The listener's return value tells the view whether the long click was consumed.
                return eventListener.onItemLongClick(v, pos, getItem(pos));
            }

            return false;
        }
    };

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = viewHolderProvider.createViewHolder(this, parent, viewType);
        // initViews runs once per new holder, before its first setData, so views can be looked up
        // there.
        holder.initViews();

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(items.get(position));

        // bind click listeners
        bindListeners(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders that implement WindowAttachListener receive these callbacks; others are
        // left untouched.
        if (holder instanceof WindowAttachListener) {
            ((WindowAttachListener) holder).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof WindowAttachListener) {
            ((WindowAttachListener) holder).onDetached();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecyclerView.RecyclerListener) {
            ((RecyclerView.RecyclerListener) holder).onViewRecycled(holder);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The provider receives the item itself, so the same item type can map to different
        // layouts by content or position.
        return viewHolderProvider.getViewType(items.get(position), position);
    }

    public void setViewHolderProvider(ViewHolderProvider viewHolderProvider) {
        this.viewHolderProvider = viewHolderProvider;
    }
}

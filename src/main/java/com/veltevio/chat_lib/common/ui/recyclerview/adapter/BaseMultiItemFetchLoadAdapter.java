package com.veltevio.chat_lib.common.ui.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevio.chat_lib.common.ui.recyclerview.holder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import holder.ItemHolder;

/**
 * A list of items of several view types, each type drawn by an {@link ItemHolder} class made by
 * reflection with this adapter as its argument. New items arrive at the bottom; older ones are
 * fetched when the top of the list comes into view (the chat's history), through the load
 * callback.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** Asked for the items older than the oldest one shown (null: the first page). */
    public interface LoadCallback<T> {
        void onFetchMore(T oldest);
    }

    /** Plays on an item when it is first drawn. */
    public interface AnimationConfig {
        void onItemShown(View itemView, int position);
    }

    protected final RecyclerView recyclerView;
    private final List<T> data;
    private final boolean fetchEnabled;
    private final Map<Integer, Integer> layouts = new HashMap<>();
    private final Map<Integer, Class<? extends ItemHolder>> holderClasses = new HashMap<>();
    private LoadCallback<T> loadCallback;
    private AnimationConfig animationConfig;
    private boolean fetching;
    private boolean fetchEnded;
    private int lastAnimated = -1;
    private T lastMessage;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data, boolean fetchEnabled) {
        this.recyclerView = recyclerView;
        this.data = data == null ? new ArrayList<>() : data;
        this.fetchEnabled = fetchEnabled;
    }

    /** The key that tells one item from another (the same item after an update keeps it). */
    public abstract String getItemKey(T item);

    public abstract int getViewType(T item);

    public void addItemType(int type, int layoutResId, Class<? extends ItemHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(data.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Integer layout = layouts.get(viewType);
        if (layout == null) {
            throw new IllegalStateException("no layout for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull K holder, int position) {
        ItemHolder<BaseMultiItemFetchLoadAdapter<?, ?>, K, T> itemHolder =
                (ItemHolder<BaseMultiItemFetchLoadAdapter<?, ?>, K, T>) holder.getRootView().getTag();
        Class<? extends ItemHolder> type = holderClasses.get(holder.getItemViewType());
        if (itemHolder == null || itemHolder.getClass() != type) {
            itemHolder = newItemHolder(type);
            holder.getRootView().setTag(itemHolder);
        }
        boolean scrolling = recyclerView != null && recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        itemHolder.convert(holder, data.get(position), position, scrolling);
        if (animationConfig != null && position > lastAnimated) {
            lastAnimated = position;
            animationConfig.onItemShown(holder.itemView, position);
        }
        if (position == 0) {
            fetchMore();
        }
    }

    @SuppressWarnings("unchecked")
    private ItemHolder<BaseMultiItemFetchLoadAdapter<?, ?>, K, T> newItemHolder(Class<? extends ItemHolder> type) {
        try {
            for (Constructor<?> c : type.getConstructors()) {
                if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(this)) {
                    return (ItemHolder<BaseMultiItemFetchLoadAdapter<?, ?>, K, T>) c.newInstance(this);
                }
            }
            throw new IllegalStateException(type + " has no constructor taking the adapter");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + type, e);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getLastPosition() {
        return Math.max(data.size() - 1, 0);
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        data.clear();
        lastAnimated = -1;
        notifyDataSetChanged();
    }

    /** The first page of a session: replaces what is shown. */
    public void replaceMessages(List<T> items, boolean fetchDone) {
        fetching = false;
        fetchEnded = items.isEmpty();
        data.clear();
        addNew(items);
        lastAnimated = data.size() - 1;
        notifyDataSetChanged();
    }

    /** New items at the bottom (live ones, or a page loaded towards newer items). */
    public void appendMessages(List<T> items, boolean online) {
        int start = data.size();
        int added = addNew(items);
        if (added > 0) {
            notifyItemRangeInserted(start, added);
        }
    }

    /** Older items at the top; an empty page means the history has been read to its start. */
    public void prependMessages(List<T> items) {
        fetching = false;
        if (items.isEmpty()) {
            fetchEnded = true;
            return;
        }
        List<T> fresh = new ArrayList<>();
        for (T item : items) {
            if (indexOfKey(getItemKey(item)) < 0) {
                fresh.add(item);
            }
        }
        data.addAll(0, fresh);
        lastAnimated += fresh.size();
        notifyItemRangeInserted(0, fresh.size());
    }

    private int addNew(List<T> items) {
        int added = 0;
        for (T item : items) {
            int index = indexOfKey(getItemKey(item));
            if (index >= 0) {
                data.set(index, item);
            } else {
                data.add(item);
                added++;
            }
        }
        return added;
    }

    private int indexOfKey(String key) {
        for (int i = 0; i < data.size(); i++) {
            if (getItemKey(data.get(i)).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    /** Where history comes from; setting it loads the first page. */
    public void setLoadCallback(LoadCallback<T> callback) {
        loadCallback = callback;
        fetchEnded = false;
        fetching = true;
        callback.onFetchMore(null);
    }

    private void fetchMore() {
        if (!fetchEnabled || fetching || fetchEnded || loadCallback == null || data.isEmpty()) {
            return;
        }
        fetching = true;
        T oldest = data.get(0);
        if (recyclerView != null) {
            recyclerView.post(() -> {
                LoadCallback<T> callback = loadCallback;
                if (callback != null) {
                    callback.onFetchMore(oldest);
                }
            });
        } else {
            loadCallback.onFetchMore(oldest);
        }
    }

    public void setAnimationConfig(AnimationConfig config) {
        animationConfig = config;
    }

    public void setLastMessage(T message) {
        lastMessage = message;
    }

    public T getLastMessage() {
        return lastMessage;
    }

    public void scrollToItem(int index) {
        if (recyclerView != null && index >= 0 && index < data.size()) {
            recyclerView.scrollToPosition(index);
        }
    }

    /** Lets go of the session's loader; the items stay until the next first page replaces them. */
    public void destroy() {
        loadCallback = null;
        fetching = false;
    }
}

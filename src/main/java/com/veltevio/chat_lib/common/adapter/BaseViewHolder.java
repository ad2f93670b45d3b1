/*
 * Base row holder: subclasses find their views in initViews and render in onBindData. setData
 * stores the item before rendering, so onBindData and later refreshes can read it.
 */
package com.veltevio.chat_lib.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public final Context context;

    public T data;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    public BaseViewHolder(ViewGroup parent, int resId) {
        // Inflates with attachToRoot false, which is what RecyclerView needs because it adds the
        // view itself.
        this(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    public abstract void initViews();

    public final void setData(T data) {
        this.data = data;
        // The data field is assigned first, so it is already current inside onBindData.
        onBindData(data);
    }

    // rebinds the current data
    public final Runnable refreshRunnable = new Runnable() {

        @Override
        public void run() {
            // Uses whatever data is stored when the runnable runs, not when it was posted.
            setData(data);
        }
    };

    public RecyclerView.Adapter adapter;

    public boolean isItemClickable() {
        // Returning false makes BaseAdapter skip attaching its click and long-click listeners.
        return true;
    }

    public abstract void onBindData(T data);
}

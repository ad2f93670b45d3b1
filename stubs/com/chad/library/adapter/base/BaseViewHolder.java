// Stand-in for com.chad.library.adapter.base.BaseViewHolder (the app's own variant of a RecyclerView
// adapter library, not served): a row holder that keeps its row's data, context and adapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

  protected final Context mContext;
  /** The item last bound to this row. */
  protected T mData;
  /** The adapter that created this row. */
  protected BaseQuickAdapter mAdapter;

  public BaseViewHolder(View itemView) {
    super(itemView);
    mContext = itemView.getContext();
  }

  /** Binds the row to its item; subclasses fill their views after calling this. */
  public void setData(T data) {
    mData = data;
  }

  public int getColor(int colorRes) {
    return ContextCompat.getColor(mContext, colorRes);
  }

  public String getString(int stringRes) {
    return mContext.getString(stringRes);
  }

  public Drawable getDrawable(int drawableRes) {
    return ContextCompat.getDrawable(mContext, drawableRes);
  }

  /** A tap on the child view goes to the adapter's OnItemChildClickListener with this row's position. */
  public void addOnClickListener(int viewId) {
    View child = itemView.findViewById(viewId);
    if (child != null) {
      child.setOnClickListener(v -> {
        int position = getAdapterPosition();
        if (mAdapter != null && position != RecyclerView.NO_POSITION) {
          mAdapter.onItemChildClick(v, position);
        }
      });
    }
  }
}

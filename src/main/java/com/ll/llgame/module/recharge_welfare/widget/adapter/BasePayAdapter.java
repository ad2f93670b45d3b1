/*
 * Lists payment options in a RecyclerView in one of two modes: normally a title row followed by
 * one row per PayItem, or, when showRightNow is set, a single "pay right now" row. getItemCount,
 * getItemViewType and onBindViewHolder all branch on the same flag, so row count, view type and
 * bound data stay in step. setData must run before the list is laid out, and row clicks are
 * forwarded to the PayClickListener.
 */
package com.ll.llgame.module.recharge_welfare.widget.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.recharge_welfare.widget.adapter.holder.PayHolder;
import com.ll.llgame.module.recharge_welfare.widget.adapter.holder.PayRightNowHolder;
import com.ll.llgame.module.recharge_welfare.widget.adapter.holder.PayTitleHolder;

import java.util.List;

import ve.PayItem;
import ve.PayRightNowItem;
import ve.PayTitleItem;

public class BasePayAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  /**
   * Receives row clicks; it may be null, in which case the click handlers do nothing.
   */
  public PayClickListener listener;

  public List<PayItem> payItems;
  public PayTitleItem titleItem;
  public PayRightNowItem rightNowItem;

  public boolean showRightNow;

  /**
   * Callbacks for the two clickable row kinds; the title row gets no click handler.
   */
  public interface PayClickListener {

    void onItemClick(PayItem payItem);

    void onRightNowClick();
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The viewType values come from getItemViewType: 3, 2 and 1 inflate the right-now, title and
    // pay-item layouts.
    switch (viewType) {
      case 3:
        return new PayRightNowHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_pay_right_now, parent, false));
      case 2:
        return new PayTitleHolder(
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_pay_title, parent, false));
      case 1:
        return new PayHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.holder_discount_pay, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
    if (showRightNow) {
      holder.setData(rightNowItem);
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) {
            listener.onRightNowClick();
          }
        }
      });
    } else {
      // Row 0 is the title, so pay rows are offset by one: with three items the count is 4 and
      // position 2 binds payItems.get(1).
      if (position == 0) {
        holder.setData(titleItem);
      } else {
        final PayItem item = payItems.get(position - 1);
        holder.setData(item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (listener != null) {
              listener.onItemClick(item);
            }
          }
        });
      }
    }
  }

  /**
   * Only stores the references and does not call notifyDataSetChanged, so a caller changing data
   * on a list already shown must refresh it.
   */
  public void setData(List<PayItem> payItems, PayTitleItem titleItem, PayRightNowItem rightNowItem) {
    this.payItems = payItems;
    this.titleItem = titleItem;
    this.rightNowItem = rightNowItem;
  }

  public void setListener(PayClickListener listener) {
    this.listener = listener;
  }

  public void setShowRightNow(boolean showRightNow) {
    // Returning on an unchanged value avoids a needless full rebind.
    if (this.showRightNow == showRightNow) {
      return;
    }
    this.showRightNow = showRightNow;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    int ret = 0;
    // In normal mode payItems must be non-null; an empty list still yields 1, for the title row.
    if (!showRightNow) {
      ret = payItems.size() + 1;
    } else {
      ret = 1;
    }
    return ret;
  }

  // 3: pay right now, 2: title row, 1: pay item
  @Override
  public int getItemViewType(int position) {
    if (showRightNow) {
      return 3;
    } else {
      if (position == 0) {
        return 2;
      } else {
        return 1;
      }
    }
  }
}

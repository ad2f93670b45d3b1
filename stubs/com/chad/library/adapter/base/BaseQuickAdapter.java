// Stand-in for com.chad.library.adapter.base.BaseQuickAdapter (the app's own variant of a
// RecyclerView adapter library, not served): a RecyclerView adapter over a list of items. Each
// item's view type (MultiItemEntity.getItemType, else 0) selects the holder that the subclass
// creates in onCreateDefViewHolder; the adapter binds the item with holder.setData. Pages are asked
// for through OnLoadPageListener (page 0 on attach and on refresh, the next page when the last row
// comes into view); the answer comes back as setNewData / addData followed by loadMoreComplete,
// loadMoreEnd or loadMoreFail, shown in a load-more row after the last item. An empty list shows the empty view once no page is
// loading. Groups (IExpandable) expand into their sub-items. The app's page loading plugs in through
// setOnLoadDataListener (each answer lands through a loader.PageCallback) and setEmptyViewBuilder.
package com.chad.library.adapter.base;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import loader.OnLoadDataListener;
import loader.PageCallback;
import z2.EmptyViewBuilder;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH>
    implements PageCallback.Pages<T> {

  private static final int LOAD_MORE_VIEW = Integer.MIN_VALUE + 1;
  private static final int EMPTY_VIEW = Integer.MIN_VALUE + 2;

  private static final int STATE_IDLE = 0;
  private static final int STATE_LOADING = 1;
  private static final int STATE_FAIL = 2;
  private static final int STATE_END = 3;

  /** Asks for one page of items: page 0 first, pageSize items a page. */
  public interface OnLoadPageListener {
    void onLoadPage(int page, int pageSize);
  }

  public interface OnItemClickListener<T> {
    void onItemClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);
  }

  public interface OnItemChildClickListener<T> {
    void onItemChildClick(BaseQuickAdapter<T, BaseViewHolder> adapter, View view, int position);
  }

  private List<T> mData = new ArrayList<>();
  private OnItemClickListener<T> mOnItemClickListener;
  private OnItemChildClickListener<T> mOnItemChildClickListener;
  private OnLoadPageListener mOnLoadPageListener;
  private boolean mLoadMoreEnabled = true;
  private boolean mLoadMoreRowShown = true;
  private boolean mRefreshEnabled = true;
  private int mPageSize = 20;
  private int mNextPage;
  private int mLoadState = STATE_IDLE;
  private View mEmptyView;
  private RecyclerView mRecyclerView;
  private OnLoadDataListener<T> mOnLoadDataListener;
  private EmptyViewBuilder mEmptyViewBuilder;

  /** Creates the holder for one view type; getItemView inflates its layout. */
  protected abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

  protected View getItemView(int layoutResId, ViewGroup parent) {
    return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
  }

  // ---- data ----

  public List<T> getData() {
    return mData;
  }

  public T getItem(int position) {
    return position >= 0 && position < mData.size() ? mData.get(position) : null;
  }

  /** Replaces the rows with a copy of data (null: no rows). */
  public void setNewData(List<T> data) {
    mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
    notifyDataSetChanged();
  }

  /** Appends rows, e.g. the next page. */
  public void addData(Collection<? extends T> newData) {
    int start = mData.size();
    mData.addAll(newData);
    if (start == 0) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(start, newData.size());
    }
  }

  public void addData(int position, T item) {
    mData.add(position, item);
    notifyItemInserted(position);
  }

  public void remove(int position) {
    mData.remove(position);
    notifyItemRemoved(position);
  }

  /** Drops every row and starts paging again from page 0. */
  public void reset() {
    mData.clear();
    mNextPage = 0;
    mLoadState = STATE_IDLE;
    notifyDataSetChanged();
  }

  // ---- groups ----

  /** Shows the sub-items of the group at position right after it. */
  @SuppressWarnings("unchecked")
  public void expand(int position, boolean animate) {
    T item = getItem(position);
    if (!(item instanceof IExpandable) || ((IExpandable<T>) item).isExpanded()) {
      return;
    }
    IExpandable<T> group = (IExpandable<T>) item;
    group.setExpanded(true);
    List<T> subItems = group.getSubItems();
    int count = subItems == null ? 0 : subItems.size();
    if (count > 0) {
      mData.addAll(position + 1, subItems);
    }
    if (animate) {
      notifyItemChanged(position);
      notifyItemRangeInserted(position + 1, count);
    } else {
      notifyDataSetChanged();
    }
  }

  /** Hides the sub-items that follow the expanded group at position. */
  @SuppressWarnings("unchecked")
  public void collapse(int position, boolean animate) {
    T item = getItem(position);
    if (!(item instanceof IExpandable) || !((IExpandable<T>) item).isExpanded()) {
      return;
    }
    IExpandable<T> group = (IExpandable<T>) item;
    group.setExpanded(false);
    List<T> subItems = group.getSubItems();
    int count = subItems == null ? 0 : Math.min(subItems.size(), mData.size() - position - 1);
    mData.subList(position + 1, position + 1 + count).clear();
    if (animate) {
      notifyItemChanged(position);
      notifyItemRangeRemoved(position + 1, count);
    } else {
      notifyDataSetChanged();
    }
  }

  // ---- clicks ----

  public void setOnItemClickListener(OnItemClickListener<T> listener) {
    mOnItemClickListener = listener;
  }

  public void setOnItemChildClickListener(OnItemChildClickListener<T> listener) {
    mOnItemChildClickListener = listener;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  void onItemChildClick(View view, int position) {
    if (mOnItemChildClickListener != null && position < mData.size()) {
      mOnItemChildClickListener.onItemChildClick((BaseQuickAdapter) this, view, position);
    }
  }

  // ---- pages ----

  public void setOnLoadPageListener(OnLoadPageListener listener) {
    mOnLoadPageListener = listener;
  }

  /** Pages come from listener; each answer lands here and in the state view through a PageCallback. */
  public void setOnLoadDataListener(OnLoadDataListener<T> listener) {
    mOnLoadDataListener = listener;
    setOnLoadPageListener((page, pageSize) ->
        listener.onLoadData(page, pageSize, new PageCallback<>(this, mEmptyViewBuilder, page, pageSize)));
  }

  public OnLoadDataListener<T> getOnLoadDataListener() {
    return mOnLoadDataListener;
  }

  /** The list's state view: the empty row, unless it is attached over the list already. */
  public void setEmptyViewBuilder(EmptyViewBuilder builder) {
    mEmptyViewBuilder = builder;
    if (!builder.isAttached()) {
      setEmptyView(builder.build());
    }
  }

  public void setPageSize(int pageSize) {
    mPageSize = pageSize;
  }

  /** Whether reaching the end of the rows asks for the next page. */
  public void setLoadMoreEnabled(boolean enabled) {
    mLoadMoreEnabled = enabled;
    notifyDataSetChanged();
  }

  /** Whether the load-more row (loading / failed, tap to retry) follows the last item. */
  public void setEnableLoadMore(boolean enable) {
    mLoadMoreRowShown = enable;
    notifyDataSetChanged();
  }

  /** Whether pulling the SwipeRefreshLayout around the list reloads page 0. */
  public void setRefreshEnabled(boolean enabled) {
    mRefreshEnabled = enabled;
    if (mRecyclerView != null && mRecyclerView.getParent() instanceof SwipeRefreshLayout) {
      ((SwipeRefreshLayout) mRecyclerView.getParent()).setEnabled(enabled);
    }
  }

  /** Asks for page 0 again; the rows shown stay until it arrives through setNewData. */
  public void refresh() {
    if (mOnLoadPageListener == null) {
      return;
    }
    mNextPage = 0;
    mLoadState = STATE_LOADING;
    notifyDataSetChanged();
    mOnLoadPageListener.onLoadPage(0, mPageSize);
  }

  /** The page asked for arrived and more may follow. */
  public void loadMoreComplete() {
    pageDone(STATE_IDLE);
    mNextPage++;
  }

  /** The page asked for arrived and was the last one. */
  public void loadMoreEnd() {
    pageDone(STATE_END);
    mNextPage++;
  }

  /** The page asked for did not arrive; the load-more row offers to ask again. */
  public void loadMoreFail() {
    pageDone(STATE_FAIL);
  }

  private void pageDone(int state) {
    mLoadState = state;
    if (mRecyclerView != null && mRecyclerView.getParent() instanceof SwipeRefreshLayout) {
      ((SwipeRefreshLayout) mRecyclerView.getParent()).setRefreshing(false);
    }
    notifyDataSetChanged();
  }

  void loadNextPage() {
    if (mLoadState != STATE_IDLE || !canLoadMore()) {
      return;
    }
    mLoadState = STATE_LOADING;
    mOnLoadPageListener.onLoadPage(mNextPage, mPageSize);
  }

  /** The end of the list came into view: the next page is asked for once the layout pass is over. */
  void onEndShown(View row) {
    row.post(this::loadNextPage);
  }

  public void setEmptyView(View emptyView) {
    mEmptyView = emptyView;
    notifyDataSetChanged();
  }

  private boolean canLoadMore() {
    return mLoadMoreEnabled && mOnLoadPageListener != null && !mData.isEmpty()
        && mLoadState != STATE_END;
  }

  private boolean hasLoadMoreRow() {
    return mLoadMoreRowShown && canLoadMore();
  }

  private boolean hasEmptyRow() {
    return mEmptyView != null && mData.isEmpty() && mLoadState != STATE_LOADING;
  }

  // ---- RecyclerView.Adapter ----

  @Override
  public int getItemCount() {
    return mData.size() + (hasLoadMoreRow() || hasEmptyRow() ? 1 : 0);
  }

  @Override
  public int getItemViewType(int position) {
    if (position < mData.size()) {
      T item = mData.get(position);
      return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }
    return mData.isEmpty() ? EMPTY_VIEW : LOAD_MORE_VIEW;
  }

  @Override
  @SuppressWarnings("unchecked")
  public VH onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == LOAD_MORE_VIEW) {
      TextView row = new TextView(parent.getContext());
      int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
      row.setPadding(padding, padding, padding, padding);
      row.setGravity(Gravity.CENTER);
      row.setTextColor(Color.GRAY);
      row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
      return (VH) new BaseViewHolder<Void>(row);
    }
    if (viewType == EMPTY_VIEW) {
      FrameLayout box = new FrameLayout(parent.getContext());
      box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      return (VH) new BaseViewHolder<Void>(box);
    }
    VH holder = onCreateDefViewHolder(parent, viewType);
    holder.mAdapter = this;
    return holder;
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void onBindViewHolder(VH holder, int position) {
    int viewType = holder.getItemViewType();
    if (viewType == LOAD_MORE_VIEW) {
      TextView row = (TextView) holder.itemView;
      if (mLoadState == STATE_FAIL) {
        row.setText("加载失败，点击重试");
        row.setOnClickListener(v -> {
          mLoadState = STATE_IDLE;
          row.setText("加载中…");
          loadNextPage();
        });
      } else {
        row.setText("加载中…");
        row.setOnClickListener(null);
      }
    } else if (viewType == EMPTY_VIEW) {
      FrameLayout box = (FrameLayout) holder.itemView;
      if (mEmptyView.getParent() != box) {
        if (mEmptyView.getParent() != null) {
          ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
        }
        box.removeAllViews();
        box.addView(mEmptyView);
      }
    } else {
      holder.mAdapter = this;
      // A holder that handles taps on its whole row itself keeps its own listener.
      if (mOnItemClickListener != null && !holder.itemView.hasOnClickListeners()) {
        holder.itemView.setOnClickListener(v -> {
          int at = holder.getAdapterPosition();
          if (mOnItemClickListener != null && at >= 0 && at < mData.size()) {
            mOnItemClickListener.onItemClick((BaseQuickAdapter) this, v, at);
          }
        });
      }
      holder.setData(mData.get(position));
      if (position == mData.size() - 1 && canLoadMore()) {
        onEndShown(holder.itemView);
      }
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    mRecyclerView = recyclerView;
    if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) recyclerView.getParent();
      refreshLayout.setEnabled(mRefreshEnabled);
      refreshLayout.setOnRefreshListener(this::refresh);
    }
    if (mOnLoadPageListener != null && mData.isEmpty() && mLoadState == STATE_IDLE) {
      refresh();
    }
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    mRecyclerView = null;
  }
}

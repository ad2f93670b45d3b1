// Stand-in for com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter (the app's own variant
// of a RecyclerView adapter library, not served): for a list laid out whole inside a
// NestedScrollView, where every row is bound at once. The next page is asked for when the scroll
// view reaches its bottom instead of when the last row is bound.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public abstract class BaseNestedScrollViewQuickAdapter<T, VH extends BaseViewHolder>
    extends BaseQuickAdapter<T, VH> {

  private final NestedScrollView mScrollView;
  private NestedScrollView.OnScrollChangeListener mOnScrollChangeListener;

  public BaseNestedScrollViewQuickAdapter(NestedScrollView scrollView) {
    mScrollView = scrollView;
    scrollView.setOnScrollChangeListener(
        (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
          if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
          }
          loadNextPageAtBottom();
        });
  }

  /** The scroll view's own listener is the adapter's; this one is told of every scroll too. */
  public void setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener listener) {
    mOnScrollChangeListener = listener;
  }

  @Override
  void onEndShown(View row) {
    mScrollView.post(this::loadNextPageAtBottom);
  }

  private void loadNextPageAtBottom() {
    View content = mScrollView.getChildAt(0);
    if (content != null
        && mScrollView.getScrollY() + mScrollView.getHeight() >= content.getHeight()) {
      loadNextPage();
    }
  }
}

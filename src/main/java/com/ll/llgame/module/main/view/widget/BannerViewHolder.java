/*
 * Shows a home-page banner in a list row as an endless ViewPager with page dots and a timed
 * auto-scroll. setData sizes the pager and rebuilds the page and dot views only when the items
 * differ. It then starts the pager near the middle of a huge position range. One main-thread
 * Handler holds a single pending tick: the tick moves one page and onPageSelected posts the next,
 * so scrolling chains through page selection. Touching stops the chain, a fullscreen video defers
 * it, and detaching drops it. Pages reuse one View per entry, chosen by position modulo the view
 * count.
 */
package com.ll.llgame.module.main.view.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

import proto.BannerItem;

import util.DensityUtil;

import bean.BannerData;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.ActionLauncher;


/**
 * 首页banner holder
 */
public class BannerViewHolder extends BaseViewHolder<BannerData> implements View.OnTouchListener {

  public ConstraintLayout rootLayout;

  public ViewPager viewPager;
  public LinearLayout dotContainer;

  // 当前选中的小红点
  public int selectedDot = -1;

  // 滚动间隔时间
  public long intervalMillis = 5 * 1000;

  // 是否在触摸
  public boolean touching;

  /**
   * Runs after intervalMillis on handler. It never posts itself again, so the next tick comes from
   * onPageSelected or startAutoScroll.
   */
  public Runnable autoScrollTask = new Runnable() {
    @Override
    public void run() {
      scrollToNext();
    }
  };

  // 每到达多少秒后发送一次滚动
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * itemViews holds one page view per list entry, reused for every adapter position that maps to
   * it by modulo. dotViews holds one indicator per real banner, which is fewer than itemViews when
   * two items were doubled.
   */
  public ArrayList<View> itemViews = new ArrayList<>();
  public ArrayList<View> dotViews = new ArrayList<>();

  public BannerPagerAdapter adapter = new BannerPagerAdapter();

  public BannerViewHolder(View itemView) {
    super(itemView);
    rootLayout = itemView.findViewById(R.id.holder_banner_root);
    this.dotContainer = this.itemView.findViewById(R.id.view_pager_dot_root);

    viewPager = itemView.findViewById(R.id.view_pager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Zero or one dot has no indicator to move; a lone banner's dot container is hidden
        // anyway.
        if (dotViews.size() <= 1) {
          return;
        }

        // selectedDot is -1 after a rebuild, so no old dot is reset on the first selection.
        if (selectedDot >= 0) {
          View selectDotView = dotViews.get(selectedDot);
          selectDotView.setBackgroundResource(R.drawable.view_pager_normal_dot);
        }

        // Example: with four banners, position 1073741821 selects dot 1.
        int newSelectedPos = position % dotViews.size();
        View selectDotView = dotViews.get(newSelectedPos);
        selectDotView.setBackgroundResource(R.drawable.view_pager_select_dot);
        selectedDot = newSelectedPos;
        // Every selection, swiped or timed, restarts the delay, so the next auto-scroll comes a
        // full interval after the latest page change and the tick chain continues.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoScrollTask, intervalMillis);

        // 显示正确图片
        View view = itemViews.get(position % itemViews.size());
        // A page whose URL is still in its tag gets its image loaded when selected; clearing the
        // tag keeps later selections from loading it again.
        if (view.getTag() != null) {
          String image = (String) view.getTag();
          CommonImageView imageView = view.findViewById(R.id.banner_image);
          imageView.setImage(image, DefaultImageOptions.getDefaultDrawable());
          view.setTag(null);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Feeds the touching flag that scrollToNext checks.
    viewPager.setOnTouchListener(this);
    // The pending tick is dropped while the row is off the window and set again when it returns.
    itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        startAutoScroll();
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        handler.removeCallbacksAndMessages(null);
      }
    });
  }

  /**
   * Always launches the banner's action. Only when a listener is set does it hand the listener the
   * clicked view, tagged with a map of title, list index and action type name. indexOf returns the
   * first match, so a banner present twice after doubling reports its first index.
   */
  private void onItemClick(BannerItem data, View view) {
    ActionLauncher.launch(mContext, data);
    if (this.mData.getOnItemClickListener() != null) {
      HashMap<String, Object> map = new HashMap<>();

      map.put("title", data.getTitle());
      map.put("index", String.valueOf(this.mData.items.indexOf(data)));
      map.put("type", ActionLauncher.getTypeName(data.getAction().getType()));

      view.setTag(map);
      this.mData.getOnItemClickListener().onClick(view);
    }
  }

  /**
   * Appends one unselected 4dp square dot with 5dp on each side to both dotViews and the
   * container. Call order must follow item order so that position % dotViews.size() picks the
   * right dot.
   */
  public final void addDot() {
    final int size = DensityUtil.dpToPx(mContext, 4);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
    params.leftMargin = DensityUtil.dpToPx(mContext, 5);
    params.rightMargin = DensityUtil.dpToPx(mContext, 5);

    View dot = new View(mContext);
    dot.setLayoutParams(params);
    dot.setBackgroundResource(R.drawable.view_pager_normal_dot);
    dotViews.add(dot);
    dotContainer.addView(dot, params);
  }

  @Override
  public void setData(BannerData data) {
    // Read before super.setData(data) so that the value this.g held before this call is still available
    // for the comparison below.
    BannerData oldData = this.mData;
    super.setData(data);

    // Null or empty data leaves the views from the previous bind in place.
    if (data == null) {
      return;
    }

    if (data.getItemCount() == 0) {
      return;
    }

    if (data.getBackground() != null) {
      rootLayout.setBackground(data.getBackground());
    }
    rootLayout.setPadding(data.getPaddingLeft(), data.getPaddingTop(), data.getPaddingRight(), data.getPaddingBottom());

    int screenWidth = DensityUtil.getScreenWidth();
    // The pager fills the screen width minus the horizontal padding, and its height is derived
    // from that width.
    viewPager.getLayoutParams().width = screenWidth - data.getPaddingLeft() - data.getPaddingRight();
    // A zero ratio means the default 690:306 shape, e.g. width 1080 gives 1080*306/690 = 478.
    // Otherwise height = width / ratio, e.g. 1000 / 2.0 = 500.
    if (data.getAspectRatio() == 0.0) {
      viewPager.getLayoutParams().height = (int) ((double) viewPager.getLayoutParams().width * 306 / 690);
    } else {
      viewPager.getLayoutParams().height = (int) ((double) viewPager.getLayoutParams().width / data.getAspectRatio());
    }

    boolean reset = true;
    // Views are rebuilt only when the item count changes or an image URL or banner differs at the
    // same index. Null and empty URLs count as equal.
    if (oldData != null && oldData.getItemCount() == data.getItemCount() && oldData.getItemCount() != 0) {
      reset = false;

      for (int i = 0; i < this.mData.getItemCount(); i++) {
        String oldUrl = oldData.items.get(i).getImageUrl();
        String newUrl = data.items.get(i).getImageUrl();

        if (TextUtils.isEmpty(oldUrl)) {
          oldUrl = "";
        }

        if (TextUtils.isEmpty(newUrl)) {
          newUrl = "";
        }

        // Both the URL and the whole item must match; one mismatch at any index forces a full
        // rebuild.
        if (!oldUrl.equals(newUrl) || !oldData.items.get(i).equals(data.items.get(i))) {
          reset = true;
          break;
        }
      }
    }

    // With unchanged items the existing views and dots are kept. Setting the adapter again makes
    // the pager rebuild its pages and go back to the start position.
    if (!reset) {
      viewPager.setAdapter(adapter);
      if (this.mData.getItemCount() <= 1) {
        viewPager.setCurrentItem(0);
        dotContainer.setVisibility(View.GONE);
      } else {
        // Starts at the largest multiple of the item count not above Integer.MAX_VALUE / 2. Then
        // position % count is 0, the first banner, and there are about a billion pages in each
        // direction. E.g. with 4 items: 1073741823 - 3 = 1073741820.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % this.mData.getItemCount());

        startAutoScroll();
        dotContainer.setVisibility(View.VISIBLE);
      }
      return;
    }

    // 只有2张时再复制一份
    boolean addFirstTwo = false;
    // With only two views, the pages on both sides of the current one would map to the same View.
    // Doubling the bound list in place to A,B,A,B gives four distinct views, and addFirstTwo keeps
    // the dots at two.
    if (this.mData.getItemCount() == 2) {
      addFirstTwo = true;
      ArrayList<BannerItem> items = new ArrayList<>(this.mData.items);
      this.mData.items.addAll(items);
    }

    // 重置index
    selectedDot = -1;

    // 清理数据
    itemViews.clear();
    dotViews.clear();
    dotContainer.removeAllViews();

    int count = this.mData.getItemCount();

    //填充数据
    for (int i = 0; i < count; i++) {
      BannerItem item = this.mData.items.get(i % this.mData.getItemCount());
      final View view = LayoutInflater.from(mContext).inflate(R.layout.widget_banner_item, null);
      final CommonImageView imageView = view.findViewById(R.id.banner_image);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(item, v);
        }
      });
      // The first page gets its image now. Every page also keeps its URL in the tag, so
      // onPageSelected loads it when shown.
      if (i == 0) {
        imageView.setImage(item.getImageUrl(), DefaultImageOptions.getDefaultDrawable());
      } else {
        view.setTag(item.getImageUrl());
      }
      view.setTag(item.getImageUrl());
      imageView.setOverrideScaleType(false);
      // FIT_XY stretches the image to the page, whose height was derived above.
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      itemViews.add(view);

      // For doubled two-item data only the first two pages get a dot, matching the real banner
      // count.
      if (addFirstTwo) {
        if (i < 2) {
          addDot();
        }
      } else {
        addDot();
      }
    }

    // The adapter is set only after itemViews is filled, because instantiateItem indexes into it.
    viewPager.setAdapter(adapter);
    // A single banner sits at position 0 with its dots hidden and no auto-scroll.
    if (this.mData.getItemCount() <= 1) {
      viewPager.setCurrentItem(0);
      dotContainer.setVisibility(View.GONE);
    } else {
      viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % this.mData.getItemCount());

      startAutoScroll();
      dotContainer.setVisibility(View.VISIBLE);
    }
  }

  public final void scrollToNext() {
    // Touching or a single banner skips the move and posts nothing. The chain then waits for the
    // next page selection or attach. Null data means nothing has been bound yet.
    if (mData == null || mData.getItemCount() == 1 || touching) {
      return;
    }

    // 有视频处于该状态时，延后滚动
    final Jzvd videoView = Jzvd.CURRENT_JZVD;
    // While a video plays fullscreen the banner waits, posting the tick again instead of
    // scrolling.
    if (videoView != null && videoView.screen == Jzvd.SCREEN_FULLSCREEN) {
      handler.removeCallbacksAndMessages(null);
      handler.postDelayed(autoScrollTask, intervalMillis);
      return;
    }
    // The smooth move fires onPageSelected, which posts the next tick.
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
  }

  public void startAutoScroll() {
    if (mData == null || mData.getItemCount() == 1) {
      // 只有1个不滚动
      return;
    }

    // Clearing first keeps at most one tick pending, however often this runs from attach or
    // setData.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(autoScrollTask, intervalMillis);
  }

  /**
   * Presents an endless strip in which every position maps to itemViews[position % size].
   * destroyItem removes nothing, so views stay in the pager once added.
   */
  public class BannerPagerAdapter extends PagerAdapter {
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      return view == o;
    }

    @Override
    public int getCount() {
      // Zero or one banner gives a finite count with no wrap-around; more gives Integer.MAX_VALUE
      // pages.
      if (mData.getItemCount() <= 1) {
        return mData.getItemCount(); // 只有一个，不滚动
      }
      return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

      // A reused View may still sit in the pager under another position. It is detached first
      // because addView rejects a child that already has a parent.
      if (itemViews.get(position % itemViews.size()).getParent() != null) {
        ((ViewPager) itemViews.get(position % itemViews.size()).getParent()).removeView(itemViews.get(position % itemViews.size()));
      }
      container.addView(itemViews.get(position % itemViews.size()));
      return itemViews.get(position % itemViews.size());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
  }

  /**
   * Down and move mark the pager as touched, and up and cancel clear the mark. Returning false
   * leaves the event to the ViewPager, so swiping still works.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        touching = true;
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        touching = false;
        break;
    }
    return false;
  }
}

/*
 * Standalone banner view: an endless ViewPager of images with page dots and a timed auto-scroll,
 * built from BannerData by setData. Each non-empty setData rebuilds all pages and dots and starts
 * the pager near the middle of a huge position range, mapping positions to views by modulo. One
 * main-thread Handler holds a single pending tick. The tick advances a page and onPageSelected
 * posts the next, so the chain runs while two or more banners are bound. It stops on touch or
 * detach and resumes on attach or the next page selection.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

import proto.BannerItem;

import util.DensityUtil;

import bean.BannerData;

import java.util.ArrayList;
import java.util.HashMap;

import launcher.ActionLauncher;

public class CommonBanner extends FrameLayout implements View.OnTouchListener {

  public Context context;
  public ConstraintLayout rootLayout;

  public ViewPager viewPager;
  public LinearLayout dotContainer;

  public CommonBannerAdapter adapter;

  // 当前选中的小红点
  public int selectedDot = -1;

  // 滚动间隔时间
  public long intervalMillis = 5 * 1000;

  // 是否在触摸
  public boolean touching;

  /**
   * Posted after intervalMillis. It does not post itself again; onPageSelected or startAutoScroll
   * does.
   */
  public Runnable autoScrollTask = new Runnable() {
    @Override
    public void run() {
      scrollToNext();
    }
  };

  // 每到达多少秒后发送一次滚动
  public Handler handler;

  /**
   * Created in initView. itemViews holds four views for two banners and one per banner otherwise;
   * dotViews holds one per banner.
   */
  public ArrayList<View> itemViews;
  public ArrayList<View> dotViews;

  /**
   * Null until the first non-empty setData. The adapter's getCount and the timer read it.
   */
  public BannerData bannerData;

  public CommonBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  private void setInterval(long interval) {
    this.intervalMillis = interval;
  }

  public final void scrollToNext() {
    // A skipped tick posts nothing, so the next page selection or attach restarts the timer.
    if (bannerData == null || bannerData.getItemCount() == 1 || touching) {
      return;
    }
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
  }

  public void startAutoScroll() {
    if (bannerData == null || bannerData.getItemCount() == 1) {
      // 只有1个不滚动
      return;
    }

    // Clearing first keeps at most one tick pending.
    handler.removeCallbacksAndMessages(null);
    handler.postDelayed(autoScrollTask, intervalMillis);
  }

  /**
   * Restarts the tick when the banner returns to the window; onDetachedFromWindow drops it so no
   * tick runs while off screen.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startAutoScroll();
  }

  @Override
  protected void onDetachedFromWindow() {
    handler.removeCallbacksAndMessages(null);
    super.onDetachedFromWindow();
  }

  /**
   * Called once from the constructor. It inflates the layout into this view and creates the
   * handler, lists and adapter before setData uses them.
   */
  public final void initView() {
    LayoutInflater.from(this.context).inflate(R.layout.widget_common_banner, this);

    handler = new Handler(Looper.getMainLooper());

    itemViews = new ArrayList<>();
    dotViews = new ArrayList<>();
    adapter = new CommonBannerAdapter();
    rootLayout = findViewById(R.id.common_banner_root);
    dotContainer = findViewById(R.id.common_banner_view_pager_dot_root);

    viewPager = findViewById(R.id.common_banner_view_pager);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (dotViews.size() <= 1) {
          return;
        }

        if (selectedDot >= 0) {
          View selectDotView = dotViews.get(selectedDot);
          selectDotView.setBackgroundResource(R.drawable.view_pager_normal_dot);
        }

        // Modulo picks the dot, e.g. two banners shown as four pages use position % 2. Each
        // selection restarts the delay and keeps the tick chain going.
        int newSelectedPos = position % dotViews.size();
        View selectDotView = dotViews.get(newSelectedPos);
        selectDotView.setBackgroundResource(R.drawable.view_pager_select_dot);
        selectedDot = newSelectedPos;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(autoScrollTask, intervalMillis);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    viewPager.setOnTouchListener(this);
  }

  public class CommonBannerAdapter extends PagerAdapter {
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
      return view == o;
    }

    @Override
    public int getCount() {
      // Zero or one banner gives a finite count; more gives Integer.MAX_VALUE pages.
      if (bannerData.getItemCount() <= 1) {
        return bannerData.getItemCount(); // 只有一个，不滚动
      }
      return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

      // A reused View may still be in the pager under another position. It is detached first
      // because addView rejects a child that has a parent.
      if (itemViews.get(position % itemViews.size()).getParent() != null) {
        ((ViewPager) itemViews.get(position % itemViews.size()).getParent()).removeView(itemViews.get(position % itemViews.size()));
      }
      container.addView(itemViews.get(position % itemViews.size()));
      return itemViews.get(position % itemViews.size());
    }

    /**
     * Views stay attached; instantiateItem moves them when a position needs them.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
  }

  /**
   * Appends one unselected 4dp square dot with 5dp on each side; call order must follow banner
   * order.
   */
  public final void addDot() {
    final int size = DensityUtil.dpToPx(context, 4);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
    params.leftMargin = DensityUtil.dpToPx(context, 5);
    params.rightMargin = DensityUtil.dpToPx(context, 5);

    View dot = new View(context);
    dot.setLayoutParams(params);
    dot.setBackgroundResource(R.drawable.view_pager_normal_dot);
    dotViews.add(dot);
    dotContainer.addView(dot, params);
  }

  /**
   * Null or empty data is ignored and the previous views stay. Otherwise everything is rebuilt,
   * with left and right padding from the data and top and bottom padding at zero.
   */
  public void setData(final BannerData data) {
    if (data == null) {
      return;
    }

    if (data.getItemCount() == 0) {
      return;
    }

    bannerData = data;

    if (data.getBackground() != null) {
      rootLayout.setBackground(data.getBackground());
    }

    rootLayout.setPadding(data.getPaddingLeft(), 0, data.getPaddingRight(), 0);

    itemViews.clear();
    dotViews.clear();
    selectedDot = -1;
    dotContainer.removeAllViews();

    int count;
    // Two banners are shown as four pages (A,B,A,B) without changing the data's list, so the pages
    // on either side of the current one are distinct views. Only i below the banner count adds a
    // dot, which keeps two dots.
    if (bannerData.getItemCount() == 2) {
      count = 4;
    } else {
      count = bannerData.getItemCount();
    }

    //填充数据
    for (int i = 0; i < count; i++) {
      final BannerItem item = bannerData.items.get(i % bannerData.getItemCount());
      final View view = LayoutInflater.from(context).inflate(R.layout.widget_banner_item, null);
      final CommonImageView imageView = view.findViewById(R.id.banner_image);
      view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      imageView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          ActionLauncher.launch(context, item);
          // The action is launched either way. A listener gets the clicked view with the title and
          // the item's first index in the list in its tag.
          if (bannerData.getOnItemClickListener() != null) {
            HashMap<String, Object> map = new HashMap<>();

            map.put("title", item.getTitle());
            map.put("index", String.valueOf(bannerData.items.indexOf(item)));

            v.setTag(map);
            bannerData.getOnItemClickListener().onClick(v);
          }
        }
      });
      // Every page loads its image while being built, with the default drawable as its background.
      imageView.setImage(item.getImageUrl());
      imageView.setBackground(DefaultImageOptions.getDefaultDrawable());
      itemViews.add(view);

      if (i < bannerData.getItemCount()) {
        addDot();
      }
    }

    viewPager.setAdapter(adapter);
    if (bannerData.getItemCount() <= 1) {
      viewPager.setCurrentItem(0);
      dotContainer.setVisibility(View.GONE);
    } else {
      // Starts at a multiple of the banner count so position % count is 0. E.g. with 3 banners,
      // 1073741823 % 3 = 0, so the start is 1073741823.
      viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % bannerData.getItemCount());

      startAutoScroll();
      dotContainer.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Down and move set touching and up and cancel clear it; returning false lets the ViewPager
   * still handle the swipe.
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

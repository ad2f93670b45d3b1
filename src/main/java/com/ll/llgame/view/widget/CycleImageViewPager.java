/*
 * Shows a list of image URLs as an endlessly swipeable banner: a ViewPager fills the frame, and a
 * row of dots sits over its bottom centre. setImageUrls builds one CommonImageView and one dot per
 * URL, attaches CyclePagerAdapter and jumps to a page near the middle so the user can swipe either
 * way. The adapter maps every page position onto an image by modulo. When an image is clicked, the
 * banner id at the same index is set as the view's tag and the view is passed to the click
 * listener, so ids should be set in the same order as the URLs.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ll.jiaoyi.R;
import com.veltevio.basic_lib.util.DefaultImageOptions;
import com.veltevio.basic_lib.widget.CommonImageView;

import util.DensityUtil;

import java.util.ArrayList;

/**
 * 支持循环多张图片滚动
 */
public class CycleImageViewPager extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Receives the clicked image view, whose tag holds the banner id at that image's index.
     */
    public OnImageClickListener clickListener;
    /**
     * Used only when image views are built during a refresh in setImageUrls; while null,
     * DefaultImageOptions supplies the background.
     */
    public Drawable defaultBg;
    public ViewPager viewPager;
    public LinearLayout dotContainer;

    public CyclePagerAdapter adapter;
    /**
     * imageViews and dotViews are rebuilt together, one entry per URL, so index i in each matches
     * imageUrls index i.
     */
    public ArrayList<CommonImageView> imageViews;
    public ArrayList<View> dotViews;
    public ArrayList<String> imageUrls;
    /**
     * Not created in the constructor; it stays null until setBannerIds gets a non-empty list, and
     * onClick indexes into it.
     */
    public ArrayList<Long> bannerIds;
    /**
     * One drawable instance is shared by every dot.
     */
    public Drawable dotBackground;
    /**
     * True from a down or move event until an up or cancel on the pager.
     */
    public boolean isTouching;

    public CycleImageViewPager(Context context) {
        super(context);
        imageViews = new ArrayList<>();
        dotViews = new ArrayList<>();
        imageUrls = new ArrayList<>();
        dotBackground = context.getResources().getDrawable(R.drawable.view_pager_normal_dot);
        viewPager = new ViewPager(context);
        // The listener only records touch state and returns false, so the pager still gets every
        // event for swiping.
        viewPager.setOnTouchListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotContainer = new LinearLayout(context);
        // Added after the pager, so the dots are drawn on top of the images.
        addView(dotContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Created here but attached to the pager only in setImageUrls, after the image list is
        // filled.
        adapter = new CyclePagerAdapter();
    }

    /**
     * 添加一个底部圆点
     */
    public final void addDot() {
        // Each dot is a 5dp square with an 8dp left margin; at density 2 that is a 10px square
        // with 16px before it.
        View dotView = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(getContext(), 5F),
                DensityUtil.dp2px(getContext(), 5F));
        params.leftMargin = DensityUtil.dp2px(getContext(), 8F);
        dotView.setLayoutParams(params);

        dotView.setBackgroundDrawable(dotBackground);
        dotViews.add(dotView);
        dotContainer.addView(dotView, params);
    }

    /**
     * Throwing null raises a NullPointerException when the list is empty; both call sites run it
     * only after checking that the size is above 1.
     */
    public void checkUrlCount() {
        if (imageUrls != null && imageUrls.size() < 1) {
            throw null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CommonImageView && clickListener != null && imageViews != null && imageViews.size() > 0) {
            // The clicked view's index in imageViews equals its URL index, which picks the
            // matching banner id.
            int position = imageViews.indexOf(v);
            Object obj = bannerIds.get(position);
            // The id travels as the view's tag, so the listener reads it with getTag.
            v.setTag(obj);
            clickListener.onClick(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 设置图片的跳转标签id
     */
    public void setBannerIds(ArrayList<Long> bannerIds) {
        // A null or empty list is ignored and any earlier ids stay in place.
        if (bannerIds != null && bannerIds.size() > 0) {
            if (this.bannerIds == null) {
                this.bannerIds = new ArrayList<>();
            }
            // The caller's list is kept by reference, so later changes to it affect what clicks
            // report.
            this.bannerIds = bannerIds;
        }
    }

    /**
     * 设置图片获取失败未加载时的背景图
     */
    public void setDefaultBg(Drawable defaultBg) {
        // Null is ignored, so the previous background stays; a new one reaches only views built on
        // the next refresh.
        if (defaultBg == null) {
            return;
        }
        this.defaultBg = defaultBg;
    }

    /**
     * 设置图片列表
     */
    public void setImageUrls(ArrayList<String> urls) {
        // Hides the whole widget but keeps the old views and URLs, so a later call with the same
        // list takes the no-refresh path.
        if (urls == null || urls.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean needRefresh = false;
        // Rebuild when the count differs, when nothing was loaded yet, or when any URL at the same
        // index differs by equals.
        if (imageUrls.size() != urls.size() || imageUrls.size() == 0) {
            needRefresh = true;
        } else {
            for (int i = 0; i < imageUrls.size(); ++i) {
                if (!imageUrls.get(i).equals(urls.get(i))) {
                    needRefresh = true;
                    break;
                }
            }
        }
        if (!needRefresh) {
            // Same URLs: the existing views are reused, but re-setting the adapter and position
            // sends the pager back to its starting page.
            viewPager.setAdapter(adapter);
            if (imageUrls.size() > 1) {
                // Half of Integer.MAX_VALUE, rounded down to a multiple of the image count, so the
                // page maps to image 0 with about a billion pages on either side; with 2 URLs,
                // 1073741823 % 2 = 1 gives page 1073741822.
                viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % imageUrls.size());
                checkUrlCount();
                dotContainer.setVisibility(VISIBLE);
            } else {
                // With one image the adapter reports a single page, so no cycling happens and the
                // dots are hidden.
                viewPager.setCurrentItem(0);
                dotContainer.setVisibility(GONE);
            }
            return;
        }

        // need refresh
        imageUrls = urls;
        // Old views and dots are dropped before building new ones, so the three lists stay the
        // same length.
        imageViews.clear();
        dotViews.clear();
        dotContainer.removeAllViews();
        for (int i = 0; i < imageUrls.size(); ++i) {
            CommonImageView imageView = new CommonImageView(getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Routes every image click through onClick for the banner-id lookup.
            imageView.setOnClickListener(this);

            if (defaultBg == null) {
                imageView.setBackgroundResource(DefaultImageOptions.defaultImage());
            } else {
                imageView.setBackgroundDrawable(defaultBg);
            }
            imageView.setImage(imageUrls.get(i));

            imageViews.add(imageView);

            addDot();
        }
        // Attached after imageViews is filled, because getCount reads its size.
        viewPager.setAdapter(adapter);
        if (imageUrls.size() > 1) {
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % imageUrls.size());
            checkUrlCount();
            dotContainer.setVisibility(VISIBLE);
        } else {
            viewPager.setCurrentItem(0);
            dotContainer.setVisibility(GONE);
        }
    }

    public interface OnImageClickListener {
        void onClick(View view);
    }

    /**
     * Reports Integer.MAX_VALUE pages when there is more than one image and maps page p to
     * imageViews[p % size], so one view object stands for many page positions.
     */
    public class CyclePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (imageViews == null) {
                return 0;
            }
            // Zero images give 0 pages, one gives 1, and more give Integer.MAX_VALUE.
            return (imageViews.size() > 1) ? Integer.MAX_VALUE : imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's object is the view itself.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (imageViews != null) {
                // Uses the imageUrls size, which equals the imageViews size after a refresh.
                container.removeView(imageViews.get(position % imageUrls.size()));
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With 3 images, page 1073741824 gives 1073741824 % 3 = 1, so the second image.
            CommonImageView view = imageViews.get(position % imageUrls.size());
            // One view serves several positions, so it may still be attached for another page
            // (with two images, neighbouring pages share views); it is detached first, because
            // adding a view that already has a parent throws.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }
    }
}

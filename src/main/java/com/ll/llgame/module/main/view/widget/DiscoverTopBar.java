/*
 * Builds the top bar of a discover page: a search field, a download entry, and a sign entry with a
 * red dot and a looping frame animation. The constructor inflates the layout, seeds a set of task
 * ids from the download center, fills the search text and starts the animator. Attaching then
 * subscribes the view to download callbacks and to the event bus, and detaching cancels the
 * animator and drops both subscriptions. Download events add or remove task ids in that set, and a
 * sticky main activity event empties it. Taps open the search screen, the download manager or a
 * sign web page, and report analytics events.
 */
package com.ll.llgame.module.main.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.ll.jiaoyi.R;
import com.ll.llgame.databinding.MainDiscoverTopBarBinding;

import f.AppChannel;

import router.ActivityRouter;
import config.AppConfig;
import app.AppInitializer;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import event.MainActivityEvent;

import config.AppConstants;

import listener.DownloadListener;
import download.DownloadListenerRegistry;

import download.DownloadEvent;

import analytics.Analytics;

import download.DownloadCenter;
import download.DownloadItem;

/**
 * Acts as its own download listener and as the click listener for all three tappable children, so
 * one instance serves every callback.
 */
public class DiscoverTopBar extends FrameLayout implements DownloadListener, View.OnClickListener {

  private MainDiscoverTopBarBinding binding;

  private String tabName = "发现tab";

  /**
   * Task ids of downloads, first filled from download center items in states 6, 1, 4 or 2, then
   * grown and shrunk by onDownloadEvent; as a set it stores a repeated id once.
   */
  private Set<String> activeKeys = new HashSet<>();

  /**
   * Drives the sign animation: each integer it emits picks one drawable for discoverSignAnimation.
   */
  private ValueAnimator signAnimator;

  public DiscoverTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DiscoverTopBar(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The animator is created before initView because initView attaches its update listener. It
    // emits integers from 1 to 34 in each cycle.
    signAnimator = ValueAnimator.ofInt(1, 34);
    initView(context);
  }

  private void initView(Context context) {
    // Passing this with true attaches the inflated layout directly under this FrameLayout; the
    // children are then reached through binding.
    binding = MainDiscoverTopBarBinding.inflate(LayoutInflater.from(context), this, true);
    // Seeds activeKeys from downloads that already exist, because download events fired before the
    // listener is added on attach never reach this view.
    for (DownloadItem item : DownloadCenter.getInstance().getItems()) {
      if (item.getState() == 6
          || item.getState() == 1
          || item.getState() == 4
          || item.getState() == 2) {
        activeKeys.add(item.getTaskInfo().getTaskId());
      }
    }
    // Shows the answer title icon only when the configured channel equals
    // AppChannel.PI_XXAppStore, and the sign title icon for every other channel.
    binding.discoverTitleIcon.setImageDrawable(
        getResources().getDrawable(
            AppChannel.PI_XXAppStore
                == AppConfig.channel ? R.drawable.icon_answer_title : R.drawable.icon_sign_title));
    binding.discoverTopBarSearch.setOnClickListener(this);
    // Text priority is the default key's hint text when non-empty, then its keyword, then the
    // search_hint_null string when there is no default key; a key with an empty hint shows its
    // keyword.
    if (AppInitializer.defaultSearchKey != null) {
      if (!TextUtils.isEmpty(AppInitializer.defaultSearchKey.getHintText())) {
        binding.discoverTopBarSearch.setText(AppInitializer.defaultSearchKey.getHintText());
      } else {
        binding.discoverTopBarSearch.setText(AppInitializer.defaultSearchKey.getKeyword());
      }
    } else {
      binding.discoverTopBarSearch.setText(R.string.search_hint_null);
    }
    if (AppConfig.downloadHidden) {
      binding.discoverTopBarDownloadLayout.setVisibility(GONE);
    }

    binding.discoverTopBarDownloadLayout.setOnClickListener(this);

    // The red dot reflects AppInitializer.hasSigned as read once at construction; afterwards only
    // a tap on the sign entry changes it, by hiding it.
    if (!AppInitializer.hasSigned) {
      binding.discoverRedDot.setVisibility(VISIBLE);
    } else {
      binding.discoverRedDot.setVisibility(GONE);
    }
    binding.discoverSign.setOnClickListener(this);

    // Runs on every animation frame and replaces the whole image, so the shown frame is the
    // integer the animator last produced; an animated value of 17 shows find_page_sign_17.
    signAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        switch (val) {
          // Values 1 and 33 both show the first frame.
          case 1:
          case 33:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_1));
            break;
          case 2:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_2));
            break;
          case 3:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_3));
            break;
          case 4:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_4));
            break;
          case 5:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_5));
            break;
          case 6:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_6));
            break;
          case 7:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_7));
            break;
          case 8:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_8));
            break;
          case 9:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_9));
            break;
          case 10:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_10));
            break;
          case 11:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_11));
            break;
          case 12:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_12));
            break;
          case 13:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_13));
            break;
          case 14:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_14));
            break;
          case 15:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_15));
            break;
          case 16:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_16));
            break;
          case 17:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_17));
            break;
          case 18:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_18));
            break;
          case 19:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_19));
            break;
          case 20:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_20));
            break;
          case 21:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_21));
            break;
          case 22:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_22));
            break;
          case 23:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_23));
            break;
          case 24:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_24));
            break;
          case 25:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_25));
            break;
          case 26:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_26));
            break;
          case 27:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_27));
            break;
          case 28:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_28));
            break;
          case 29:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_29));
            break;
          case 30:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_30));
            break;
          case 31:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_31));
            break;
          case 32:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_32));
            break;
          // Only 34, the end value of each cycle, can reach this branch, and it also shows the
          // first frame.
          default:
            binding.discoverSignAnimation.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.find_page_sign_1));
            break;
        }
      }
    });
    // Each cycle spans 33 steps (1 to 34) in 4000 ms, about 121 ms per frame on average; the
    // animator's default interpolator speeds up and then slows down, so middle frames pass faster
    // than those near the ends.
    signAnimator.setDuration(4000);
    signAnimator.start();
    // With INFINITE and RESTART each new cycle jumps back to 1 instead of running in reverse.
    signAnimator.setRepeatCount(ValueAnimator.INFINITE);
    signAnimator.setRepeatMode(ValueAnimator.RESTART);
  }

  /**
   * Event types 6, 7, 4 and 1 add the task's id, type 3 removes it, and every other type leaves
   * the set unchanged; removing an absent id does nothing.
   */
  @Override
  public void onDownloadEvent(DownloadEvent event) {
    if (event.getType() == 6 || event.getType() == 7
        || event.getType() == 4 || event.getType() == 1) {
      activeKeys.add(event.getDownloadTask().getTaskId());
    } else {
      if (event.getType() == 3) {
        activeKeys.remove(event.getDownloadTask().getTaskId());
      }
    }
  }

  /**
   * Both subscriptions last until onDetachedFromWindow, so download callbacks and bus events
   * arrive only while the bar is attached. Registering also delivers the latest sticky
   * MainActivityEvent, if one was posted, which clears activeKeys.
   */
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    DownloadListenerRegistry.getInstance().addListener(this);
    EventBus.getDefault().register(this);
  }

  /**
   * Dispatches on the tapped view's id; the three ids belong to the views given this listener in
   * initView, and any other id does nothing.
   */
  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.discover_top_bar_search) {
      ActivityRouter.startSearchActivity(getContext());
      // Reports event 1200 with tabName as the page, so setTabName changes what this event
      // records.
      Analytics.getInstance().createEvent()
          .put("page", tabName)
          .report(1200);
    } else if (id == R.id.discover_top_bar_download_layout) {
      ActivityRouter.startDownloadManagerActivity(getContext(), 0, "首页");
    } else if (id == R.id.discover_sign) {
      // The dot is hidden for the rest of this view's life, although hasSigned is not changed
      // here.
      binding.discoverRedDot.setVisibility(GONE);
      ActivityRouter.startWebViewActivity(getContext(), "", AppConstants.SIGN_URL);
      Analytics.getInstance().createEvent().report(1595);
    }
  }

  /**
   * Cancels the animator so frames stop changing while detached, then drops both subscriptions
   * made in onAttachedToWindow.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    signAnimator.cancel();
    DownloadListenerRegistry.getInstance().removeListener(this);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Sticky and run on the main thread: any MainActivityEvent, including one posted before
   * registration, empties activeKeys; the event's fields are not read.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onDownloadMainActivityEvent(MainActivityEvent mainEvent) {
    activeKeys.clear();
  }

  /**
   * Sets the page value sent with the search tap event; until this is called the default tab name
   * is used.
   */
  public void setTabName(String tabName) {
    this.tabName = tabName;
  }
}

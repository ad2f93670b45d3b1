/*
 * Keeps typed references to the views of the activity_account_detail layout, including its list,
 * bottom bar, guide overlay and title bar, so callers skip repeated lookups. Either inflate method
 * creates the view tree and hands its root to bind. Bind looks up nine children by ID in a fixed
 * order and treats the root itself as the tenth reference. A missing child stops the lookup and
 * raises a NullPointerException with its resource name. On success the holder is built, and
 * getRoot returns the FrameLayout root.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.favorite.view.FavoriteBtn;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.download.DownloadProgressBar;

public final class ActivityAccountDetailBinding implements ViewBinding {
  /**
   * The same FrameLayout instance as accountDetailRootLayout, since bind fills both from the view
   * it was given.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout accountDetailBottomLayout;

  @NonNull
  public final DownloadProgressBar accountDetailDownloadBtn;

  @NonNull
  public final FavoriteBtn accountDetailFavorite;

  @NonNull
  public final ImageView accountDetailGuide1Btn;

  @NonNull
  public final LinearLayout accountDetailGuideLayout;

  @NonNull
  public final RecyclerView accountDetailRecyclerView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this never refers to a
   * separate child.
   */
  @NonNull
  public final FrameLayout accountDetailRootLayout;

  @NonNull
  public final GPGameTitleBar accountDetailTitleBar;

  @NonNull
  public final TextView tvAccountDetailBottomButton;

  @NonNull
  public final TextView tvAccountDetailServiceQq;

  /**
   * Takes the views as given with no checks; only bind verifies that each lookup found something
   * before calling this.
   */
  public ActivityAccountDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout accountDetailBottomLayout,
      @NonNull DownloadProgressBar accountDetailDownloadBtn,
      @NonNull FavoriteBtn accountDetailFavorite, @NonNull ImageView accountDetailGuide1Btn,
      @NonNull LinearLayout accountDetailGuideLayout,
      @NonNull RecyclerView accountDetailRecyclerView,
      @NonNull FrameLayout accountDetailRootLayout, @NonNull GPGameTitleBar accountDetailTitleBar,
      @NonNull TextView tvAccountDetailBottomButton, @NonNull TextView tvAccountDetailServiceQq) {
    this.rootView = rootView;
    this.accountDetailBottomLayout = accountDetailBottomLayout;
    this.accountDetailDownloadBtn = accountDetailDownloadBtn;
    this.accountDetailFavorite = accountDetailFavorite;
    this.accountDetailGuide1Btn = accountDetailGuide1Btn;
    this.accountDetailGuideLayout = accountDetailGuideLayout;
    this.accountDetailRecyclerView = accountDetailRecyclerView;
    this.accountDetailRootLayout = accountDetailRootLayout;
    this.accountDetailTitleBar = accountDetailTitleBar;
    this.tvAccountDetailBottomButton = tvAccountDetailBottomButton;
    this.tvAccountDetailServiceQq = tvAccountDetailServiceQq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because the third argument is always false; when attachToParent
    // is true the view is added by hand below, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.activity_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The lookups run in the listed order and the first null one breaks out of this block. If both
    // the favorite button and the title bar were absent, the message would name
    // account_detail_favorite, because it is checked first.
    missingId: {
      id = R.id.account_detail_bottom_layout;
      LinearLayout accountDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_download_btn;
      DownloadProgressBar accountDetailDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailDownloadBtn == null) {
        break missingId;
      }

      id = R.id.account_detail_favorite;
      FavoriteBtn accountDetailFavorite = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailFavorite == null) {
        break missingId;
      }

      id = R.id.account_detail_guide1_btn;
      ImageView accountDetailGuide1Btn = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailGuide1Btn == null) {
        break missingId;
      }

      id = R.id.account_detail_guide_layout;
      LinearLayout accountDetailGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailGuideLayout == null) {
        break missingId;
      }

      id = R.id.account_detail_recycler_view;
      RecyclerView accountDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailRecyclerView == null) {
        break missingId;
      }

      // Taken straight from the root rather than found among its children, so there is no lookup
      // to fail and no null check. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      FrameLayout accountDetailRootLayout = (FrameLayout) rootView;

      id = R.id.account_detail_title_bar;
      GPGameTitleBar accountDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_detail_bottom_button;
      TextView tvAccountDetailBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetailBottomButton == null) {
        break missingId;
      }

      id = R.id.tv_account_detail_service_qq;
      TextView tvAccountDetailServiceQq = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDetailServiceQq == null) {
        break missingId;
      }

      // rootView and accountDetailRootLayout receive the same object here, so code may use either
      // to reach the root frame.
      return new ActivityAccountDetailBinding((FrameLayout) rootView, accountDetailBottomLayout,
          accountDetailDownloadBtn, accountDetailFavorite, accountDetailGuide1Btn,
          accountDetailGuideLayout, accountDetailRecyclerView, accountDetailRootLayout,
          accountDetailTitleBar, tvAccountDetailBottomButton, tvAccountDetailServiceQq);
    }
    // Reached only through a break; id then holds the first ID whose view was missing, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the activity_account_recommend layout: an AppBarLayout, a banner image,
 * a sort title, a RecyclerView list and a title bar under a LinearLayout root. The inflate methods
 * build the tree and pass it to bind. Bind resolves all five children by ID and returns a holder
 * only when every one exists. Otherwise it throws a NullPointerException that names the first
 * missing one. getRoot hands back the root for use as content.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountRecommendBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; returned unchanged by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout accountRecommendAppBarLayout;

  @NonNull
  public final CommonImageView accountRecommendBanner;

  @NonNull
  public final RecyclerView accountRecommendList;

  @NonNull
  public final ExchangeSortTitle accountRecommendSortTitle;

  @NonNull
  public final GPGameTitleBar accountRecommendTitleBar;

  /**
   * Copies the references into final fields without checking them; bind does the null checks
   * before calling this.
   */
  public ActivityAccountRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout accountRecommendAppBarLayout,
      @NonNull CommonImageView accountRecommendBanner,
      @NonNull RecyclerView accountRecommendList,
      @NonNull ExchangeSortTitle accountRecommendSortTitle,
      @NonNull GPGameTitleBar accountRecommendTitleBar) {
    this.rootView = rootView;
    this.accountRecommendAppBarLayout = accountRecommendAppBarLayout;
    this.accountRecommendBanner = accountRecommendBanner;
    this.accountRecommendList = accountRecommendList;
    this.accountRecommendSortTitle = accountRecommendSortTitle;
    this.accountRecommendTitleBar = accountRecommendTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the addView call below does
    // it, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_account_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path. id keeps the last ID
    // tried, which is always the missing one.
    missingId: {
      id = R.id.account_recommend_app_bar_layout;
      AppBarLayout accountRecommendAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountRecommendAppBarLayout == null) {
        break missingId;
      }

      id = R.id.account_recommend_banner;
      CommonImageView accountRecommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountRecommendBanner == null) {
        break missingId;
      }

      id = R.id.account_recommend_list;
      RecyclerView accountRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (accountRecommendList == null) {
        break missingId;
      }

      // The sort title is checked after the list, so if both are absent the error names
      // account_recommend_list.
      id = R.id.account_recommend_sort_title;
      ExchangeSortTitle accountRecommendSortTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountRecommendSortTitle == null) {
        break missingId;
      }

      id = R.id.account_recommend_title_bar;
      GPGameTitleBar accountRecommendTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (accountRecommendTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a LinearLayout, after all
      // five children were found.
      return new ActivityAccountRecommendBinding((LinearLayout) rootView,
          accountRecommendAppBarLayout, accountRecommendBanner, accountRecommendList,
          accountRecommendSortTitle, accountRecommendTitleBar);
    }
    // Reached only on a break; the resource name is resolved here so the message shows a readable
    // name such as one ending in id/account_recommend_banner rather than the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

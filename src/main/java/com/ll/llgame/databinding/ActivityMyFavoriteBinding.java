/*
 * Binds the activity_my_favorite layout, whose root is a LinearLayout, to typed fields for its tab
 * indicator, title bar and view pager. The inflate overloads build that layout and pass it to
 * bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException that names the first id it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabIndicator tabIndicator;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final ViewPagerCompat myFavoriteViewPager;

  public ActivityMyFavoriteBinding(@NonNull LinearLayout root, @NonNull TabIndicator tabIndicator,
      @NonNull GPGameTitleBar titleBar, @NonNull ViewPagerCompat myFavoriteViewPager) {
    this.root = root;
    this.tabIndicator = tabIndicator;
    this.titleBar = titleBar;
    this.myFavoriteViewPager = myFavoriteViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the root gets layout params for that
    // container and the inflated view itself is returned. addView then attaches it only when the
    // caller asks.
    View root = inflater.inflate(R.layout.activity_my_favorite, parent, false);
    if (attachToParent) {
      // Setting attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is tab indicator, then title bar, then view pager. If the title bar and the
    // view pager are both absent, only the title bar's name appears in the error.
    missingId: {
      id = R.id.my_favorite_tab_indicator;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.my_favorite_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.my_favorite_view_pager;
      ViewPagerCompat myFavoriteViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myFavoriteViewPager == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException, after all three lookups have passed.
      return new ActivityMyFavoriteBinding((LinearLayout) rootView, tabIndicator, titleBar,
          myFavoriteViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

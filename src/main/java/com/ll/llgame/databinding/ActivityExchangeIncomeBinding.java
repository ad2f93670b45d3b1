/*
 * Holds typed references to the three views of the activity_exchange_income layout: a
 * TabIndicator, a title bar and a ViewPagerCompat. Either inflate method inflates that layout and
 * hands its root to bind. bind resolves the three children by id in order, casts the root to
 * LinearLayout, and throws naming the first child that is absent.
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

public final class ActivityExchangeIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator exchangeIncomeTabIndicator;

  @NonNull
  public final GPGameTitleBar exchangeIncomeTitleBar;

  @NonNull
  public final ViewPagerCompat exchangeIncomeViewPager;

  public ActivityExchangeIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator exchangeIncomeTabIndicator,
      @NonNull GPGameTitleBar exchangeIncomeTitleBar,
      @NonNull ViewPagerCompat exchangeIncomeViewPager) {
    // Keeps the views as passed; null checks happen only in bind.
    this.rootView = rootView;
    this.exchangeIncomeTabIndicator = exchangeIncomeTabIndicator;
    this.exchangeIncomeTitleBar = exchangeIncomeTitleBar;
    this.exchangeIncomeViewPager = exchangeIncomeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_exchange_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeIncomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exchange_income_tab_indicator;
      // Checked first, so this is the one reported when it and a later view are both absent.
      TabIndicator exchangeIncomeTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIncomeTabIndicator == null) {
        break missingId;
      }

      id = R.id.exchange_income_title_bar;
      GPGameTitleBar exchangeIncomeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIncomeTitleBar == null) {
        break missingId;
      }

      id = R.id.exchange_income_view_pager;
      ViewPagerCompat exchangeIncomeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exchangeIncomeViewPager == null) {
        break missingId;
      }

      // Reached only with all three views found; the LinearLayout cast throws ClassCastException
      // for any other root type.
      return new ActivityExchangeIncomeBinding((LinearLayout) rootView, exchangeIncomeTabIndicator,
          exchangeIncomeTitleBar, exchangeIncomeViewPager);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

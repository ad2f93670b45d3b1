/*
 * Binds fragment_main_exchange, a LinearLayout root holding a TabIndicator and a ViewPagerCompat.
 * inflate creates the tree and passes it to bind, which finds the indicator and then the pager and
 * throws on the first one that is absent. Both fields are therefore non-null in a returned
 * instance, and the two views are not connected here.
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

public final class FragmentMainExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator mainExchangeIndicator;

  @NonNull
  public final ViewPagerCompat mainExchangeViewPager;

  public FragmentMainExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator mainExchangeIndicator,
      @NonNull ViewPagerCompat mainExchangeViewPager) {
    this.rootView = rootView;
    this.mainExchangeIndicator = mainExchangeIndicator;
    this.mainExchangeViewPager = mainExchangeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent. The addView below attaches the view when asked and
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainExchangeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.main_exchange_indicator;
      TabIndicator mainExchangeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mainExchangeIndicator == null) {
        break missingId;
      }

      // Checked after the indicator, so a layout missing both reports main_exchange_indicator.
      id = R.id.main_exchange_view_pager;
      ViewPagerCompat mainExchangeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainExchangeViewPager == null) {
        break missingId;
      }

      return new FragmentMainExchangeBinding((LinearLayout) rootView, mainExchangeIndicator,
          mainExchangeViewPager);
    }
    // getResourceName turns the stored int id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the three views of the activity_exchange_record layout: a
 * TabIndicator, a title bar and a ViewPagerCompat. The inflate methods inflate the layout and pass
 * its root to bind. bind finds each child by id in a fixed order, casts the root to LinearLayout,
 * and throws with the name of the first child it cannot find.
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

public final class ActivityExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabIndicator exchangeRecordTabIndicator;

  @NonNull
  public final GPGameTitleBar exchangeRecordTitleBar;

  @NonNull
  public final ViewPagerCompat exchangeRecordViewPager;

  public ActivityExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabIndicator exchangeRecordTabIndicator,
      @NonNull GPGameTitleBar exchangeRecordTitleBar,
      @NonNull ViewPagerCompat exchangeRecordViewPager) {
    // Assigns without validation; bind is the path that guarantees non-null views.
    this.rootView = rootView;
    this.exchangeRecordTabIndicator = exchangeRecordTabIndicator;
    this.exchangeRecordTitleBar = exchangeRecordTitleBar;
    this.exchangeRecordViewPager = exchangeRecordViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent layout params, and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root that bind needs;
    // attaching with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.exchange_record_tab_indicator;
      TabIndicator exchangeRecordTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordTabIndicator == null) {
        break missingId;
      }

      id = R.id.exchange_record_title_bar;
      GPGameTitleBar exchangeRecordTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordTitleBar == null) {
        break missingId;
      }

      id = R.id.exchange_record_view_pager;
      // Checked last: if only exchange_record_view_pager is missing, both earlier lookups succeed
      // and the error names it.
      ViewPagerCompat exchangeRecordViewPager = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordViewPager == null) {
        break missingId;
      }

      // All three children are present here; a root of another type fails this LinearLayout cast
      // with ClassCastException.
      return new ActivityExchangeRecordBinding((LinearLayout) rootView, exchangeRecordTabIndicator,
          exchangeRecordTitleBar, exchangeRecordViewPager);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

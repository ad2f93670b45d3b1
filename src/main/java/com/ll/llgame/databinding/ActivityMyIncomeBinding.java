/*
 * Binds the activity_my_income layout, whose root is a FrameLayout, to typed fields: text views
 * for balance, totals, tips and the withdraw button, plus a content container, tab indicator,
 * title bar and view pager. Both inflate overloads build the layout and pass it to bind. bind
 * checks ten ids in a fixed order, takes the root itself as rootFrame, and then either constructs
 * the binding or throws a NullPointerException naming the first id it did not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView myIncomeBalance;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TabIndicator tabIndicator;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and root are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView myIncomeTips;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView myIncomeTotalIncome;

  @NonNull
  public final TextView myIncomeTotalWithdraw;

  @NonNull
  public final ViewPagerCompat viewPager;

  @NonNull
  public final TextView withdrawButton;

  /**
   * The parameter order must match the call in bind. Many neighbouring parameters are TextViews,
   * so a swapped argument would compile and silently give a field the wrong view.
   */
  public ActivityMyIncomeBinding(@NonNull FrameLayout root, @NonNull TextView myIncomeBalance,
      @NonNull LinearLayout content, @NonNull TextView currentText,
      @NonNull TabIndicator tabIndicator, @NonNull FrameLayout rootFrame, @NonNull TextView myIncomeTips,
      @NonNull GPGameTitleBar titleBar, @NonNull TextView myIncomeTotalIncome,
      @NonNull TextView myIncomeTotalWithdraw, @NonNull ViewPagerCompat viewPager,
      @NonNull TextView withdrawButton) {
    this.root = root;
    this.myIncomeBalance = myIncomeBalance;
    this.content = content;
    this.currentText = currentText;
    this.tabIndicator = tabIndicator;
    this.rootFrame = rootFrame;
    this.myIncomeTips = myIncomeTips;
    this.titleBar = titleBar;
    this.myIncomeTotalIncome = myIncomeTotalIncome;
    this.myIncomeTotalWithdraw = myIncomeTotalWithdraw;
    this.viewPager = viewPager;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned. The
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup, so the break leaves it on the first failure. For
    // example, if the tips and the withdraw button are both absent, only the tips id is reported.
    missingId: {
      id = R.id.my_income_balance;
      TextView myIncomeBalance = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeBalance == null) {
        break missingId;
      }

      id = R.id.my_income_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_income_current_text;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.my_income_indicator;
      TabIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // This cast runs after four lookups have succeeded. A root that is not a FrameLayout fails
      // here with ClassCastException before the remaining six ids are checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.my_income_tips;
      TextView myIncomeTips = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeTips == null) {
        break missingId;
      }

      id = R.id.my_income_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.my_income_total_income;
      TextView myIncomeTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeTotalIncome == null) {
        break missingId;
      }

      id = R.id.my_income_total_withdraw;
      TextView myIncomeTotalWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (myIncomeTotalWithdraw == null) {
        break missingId;
      }

      id = R.id.my_income_view_pager;
      ViewPagerCompat viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.my_income_withdraw_btn;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root is cast again for the root
      // field, so it and rootFrame hold the same reference.
      return new ActivityMyIncomeBinding((FrameLayout) rootView, myIncomeBalance, content, currentText,
          tabIndicator, rootFrame, myIncomeTips, titleBar, myIncomeTotalIncome, myIncomeTotalWithdraw, viewPager,
          withdrawButton);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

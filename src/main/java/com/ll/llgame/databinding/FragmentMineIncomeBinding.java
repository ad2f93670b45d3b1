/*
 * Binds the fragment_mine_income layout, whose root is a FrameLayout, to the two TextViews it
 * needs. bind takes the root itself as incomeContainer and then looks up the explanation text and
 * tv_all_income by id. The first one missing ends in a NullPointerException that names it.
 * rootView and incomeContainer are the same object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class FragmentMineIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout incomeContainer;

  @NonNull
  public final TextView fragmentExchangeMineIncomeExplanation;

  @NonNull
  public final TextView tvAllIncome;

  public FragmentMineIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout incomeContainer, @NonNull TextView fragmentExchangeMineIncomeExplanation,
      @NonNull TextView tvAllIncome) {
    this.rootView = rootView;
    this.incomeContainer = incomeContainer;
    this.fragmentExchangeMineIncomeExplanation = fragmentExchangeMineIncomeExplanation;
    this.tvAllIncome = tvAllIncome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; it is added to parent below only
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_mine_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineIncomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    missingId: {
      // Taken from the root by a cast, because findChildViewById never matches the root; a root
      // that is not a FrameLayout throws ClassCastException here, before any lookup.
      FrameLayout incomeContainer = (FrameLayout) rootView;

      id = R.id.fragment_exchange_mine_income_explanation;
      TextView fragmentExchangeMineIncomeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeMineIncomeExplanation == null) {
        break missingId;
      }

      id = R.id.tv_all_income;
      TextView tvAllIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvAllIncome == null) {
        break missingId;
      }

      return new FragmentMineIncomeBinding((FrameLayout) rootView, incomeContainer,
          fragmentExchangeMineIncomeExplanation, tvAllIncome);
    }
    // id is assigned before every break in the block, so it always holds the id whose lookup just
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

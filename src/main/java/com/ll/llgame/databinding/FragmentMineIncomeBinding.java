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

/**
 * incomeContainer is the root FrameLayout itself, so both fields always refer to one view.
 */
public final class FragmentMineIncomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout incomeContainer;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final TextView totalIncomeText;

  public FragmentMineIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout incomeContainer, @NonNull TextView explanationText,
      @NonNull TextView totalIncomeText) {
    this.rootView = rootView;
    this.incomeContainer = incomeContainer;
    this.explanationText = explanationText;
    this.totalIncomeText = totalIncomeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
      // Taken from the cast root, not from a lookup, so it can never trigger a missing-ID error. A
      // non-FrameLayout root throws ClassCastException here, before any ID is checked.
      FrameLayout incomeContainer = (FrameLayout) rootView;

      id = R.id.fragment_exchange_mine_income_explanation;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.tv_all_income;
      TextView totalIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeText == null) {
        break missingId;
      }

      return new FragmentMineIncomeBinding((FrameLayout) rootView, incomeContainer,
          explanationText, totalIncomeText);
    }
    // Only the explanation or total-income lookups can reach this point. The message names
    // whichever of the two was checked first and found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

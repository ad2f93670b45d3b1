/*
 * Binds fragment_exchange_income_history, a FrameLayout root holding one RecyclerView. inflate
 * inflates without attaching, adds the view to parent when asked, then calls bind. bind finds the
 * list among the root's descendants and, when it is missing, throws an exception that names the
 * id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class FragmentExchangeIncomeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView fragmentExchangeIncomeHistoryRcyView;

  public FragmentExchangeIncomeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fragmentExchangeIncomeHistoryRcyView) {
    this.rootView = rootView;
    this.fragmentExchangeIncomeHistoryRcyView = fragmentExchangeIncomeHistoryRcyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so attaching depends on the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeIncomeHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root FrameLayout would not satisfy this lookup.
      id = R.id.fragment_exchange_income_history_rcy_view;
      RecyclerView fragmentExchangeIncomeHistoryRcyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeIncomeHistoryRcyView == null) {
        break missingId;
      }

      return new FragmentExchangeIncomeHistoryBinding((FrameLayout) rootView,
          fragmentExchangeIncomeHistoryRcyView);
    }
    // Reached only through the break above, with id still set to the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_my_strategy layout, exposing its RecyclerView list and title bar as typed
 * fields under a LinearLayout root. inflate builds the tree and passes it to bind, which looks up
 * strategy_list and then title_bar and throws a NullPointerException naming the first id it cannot
 * find.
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

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityMyStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView strategyList;

  @NonNull
  public final GPGameTitleBar titleBar;

  public ActivityMyStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView strategyList, @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.strategyList = strategyList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, so parent only supplies layout params. When
    // attachToParent is true, parent must not be null, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.activity_my_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyStrategyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. For example, if
    // title_bar is absent, strategy_list is found, id is left at title_bar, and the exception
    // names it. Only a run in which both views are found reaches the return.
    missingId: {
      id = R.id.strategy_list;
      RecyclerView strategyList = ViewBindings.findChildViewById(rootView, id);
      if (strategyList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityMyStrategyBinding((LinearLayout) rootView, strategyList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

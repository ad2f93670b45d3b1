/*
 * Gives typed access to the views of the activity_try_play_task layout: a background image, a
 * title bar, a nested scroll view and a RecyclerView under a RelativeLayout root. The inflate
 * overloads create the tree from that layout and pass the root to bind. bind finds the four
 * children in a fixed order and returns a binding only when all are present. Otherwise it throws,
 * naming the first id that was not found.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityTryPlayTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Bound from bg_try_play_task; the field names here do not follow the id names, so map them
   * through bind when searching the layout.
   */
  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Keeps the references as passed, without null checks; bind supplies checked views.
   */
  public ActivityTryPlayTaskBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView bgImage, @NonNull GPGameTitleBar titleBar,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent, so the root's layout_* attributes cannot be turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryPlayTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachment happens below, and it needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_try_play_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryPlayTaskBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress; after a break, the throw uses it to name the missing view.
    int id;
    missingId: {
      id = R.id.bg_try_play_task;
      // The first null stops the chain: with bg_try_play_task absent, the message names it and the
      // other three ids are not checked.
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.title_bar_try_play_task;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.try_play_task_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.try_play_task_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting the root last throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      return new ActivityTryPlayTaskBinding((RelativeLayout) rootView, bgImage, titleBar,
          recyclerView, scrollView);
    }
    // Resolves the id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_test_reservation_game_list layout: a title bar
 * with a right-hand tip text, a content frame, and a nested scroll view holding a linear content
 * layout and a RecyclerView. The inflate overloads create the tree and pass its root to bind,
 * which resolves each child by id in order. If any lookup returns null, bind throws and names that
 * id. The root ConstraintLayout is stored twice, as rootLayout and rootCopy, so both fields refer
 * to one view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityTestReservationGameListBinding implements ViewBinding {
  /**
   * What getRoot returns; bind casts it from its argument rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout contentRoot;

  /**
   * The same view as rootLayout; bind casts rootView once for this field and again for the
   * constructor's first argument.
   */
  @NonNull
  public final ConstraintLayout rootCopy;

  @NonNull
  public final RecyclerView reservationGameListContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout testGameListContentLayout;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView titleBarRightTip;

  /**
   * Assigns the fields without checks; only bind makes sure none are null.
   */
  public ActivityTestReservationGameListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout contentRoot, @NonNull ConstraintLayout rootCopy,
      @NonNull RecyclerView reservationGameListContent, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout testGameListContentLayout, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView titleBarRightTip) {
    this.rootLayout = rootLayout;
    this.contentRoot = contentRoot;
    this.rootCopy = rootCopy;
    this.reservationGameListContent = reservationGameListContent;
    this.scrollView = scrollView;
    this.testGameListContentLayout = testGameListContentLayout;
    this.titleBar = titleBar;
    this.titleBarRightTip = titleBarRightTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTestReservationGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestReservationGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens just below, and a true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_test_reservation_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestReservationGameListBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so the throw after the block can report which one failed.
    int id;
    missingId: {
      id = R.id.content_root;
      FrameLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // This cast runs after the content_root lookup, so a layout missing content_root reports
      // that id before any ClassCastException from a wrong root type can occur.
      ConstraintLayout rootCopy = (ConstraintLayout) rootView;
      id = R.id.reservation_game_list_content;
      // As with the other lookups, a null here breaks out at once, leaving the later ids untried.
      RecyclerView reservationGameListContent = ViewBindings.findChildViewById(rootView, id);
      if (reservationGameListContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.test_game_list_content_layout;
      LinearLayout testGameListContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (testGameListContentLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_right_tip;
      TextView titleBarRightTip = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRightTip == null) {
        break missingId;
      }

      return new ActivityTestReservationGameListBinding((ConstraintLayout) rootView, contentRoot,
          rootCopy, reservationGameListContent, scrollView, testGameListContentLayout, titleBar,
          titleBarRightTip);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

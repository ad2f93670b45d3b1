/*
 * Holds typed references to the ConstraintLayout root of the game_detail_list_open_server_dialog
 * layout and its nine required child views. Both inflate overloads end in bind. bind looks up each
 * child in a fixed order and either builds the binding or throws on the first id it cannot find.
 * All fields are final and are set once in the constructor. The title view is looked up with an id
 * from com.sdk.R rather than from the app's own R class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailListOpenServerDialogBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns. bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView bottomLayoutFeedback;

  @NonNull
  public final FrameLayout bottomLayoutRoot;

  @NonNull
  public final TextView bottomLayoutTip;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView mine;

  @NonNull
  public final RecyclerView openServerList;

  @NonNull
  public final TextView title;

  public GameDetailListOpenServerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView bottomLayoutFeedback,
      @NonNull FrameLayout bottomLayoutRoot, @NonNull TextView bottomLayoutTip,
      @NonNull TextView divider, @NonNull TextView feedback, @NonNull TextView mine,
      @NonNull RecyclerView openServerList, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutFeedback = bottomLayoutFeedback;
    this.bottomLayoutRoot = bottomLayoutRoot;
    this.bottomLayoutTip = bottomLayoutTip;
    this.divider = divider;
    this.feedback = feedback;
    this.mine = mine;
    this.openServerList = openServerList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent's layout params apply.
    // Attaching is done by the addView below, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.game_detail_list_open_server_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailListOpenServerDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. Each step stores its id before
    // searching, so after a break the id variable names the missing view. For example, if the
    // first three views are found and bottom_layout_tip is not, the message names
    // bottom_layout_tip.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout_feedback;
      TextView bottomLayoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutFeedback == null) {
        break missingId;
      }

      id = R.id.bottom_layout_root;
      FrameLayout bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }

      id = R.id.bottom_layout_tip;
      TextView bottomLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutTip == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.mine;
      TextView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.open_server_list;
      RecyclerView openServerList = ViewBindings.findChildViewById(rootView, id);
      if (openServerList == null) {
        break missingId;
      }

      // This id comes from the com.sdk module's resources, so the lookup only matches a view that
      // carries that resource id.
      id = com.sdk.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new GameDetailListOpenServerDialogBinding((ConstraintLayout) rootView, bottomLayout,
          bottomLayoutFeedback, bottomLayoutRoot, bottomLayoutTip, divider, feedback, mine,
          openServerList, title);
    }
    // The label and this local are both named missingId. Java keeps labels in a separate
    // namespace, so the two do not clash. getResourceName gives the full package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

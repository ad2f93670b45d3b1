/*
 * Binds the activity_recycle_detail layout, whose top view bind casts to RelativeLayout, to four
 * required descendant views. Both inflate variants delegate to bind, which finds the views by ID
 * in declaration order. It stops at the first one absent with a NullPointerException naming it.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityRecycleDetailBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot; the four other fields are found beneath it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleAccountDetail;

  @NonNull
  public final FrameLayout recycleAccountDetailContent;

  @NonNull
  public final GPGameTitleBar recycleAccountTitle;

  @NonNull
  public final FrameLayout recyclePopUpsContent;

  public ActivityRecycleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleAccountDetail,
      @NonNull FrameLayout recycleAccountDetailContent,
      @NonNull GPGameTitleBar recycleAccountTitle,
      @NonNull FrameLayout recyclePopUpsContent) {
    this.rootView = rootView;
    this.recycleAccountDetail = recycleAccountDetail;
    this.recycleAccountDetailContent = recycleAccountDetailContent;
    this.recycleAccountTitle = recycleAccountTitle;
    this.recyclePopUpsContent = recyclePopUpsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own top view; adding
    // it to parent is a separate step, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_recycle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported below.
    int id;
    // Any break leaves id at the failed lookup and jumps past the return to the throw.
    missingId: {
      id = R.id.recycle_account_detail;
      RecyclerView recycleAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (recycleAccountDetail == null) {
        break missingId;
      }

      id = R.id.recycle_account_detail_content;
      FrameLayout recycleAccountDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleAccountDetailContent == null) {
        break missingId;
      }

      id = R.id.recycle_account_title;
      GPGameTitleBar recycleAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleAccountTitle == null) {
        break missingId;
      }

      // Checked last, so it is reported only if the three earlier views were all found.
      id = R.id.recycle_pop_ups_content;
      FrameLayout recyclePopUpsContent = ViewBindings.findChildViewById(rootView, id);
      if (recyclePopUpsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's top view is not a RelativeLayout.
      return new ActivityRecycleDetailBinding((RelativeLayout) rootView, recycleAccountDetail,
          recycleAccountDetailContent, recycleAccountTitle, recyclePopUpsContent);
    }
    // Example: with recycle_account_title missing, the message is Missing required view with ID:
    // followed by package:id/recycle_account_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

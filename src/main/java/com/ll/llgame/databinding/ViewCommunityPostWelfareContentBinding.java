/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView and a LinearLayout. inflate creates
 * it unattached, optionally adds it to a parent and delegates to bind. bind resolves both children
 * in order, and the first one missing stops it with a NullPointerException naming that resource.
 * rootView and rootLayout are the same object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewCommunityPostWelfareContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomDesc;

  /**
   * Despite its id ending in root, this is a LinearLayout child found by lookup below the root,
   * distinct from rootView.
   */
  @NonNull
  public final LinearLayout communityPostWelfareContentRoot;

  /**
   * Set by casting the root in bind, so it is always the same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewCommunityPostWelfareContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomDesc, @NonNull LinearLayout communityPostWelfareContentRoot,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.bottomDesc = bottomDesc;
    this.communityPostWelfareContentRoot = communityPostWelfareContentRoot;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostWelfareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; false defers attachment to the
    // optional step below.
    View root = inflater.inflate(R.layout.view_community_post_welfare_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostWelfareContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.bottom_desc;
      ImageView bottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (bottomDesc == null) {
        break missingId;
      }

      id = R.id.community_post_welfare_content_root;
      LinearLayout communityPostWelfareContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (communityPostWelfareContentRoot == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root of the wrong type fails here with
      // ClassCastException only when both children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ViewCommunityPostWelfareContentBinding((ConstraintLayout) rootView, bottomDesc,
          communityPostWelfareContentRoot, rootLayout);
    }
    // If the first lookup fails, id is bottom_desc; if the second fails, it is
    // community_post_welfare_content_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted item holding an ImageView and a TextView. inflate builds it
 * unattached, adds it to a parent on request and passes the root to bind. bind casts the root
 * first and then resolves the two children, throwing a NullPointerException for the first child it
 * cannot find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewCommunityPostWelfareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken by casting in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView tvCommunityPostWelfareItem;

  public ViewCommunityPostWelfareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ImageView tagIcon, @NonNull TextView tvCommunityPostWelfareItem) {
    this.rootView = rootView;
    this.root = root;
    this.tagIcon = tagIcon;
    this.tvCommunityPostWelfareItem = tvCommunityPostWelfareItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPostWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_community_post_welfare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommunityPostWelfareItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The field tagIcon is bound from the id community_post_welfare_item_tag, so search by this
      // id rather than by the field name.
      id = R.id.community_post_welfare_item_tag;
      ImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tv_community_post_welfare_item;
      TextView tvCommunityPostWelfareItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityPostWelfareItem == null) {
        break missingId;
      }

      return new ViewCommunityPostWelfareItemBinding((ConstraintLayout) rootView, root, tagIcon, tvCommunityPostWelfareItem);
    }
    // id is always assigned here because each break follows an assignment, so the message names
    // either community_post_welfare_item_tag or tv_community_post_welfare_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the holder_group_announcement_and_rule layout into typed references to its root
 * LinearLayout, title icon, title, content and post views. Either inflate overload creates the
 * layout and passes the new root to bind. bind looks up each child by id and builds the binding
 * only when all four are found. The fields are final, so a binding always refers to the views of
 * one inflation.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Holds one group announcement or rule: a titled row with its icon, the content and a post link.
 */
public final class HolderGroupAnnouncementAndRuleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView post;

  public HolderGroupAnnouncementAndRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView titleIcon, @NonNull TextView title, @NonNull TextView content,
      @NonNull TextView post) {
    this.rootView = rootView;
    this.titleIcon = titleIcon;
    this.title = title;
    this.content = content;
    this.post = post;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the returned view is the layout's own
    // root rather than parent, which bind would otherwise cast, while parent still supplies its
    // layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_group_announcement_and_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGroupAnnouncementAndRuleBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.post;
      TextView post = ViewBindings.findChildViewById(rootView, id);
      if (post == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast needs the layout's root to be a
      // LinearLayout.
      return new HolderGroupAnnouncementAndRuleBinding((LinearLayout) rootView, titleIcon, title,
          content, post);
    }
    // getResourceName returns the full package:type/entry name, so a layout lacking only the post
    // view reports com.veltevio.chat_lib:id/post.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

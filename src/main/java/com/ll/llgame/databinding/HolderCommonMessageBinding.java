/*
 * Binds a message row with a RelativeLayout root and content, tag, time and title text views. bind
 * resolves the four children in that order and throws naming the first missing one. Otherwise it
 * builds the binding, passing the root both as rootView and as root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderCommonMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same view as rootView; bind fills it from the root cast.
   */
  @NonNull
  public final RelativeLayout root;

  public HolderCommonMessageBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView tag, @NonNull TextView time, @NonNull TextView title,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.tag = tag;
    this.time = time;
    this.title = title;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCommonMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported below.
    int id;
    missingId: {
      // Field names drop the message_ prefix of their ids: content comes from message_content, tag
      // from message_tag, and so on.
      id = R.id.message_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.message_tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Cast only after all four children are found; a non-RelativeLayout root then fails with
      // ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new HolderCommonMessageBinding((RelativeLayout) rootView, content, tag, time, title,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

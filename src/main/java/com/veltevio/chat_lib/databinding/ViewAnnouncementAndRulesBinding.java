/*
 * Binds the view_announcement_and_rules layout: a LinearLayout root holding a title TextView above
 * a RecyclerView held in the content field. inflate creates the layout and passes its root to
 * bind. bind finds title before content, so when both are absent the error names title.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * Holds the announcement and rules sheet: a title over the list of entries.
 */
public final class ViewAnnouncementAndRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView content;

  public ViewAnnouncementAndRulesBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementAndRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnouncementAndRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout itself and not parent. It
    // is then added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_announcement_and_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnouncementAndRulesBinding bind(@NonNull View rootView) {
    // The first view that is not found ends the block, and its id is reported.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout for this cast.
      return new ViewAnnouncementAndRulesBinding((LinearLayout) rootView, title, content);
    }
    // id still holds the lookup that failed, which is title or content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

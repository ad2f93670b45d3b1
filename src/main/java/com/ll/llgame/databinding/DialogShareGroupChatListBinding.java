/*
 * Gives typed access to the two children of dialog_share_group_chat_list, a RecyclerView and a
 * title TextView, under a LinearLayout root. Either inflate overload creates the tree and passes
 * it to bind, which checks both ids in turn and throws naming the first one missing.
 */
package com.ll.llgame.databinding;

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

import com.ll.jiaoyi.R;

public final class DialogShareGroupChatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupChatList;

  /**
   * Looked up under tv_share_group_chat_list_title, not under an id matching the field name.
   */
  @NonNull
  public final TextView listTitle;

  public DialogShareGroupChatListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupChatList, @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.rvGroupChatList = rvGroupChatList;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareGroupChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout params are not resolved against any container; the
    // code that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareGroupChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_group_chat_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because rv_group_chat_list is checked first, a layout lacking both views reports only that
      // id.
      id = R.id.rv_group_chat_list;
      RecyclerView rvGroupChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupChatList == null) {
        break missingId;
      }

      id = R.id.tv_share_group_chat_list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; another type throws ClassCastException
      // after both lookups succeed.
      return new DialogShareGroupChatListBinding((LinearLayout) rootView, rvGroupChatList, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group chat list layout: a LinearLayout root with two TextViews and a RecyclerView
 * found by ID. inflate creates the tree and passes it to bind. bind resolves the three children in
 * a fixed order and returns a binding holding all four views, or throws naming the first absent
 * ID.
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

public final class ViewGroupChatListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView groupChat;

  @NonNull
  public final RecyclerView groupChatList;

  @NonNull
  public final TextView redPackageEntrance;

  public ViewGroupChatListBinding(@NonNull LinearLayout rootView, @NonNull TextView groupChat,
      @NonNull RecyclerView groupChatList, @NonNull TextView redPackageEntrance) {
    this.rootView = rootView;
    this.groupChat = groupChat;
    this.groupChatList = groupChatList;
    this.redPackageEntrance = redPackageEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root's layout attributes resolve
    // against parent; the actual attach happens only through addView below.
    View root = inflater.inflate(R.layout.view_group_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupChatListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the ID just tried,
    // so one throw site reports whichever of the three children is missing first.
    missingId: {
      id = R.id.group_chat;
      TextView groupChat = ViewBindings.findChildViewById(rootView, id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.group_chat_list;
      RecyclerView groupChatList = ViewBindings.findChildViewById(rootView, id);
      if (groupChatList == null) {
        break missingId;
      }

      // The field redPackageEntrance is filled from the group_chat_red_package_entrance ID, so
      // field and ID names differ here.
      id = R.id.group_chat_red_package_entrance;
      TextView redPackageEntrance = ViewBindings.findChildViewById(rootView, id);
      if (redPackageEntrance == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrongly typed root could fail the cast.
      return new ViewGroupChatListBinding((LinearLayout) rootView, groupChat, groupChatList,
          redPackageEntrance);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

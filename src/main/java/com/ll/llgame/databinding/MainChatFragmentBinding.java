/*
 * Binds a FrameLayout screen holding a GroupChatListView, a TextView and a LinearLayout, each
 * stored in a final field after one lookup pass. inflate creates the view tree and passes it to
 * bind, which either returns the binding or throws naming the first absent id. rootFrame and
 * rootView refer to the same root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.module.contact_list.view.GroupChatListView;
import com.ll.jiaoyi.R;

public final class MainChatFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GroupChatListView groupChatListView;

  /**
   * Filled from the view with id group_login, not from an id that matches this field's name.
   */
  @NonNull
  public final TextView loginText;

  @NonNull
  public final LinearLayout groupNoLoginLayout;

  @NonNull
  public final FrameLayout rootFrame;

  public MainChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GroupChatListView groupChatListView, @NonNull TextView loginText,
      @NonNull LinearLayout groupNoLoginLayout, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.groupChatListView = groupChatListView;
    this.loginText = loginText;
    this.groupNoLoginLayout = groupNoLoginLayout;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so bind sees the
    // same root either way, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run group_chat_list_view, group_login, then group_no_login_layout. The first null
    // leaves this block with id set to that resource.
    missingId: {
      id = R.id.group_chat_list_view;
      GroupChatListView groupChatListView = ViewBindings.findChildViewById(rootView, id);
      if (groupChatListView == null) {
        break missingId;
      }

      id = R.id.group_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.group_no_login_layout;
      LinearLayout groupNoLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNoLoginLayout == null) {
        break missingId;
      }

      // The root doubles as rootFrame. A root that is not a FrameLayout throws ClassCastException
      // here.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new MainChatFragmentBinding((FrameLayout) rootView, groupChatListView, loginText,
          groupNoLoginLayout, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

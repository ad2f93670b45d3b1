/*
 * Wraps a LinearLayout row holding four ShareItem children. inflate builds the layout unattached,
 * adds it to a parent only on request, and passes the root to bind. Callers can also call bind
 * directly on a tree that already came from this layout. bind resolves the children in a fixed
 * order and stops at the first absent one with a NullPointerException naming its resource. So a
 * binding object exists only when all four children were found.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.share.ShareItem;

public final class ShareChannelLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShareItem widgetShareBtnGroupChat;

  @NonNull
  public final ShareItem widgetShareBtnQqFriends;

  @NonNull
  public final ShareItem widgetShareBtnWechatFriends;

  @NonNull
  public final ShareItem widgetShareBtnWechatTimeLine;

  /**
   * Stores views that are already resolved and does no lookups or checks itself; bind is the path
   * that guarantees every field is non-null.
   */
  public ShareChannelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShareItem widgetShareBtnGroupChat, @NonNull ShareItem widgetShareBtnQqFriends,
      @NonNull ShareItem widgetShareBtnWechatFriends,
      @NonNull ShareItem widgetShareBtnWechatTimeLine) {
    this.rootView = rootView;
    this.widgetShareBtnGroupChat = widgetShareBtnGroupChat;
    this.widgetShareBtnQqFriends = widgetShareBtnQqFriends;
    this.widgetShareBtnWechatFriends = widgetShareBtnWechatFriends;
    this.widgetShareBtnWechatTimeLine = widgetShareBtnWechatTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout parameters from that
    // parent without attaching it yet; attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.share_channel_layout, parent, false);
    if (attachToParent) {
      // This runs only on request; if attachToParent is true while parent is null, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChannelLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.widget_share_btn_group_chat;
      ShareItem widgetShareBtnGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (widgetShareBtnGroupChat == null) {
        break missingId;
      }

      id = R.id.widget_share_btn_qq_friends;
      ShareItem widgetShareBtnQqFriends = ViewBindings.findChildViewById(rootView, id);
      if (widgetShareBtnQqFriends == null) {
        break missingId;
      }

      id = R.id.widget_share_btn_wechat_friends;
      ShareItem widgetShareBtnWechatFriends = ViewBindings.findChildViewById(rootView, id);
      if (widgetShareBtnWechatFriends == null) {
        break missingId;
      }

      id = R.id.widget_share_btn_wechat_time_line;
      ShareItem widgetShareBtnWechatTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (widgetShareBtnWechatTimeLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeeded, so a root of another type fails
      // here with ClassCastException instead of the missing-view message.
      return new ShareChannelLayoutBinding((LinearLayout) rootView, widgetShareBtnGroupChat,
          widgetShareBtnQqFriends, widgetShareBtnWechatFriends, widgetShareBtnWechatTimeLine);
    }
    // id still holds the value assigned just before the failed lookup. For example, if the third
    // lookup returns null, the message carries the full resource name of
    // widget_share_btn_wechat_friends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

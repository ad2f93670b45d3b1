/*
 * Binds the group chat session screen: a title bar with back, more and gift guide icons, notice
 * and rules texts, a scrolling banner, the message RecyclerView and an included bottom input bar.
 * inflate builds the tree, and bind resolves each child by id in a fixed order. It returns a fully
 * populated binding or throws NullPointerException with the resource name of the first id not
 * found. The bottom bar is held as a nested ChatMessageActivityBottomLayoutBinding bound from the
 * included root, so its own children are checked too. Only the three-argument inflate exists here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.ScrollTextView;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.game_sdk.module.red_package.view.KouLingScrollBannerView;

/**
 * 游戏群界面
 */
public final class ChatGroupSessionActivityBinding implements ViewBinding {
  /**
   * Same object as chatSessionWindow, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chatContactService;

  @NonNull
  public final TextView chatMessageNotice;

  @NonNull
  public final TextView chatMessageRules;

  @NonNull
  public final ImageView chatSessionBack;

  @NonNull
  public final ImageView chatSessionGiftGuide;

  @NonNull
  public final ImageView chatSessionMore;

  @NonNull
  public final ScrollTextView chatSessionTitle;

  @NonNull
  public final LinearLayout chatSessionTitleRoot;

  @NonNull
  public final LinearLayout chatSessionWindow;

  @NonNull
  public final LinearLayout messageActivityListViewContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final KouLingScrollBannerView redPackageScrollBanner;

  @NonNull
  public final LinearLayout ruleAnnounceRoot;

  /**
   * Wraps the included bottom layout; its getRoot is the included view that findChildViewById
   * found under the include's id.
   */
  @NonNull
  public final ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout;

  public ChatGroupSessionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatContactService, @NonNull TextView chatMessageNotice,
      @NonNull TextView chatMessageRules, @NonNull ImageView chatSessionBack,
      @NonNull ImageView chatSessionGiftGuide, @NonNull ImageView chatSessionMore,
      @NonNull ScrollTextView chatSessionTitle, @NonNull LinearLayout chatSessionTitleRoot,
      @NonNull LinearLayout chatSessionWindow, @NonNull LinearLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView,
      @NonNull KouLingScrollBannerView redPackageScrollBanner,
      @NonNull LinearLayout ruleAnnounceRoot,
      @NonNull ChatMessageActivityBottomLayoutBinding sessionFragmentBottomLayout) {
    this.rootView = rootView;
    this.chatContactService = chatContactService;
    this.chatMessageNotice = chatMessageNotice;
    this.chatMessageRules = chatMessageRules;
    this.chatSessionBack = chatSessionBack;
    this.chatSessionGiftGuide = chatSessionGiftGuide;
    this.chatSessionMore = chatSessionMore;
    this.chatSessionTitle = chatSessionTitle;
    this.chatSessionTitleRoot = chatSessionTitleRoot;
    this.chatSessionWindow = chatSessionWindow;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.redPackageScrollBanner = redPackageScrollBanner;
    this.ruleAnnounceRoot = ruleAnnounceRoot;
    this.sessionFragmentBottomLayout = sessionFragmentBottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupSessionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached by the inflater, so the layout's own
    // root comes back for bind.
    View root = inflater.inflate(R.layout.chat_group_session_activity, parent, false);
    if (attachToParent) {
      // Attaching when asked needs a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupSessionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a break leaves id pointing at the view that could not
    // be found.
    missingId: {
      id = R.id.chat_contact_service;
      TextView chatContactService = ViewBindings.findChildViewById(rootView, id);
      if (chatContactService == null) {
        break missingId;
      }

      id = R.id.chat_message_notice;
      TextView chatMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageNotice == null) {
        break missingId;
      }

      id = R.id.chat_message_rules;
      TextView chatMessageRules = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageRules == null) {
        break missingId;
      }

      id = R.id.chat_session_back;
      ImageView chatSessionBack = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionBack == null) {
        break missingId;
      }

      id = R.id.chat_session_gift_guide;
      ImageView chatSessionGiftGuide = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionGiftGuide == null) {
        break missingId;
      }

      id = R.id.chat_session_more;
      ImageView chatSessionMore = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionMore == null) {
        break missingId;
      }

      id = R.id.chat_session_title;
      ScrollTextView chatSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionTitle == null) {
        break missingId;
      }

      id = R.id.chat_session_title_root;
      LinearLayout chatSessionTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatSessionTitleRoot == null) {
        break missingId;
      }

      // The window is the root itself, so it needs no lookup or null check. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout chatSessionWindow = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      LinearLayout messageActivityListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.red_package_scroll_banner;
      KouLingScrollBannerView redPackageScrollBanner = ViewBindings.findChildViewById(rootView, id);
      if (redPackageScrollBanner == null) {
        break missingId;
      }

      id = R.id.rule_announce_root;
      LinearLayout ruleAnnounceRoot = ViewBindings.findChildViewById(rootView, id);
      if (ruleAnnounceRoot == null) {
        break missingId;
      }

      id = R.id.session_fragment_bottom_layout;
      // Looked up as a plain View because only its children are bound here; the nested bind below
      // casts it to LinearLayout.
      View sessionFragmentBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (sessionFragmentBottomLayout == null) {
        break missingId;
      }
      // If the included layout lacks one of its own children, the nested bind throws its own
      // NullPointerException. That message names the child's id rather than an id from this
      // layout.
      ChatMessageActivityBottomLayoutBinding binding__sessionFragmentBottomLayout = ChatMessageActivityBottomLayoutBinding.bind(sessionFragmentBottomLayout);

      // The root appears twice, as rootView and as chatSessionWindow. The arguments must follow
      // the constructor's parameter order, since several share a type and a swap would still
      // compile.
      return new ChatGroupSessionActivityBinding(chatSessionWindow, chatContactService,
          chatMessageNotice, chatMessageRules, chatSessionBack, chatSessionGiftGuide,
          chatSessionMore, chatSessionTitle, chatSessionTitleRoot, chatSessionWindow,
          messageActivityListViewContainer, messageListView, redPackageScrollBanner, ruleAnnounceRoot,
          binding__sessionFragmentBottomLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

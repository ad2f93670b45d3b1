/*
 * Connects an inflated dialog_share_group_chat_center tree to eleven typed child fields plus its
 * LinearLayout root. inflate produces the tree and always routes it through bind. bind resolves
 * each child by id in declaration order and throws on the first one that is absent. The
 * constructor only copies references, so every field points into the tree that getRoot returns.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

/**
 * Binding for dialog_share_group_chat_center. shareGroupChatExtraDesc is the only EditText, and
 * groupChatAccountIcon and groupChatIcon are the two CommonImageView fields.
 */
public final class DialogShareGroupChatCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Most field names drop the share_ prefix and other parts of their ids. For example,
   * accountPrice is found under share_account_price and groupChatOk under share_group_chat_ok, so
   * searching the layout for a field name will not find it.
   */
  @NonNull
  public final TextView accountPrice;

  @NonNull
  public final TextView accountResumeDesc;

  @NonNull
  public final TextView groupChatAccountGameName;

  @NonNull
  public final CommonImageView groupChatAccountIcon;

  @NonNull
  public final TextView groupChatAccountName;

  @NonNull
  public final TextView groupChatCancel;

  /**
   * Unlike its neighbours, this field keeps the share prefix, and its name matches the id
   * share_group_chat_extra_desc apart from case.
   */
  @NonNull
  public final EditText shareGroupChatExtraDesc;

  @NonNull
  public final CommonImageView groupChatIcon;

  @NonNull
  public final TextView groupChatName;

  @NonNull
  public final TextView groupChatOk;

  @NonNull
  public final TextView groupChatPlatform;

  /**
   * Copies each reference into its final field without validation; only bind guarantees that none
   * of them is null.
   */
  public DialogShareGroupChatCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountPrice, @NonNull TextView accountResumeDesc,
      @NonNull TextView groupChatAccountGameName, @NonNull CommonImageView groupChatAccountIcon,
      @NonNull TextView groupChatAccountName, @NonNull TextView groupChatCancel,
      @NonNull EditText shareGroupChatExtraDesc, @NonNull CommonImageView groupChatIcon,
      @NonNull TextView groupChatName, @NonNull TextView groupChatOk,
      @NonNull TextView groupChatPlatform) {
    this.rootView = rootView;
    this.accountPrice = accountPrice;
    this.accountResumeDesc = accountResumeDesc;
    this.groupChatAccountGameName = groupChatAccountGameName;
    this.groupChatAccountIcon = groupChatAccountIcon;
    this.groupChatAccountName = groupChatAccountName;
    this.groupChatCancel = groupChatCancel;
    this.shareGroupChatExtraDesc = shareGroupChatExtraDesc;
    this.groupChatIcon = groupChatIcon;
    this.groupChatName = groupChatName;
    this.groupChatOk = groupChatOk;
    this.groupChatPlatform = groupChatPlatform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout stored at construction, satisfying ViewBinding without a cast at
    // the call site.
    return rootView;
  }

  @NonNull
  public static DialogShareGroupChatCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachment is done by hand just
    // below; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_share_group_chat_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareGroupChatCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves it naming the view that failed.
      // With this order, a layout missing both share_account_price and share_group_chat_platform
      // reports share_account_price.
      id = R.id.share_account_price;
      TextView accountPrice = ViewBindings.findChildViewById(rootView, id);
      if (accountPrice == null) {
        break missingId;
      }

      id = R.id.share_account_resume_desc;
      TextView accountResumeDesc = ViewBindings.findChildViewById(rootView, id);
      if (accountResumeDesc == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_game_name;
      TextView groupChatAccountGameName = ViewBindings.findChildViewById(rootView, id);
      if (groupChatAccountGameName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_icon;
      CommonImageView groupChatAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatAccountIcon == null) {
        break missingId;
      }

      id = R.id.share_group_chat_account_name;
      TextView groupChatAccountName = ViewBindings.findChildViewById(rootView, id);
      if (groupChatAccountName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_cancel;
      TextView groupChatCancel = ViewBindings.findChildViewById(rootView, id);
      if (groupChatCancel == null) {
        break missingId;
      }

      id = R.id.share_group_chat_extra_desc;
      EditText shareGroupChatExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (shareGroupChatExtraDesc == null) {
        break missingId;
      }

      id = R.id.share_group_chat_icon;
      CommonImageView groupChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupChatIcon == null) {
        break missingId;
      }

      id = R.id.share_group_chat_name;
      TextView groupChatName = ViewBindings.findChildViewById(rootView, id);
      if (groupChatName == null) {
        break missingId;
      }

      id = R.id.share_group_chat_ok;
      TextView groupChatOk = ViewBindings.findChildViewById(rootView, id);
      if (groupChatOk == null) {
        break missingId;
      }

      id = R.id.share_group_chat_platform;
      TextView groupChatPlatform = ViewBindings.findChildViewById(rootView, id);
      if (groupChatPlatform == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogShareGroupChatCenterBinding((LinearLayout) rootView, accountPrice,
          accountResumeDesc, groupChatAccountGameName, groupChatAccountIcon, groupChatAccountName,
          groupChatCancel, shareGroupChatExtraDesc, groupChatIcon, groupChatName, groupChatOk,
          groupChatPlatform);
    }
    // The numeric id is turned into its package:type/entry name, so the NullPointerException
    // message ends with the missing id's name, such as id/share_group_chat_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

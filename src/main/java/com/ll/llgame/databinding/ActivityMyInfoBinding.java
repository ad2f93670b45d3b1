/*
 * Binds the activity_my_info layout, whose root is a LinearLayout, to typed fields. These are
 * eight TextIndicateView rows, a plain TextView for logout, and a title bar. Both inflate
 * overloads build the layout and pass it to bind. bind looks up all ten ids in a fixed order and
 * either constructs the binding or throws a NullPointerException naming the first absent id, so a
 * caller never receives a binding with a null field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.TextIndicateView;

public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextIndicateView activityMyInfoBindPhone;

  @NonNull
  public final TextIndicateView activityMyInfoCertifyName;

  /**
   * Bound from the id activity_my_info_destroy_account. Unlike the sibling fields, its name does
   * not carry the activityMyInfo prefix.
   */
  @NonNull
  public final TextIndicateView destroyAccount;

  @NonNull
  public final TextIndicateView activityMyInfoHead;

  @NonNull
  public final TextIndicateView activityMyInfoLlId;

  /**
   * The only row bound as a plain TextView instead of a TextIndicateView, so the layout must
   * declare a TextView or a subclass of it under this id.
   */
  @NonNull
  public final TextView activityMyInfoLogout;

  @NonNull
  public final TextIndicateView activityMyInfoNickname;

  @NonNull
  public final TextIndicateView activityMyInfoPassword;

  @NonNull
  public final GPGameTitleBar activityMyInfoTitleBar;

  @NonNull
  public final TextIndicateView activityMyInfoUin;

  /**
   * Eight of these parameters are TextIndicateView. Their order must match the call in bind
   * exactly, because a swap between them would compile and bind rows to the wrong fields.
   */
  public ActivityMyInfoBinding(@NonNull LinearLayout root,
      @NonNull TextIndicateView activityMyInfoBindPhone, @NonNull TextIndicateView activityMyInfoCertifyName,
      @NonNull TextIndicateView destroyAccount, @NonNull TextIndicateView activityMyInfoHead,
      @NonNull TextIndicateView activityMyInfoLlId, @NonNull TextView activityMyInfoLogout,
      @NonNull TextIndicateView activityMyInfoNickname, @NonNull TextIndicateView activityMyInfoPassword,
      @NonNull GPGameTitleBar activityMyInfoTitleBar, @NonNull TextIndicateView activityMyInfoUin) {
    this.root = root;
    this.activityMyInfoBindPhone = activityMyInfoBindPhone;
    this.activityMyInfoCertifyName = activityMyInfoCertifyName;
    this.destroyAccount = destroyAccount;
    this.activityMyInfoHead = activityMyInfoHead;
    this.activityMyInfoLlId = activityMyInfoLlId;
    this.activityMyInfoLogout = activityMyInfoLogout;
    this.activityMyInfoNickname = activityMyInfoNickname;
    this.activityMyInfoPassword = activityMyInfoPassword;
    this.activityMyInfoTitleBar = activityMyInfoTitleBar;
    this.activityMyInfoUin = activityMyInfoUin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but with attachToRoot false, so the inflated
    // root is what bind receives and what the caller gets back.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the steps sets which id is reported. If both the bind-phone row and the uin row
    // are absent, the message names only the bind-phone id, because that lookup comes first.
    missingId: {
      id = R.id.activity_my_info_bind_phone;
      TextIndicateView activityMyInfoBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoBindPhone == null) {
        break missingId;
      }

      id = R.id.activity_my_info_certify_name;
      TextIndicateView activityMyInfoCertifyName = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoCertifyName == null) {
        break missingId;
      }

      id = R.id.activity_my_info_destroy_account;
      TextIndicateView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.activity_my_info_head;
      TextIndicateView activityMyInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoHead == null) {
        break missingId;
      }

      id = R.id.activity_my_info_ll_id;
      TextIndicateView activityMyInfoLlId = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoLlId == null) {
        break missingId;
      }

      id = R.id.activity_my_info_logout;
      TextView activityMyInfoLogout = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoLogout == null) {
        break missingId;
      }

      id = R.id.activity_my_info_nickname;
      TextIndicateView activityMyInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoNickname == null) {
        break missingId;
      }

      id = R.id.activity_my_info_password;
      TextIndicateView activityMyInfoPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoPassword == null) {
        break missingId;
      }

      id = R.id.activity_my_info_title_bar;
      GPGameTitleBar activityMyInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_my_info_uin;
      TextIndicateView activityMyInfoUin = ViewBindings.findChildViewById(rootView, id);
      if (activityMyInfoUin == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException after every lookup has passed.
      return new ActivityMyInfoBinding((LinearLayout) rootView, activityMyInfoBindPhone, activityMyInfoCertifyName,
          destroyAccount, activityMyInfoHead, activityMyInfoLlId, activityMyInfoLogout, activityMyInfoNickname, activityMyInfoPassword, activityMyInfoTitleBar, activityMyInfoUin);
    }
    // getResourceName gives the readable package:type/entry form of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

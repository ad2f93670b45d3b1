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

/**
 * References to the views of activity_my_info. Every row except logout is a TextIndicateView;
 * logout is a plain TextView, so code that treats rows alike must handle it apart.
 */
public final class ActivityMyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextIndicateView bindPhone;

  @NonNull
  public final TextIndicateView certifyName;

  @NonNull
  public final TextIndicateView destroyAccount;

  @NonNull
  public final TextIndicateView head;

  @NonNull
  public final TextIndicateView llId;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextIndicateView nickname;

  @NonNull
  public final TextIndicateView password;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextIndicateView uin;

  public ActivityMyInfoBinding(@NonNull LinearLayout root,
      @NonNull TextIndicateView bindPhone, @NonNull TextIndicateView certifyName,
      @NonNull TextIndicateView destroyAccount, @NonNull TextIndicateView head,
      @NonNull TextIndicateView llId, @NonNull TextView logout,
      @NonNull TextIndicateView nickname, @NonNull TextIndicateView password,
      @NonNull GPGameTitleBar titleBar, @NonNull TextIndicateView uin) {
    this.root = root;
    this.bindPhone = bindPhone;
    this.certifyName = certifyName;
    this.destroyAccount = destroyAccount;
    this.head = head;
    this.llId = llId;
    this.logout = logout;
    this.nickname = nickname;
    this.password = password;
    this.titleBar = titleBar;
    this.uin = uin;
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
    // Inflates detached so parent only supplies layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_my_info, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id keeps the last id tried, so a break leaves it naming the first missing view. Ten lookups
    // run in field order and stop at the first gap.
    missingId: {
      id = R.id.activity_my_info_bind_phone;
      TextIndicateView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.activity_my_info_certify_name;
      TextIndicateView certifyName = ViewBindings.findChildViewById(rootView, id);
      if (certifyName == null) {
        break missingId;
      }

      id = R.id.activity_my_info_destroy_account;
      TextIndicateView destroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (destroyAccount == null) {
        break missingId;
      }

      id = R.id.activity_my_info_head;
      TextIndicateView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.activity_my_info_ll_id;
      TextIndicateView llId = ViewBindings.findChildViewById(rootView, id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.activity_my_info_logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.activity_my_info_nickname;
      TextIndicateView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.activity_my_info_password;
      TextIndicateView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.activity_my_info_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.activity_my_info_uin;
      TextIndicateView uin = ViewBindings.findChildViewById(rootView, id);
      if (uin == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityMyInfoBinding((LinearLayout) rootView, bindPhone, certifyName,
          destroyAccount, head, llId, logout, nickname, password, titleBar, uin);
    }
    // Reached only through a break. The resource name makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

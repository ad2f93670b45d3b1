/*
 * Gives typed access to the forgot-password layout: two TextViews, two GameInputView widgets and a
 * GPGameTitleBar under a LinearLayout root. The inflate overloads inflate the layout and hand the
 * tree to bind. bind finds the five children by id in the order the fields are declared, then
 * builds the binding or throws naming the first id it could not find.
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
import com.ll.llgame.view.widget.GameInputView;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityForgetPasswordBtnNext;

  @NonNull
  public final GameInputView activityForgetPasswordPhoneNum;

  @NonNull
  public final GameInputView activityForgetPasswordSmsCode;

  @NonNull
  public final TextView activityForgetPasswordTips;

  @NonNull
  public final GPGameTitleBar activityForgetPasswordTitleBar;

  /**
   * Assigns the views as passed; only bind checks that each one exists.
   */
  public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityForgetPasswordBtnNext,
      @NonNull GameInputView activityForgetPasswordPhoneNum,
      @NonNull GameInputView activityForgetPasswordSmsCode,
      @NonNull TextView activityForgetPasswordTips,
      @NonNull GPGameTitleBar activityForgetPasswordTitleBar) {
    this.rootView = rootView;
    this.activityForgetPasswordBtnNext = activityForgetPasswordBtnNext;
    this.activityForgetPasswordPhoneNum = activityForgetPasswordPhoneNum;
    this.activityForgetPasswordSmsCode = activityForgetPasswordSmsCode;
    this.activityForgetPasswordTips = activityForgetPasswordTips;
    this.activityForgetPasswordTitleBar = activityForgetPasswordTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root gets no LayoutParams from its XML attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if activity_forget_password_sms_code is missing, the next-button and phone-number
    // lookups succeed, the break leaves id at the sms_code id, and the tips and title bar are
    // never searched.
    missingId: {
      id = R.id.activity_forget_password_btn_next;
      // The lookup covers the root's descendants only; a root that is not a ViewGroup yields null
      // and so reports this first id.
      TextView activityForgetPasswordBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetPasswordBtnNext == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_phone_num;
      GameInputView activityForgetPasswordPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetPasswordPhoneNum == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_sms_code;
      GameInputView activityForgetPasswordSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetPasswordSmsCode == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_tips;
      TextView activityForgetPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetPasswordTips == null) {
        break missingId;
      }

      id = R.id.activity_forget_password_title_bar;
      GPGameTitleBar activityForgetPasswordTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityForgetPasswordTitleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView,
          activityForgetPasswordBtnNext, activityForgetPasswordPhoneNum,
          activityForgetPasswordSmsCode, activityForgetPasswordTips, activityForgetPasswordTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in package:type/entry form makes the message point at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

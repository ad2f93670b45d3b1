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

/**
 * Holds the views of activity_reset_password. bind fails if any of the seven child views is
 * absent, so no field is ever null.
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView confirmPasswordInput;

  @NonNull
  public final GameInputView newPasswordInput;

  @NonNull
  public final GameInputView oldPasswordInput;

  @NonNull
  public final TextView phoneNumText;

  @NonNull
  public final GameInputView smsCodeInput;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Parameters run confirm, new, then old password, followed by phone text and SMS code. Four are
   * GameInputView and two are TextView, so a swap still compiles. The argument order in bind must
   * match this order exactly.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GameInputView confirmPasswordInput, @NonNull GameInputView newPasswordInput,
      @NonNull GameInputView oldPasswordInput, @NonNull TextView phoneNumText,
      @NonNull GameInputView smsCodeInput, @NonNull TextView submitButton,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.confirmPasswordInput = confirmPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.oldPasswordInput = oldPasswordInput;
    this.phoneNumText = phoneNumText;
    this.smsCodeInput = smsCodeInput;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // All three password inputs (old, new and confirm) are required, so the layout must contain
    // every one of them even if a screen shows only some.
    missingId: {
      id = R.id.reset_password_confirm_psw;
      GameInputView confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.reset_password_new_psw;
      GameInputView newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.reset_password_old_psw;
      GameInputView oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.reset_password_phone_num;
      TextView phoneNumText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumText == null) {
        break missingId;
      }

      id = R.id.reset_password_sms_code;
      GameInputView smsCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeInput == null) {
        break missingId;
      }

      id = R.id.reset_password_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.reset_password_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Any other root type throws ClassCastException here, not the
      // missing-view error.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, confirmPasswordInput,
          newPasswordInput, oldPasswordInput, phoneNumText, smsCodeInput, submitButton, titleBar);
    }
    // Reached only through a break, and id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reset-password layout, exposing its root LinearLayout, four GameInputView fields, two
 * TextViews and a GPGameTitleBar. inflate creates the tree from R.layout.activity_reset_password,
 * adds it to a parent only when asked, and passes the root to bind. bind resolves the seven child
 * IDs in the order the constructor takes them and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView resetPasswordConfirmPsw;

  @NonNull
  public final GameInputView resetPasswordNewPsw;

  @NonNull
  public final GameInputView resetPasswordOldPsw;

  @NonNull
  public final TextView resetPasswordPhoneNum;

  @NonNull
  public final GameInputView resetPasswordSmsCode;

  @NonNull
  public final TextView resetPasswordSubmit;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Assigns the views as given without checking them. Four parameters share the GameInputView type
   * and two share TextView, so a swapped argument compiles but wires the wrong field.
   */
  public ActivityResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GameInputView resetPasswordConfirmPsw, @NonNull GameInputView resetPasswordNewPsw,
      @NonNull GameInputView resetPasswordOldPsw, @NonNull TextView resetPasswordPhoneNum,
      @NonNull GameInputView resetPasswordSmsCode, @NonNull TextView resetPasswordSubmit,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.resetPasswordConfirmPsw = resetPasswordConfirmPsw;
    this.resetPasswordNewPsw = resetPasswordNewPsw;
    this.resetPasswordOldPsw = resetPasswordOldPsw;
    this.resetPasswordPhoneNum = resetPasswordPhoneNum;
    this.resetPasswordSmsCode = resetPasswordSmsCode;
    this.resetPasswordSubmit = resetPasswordSubmit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root comes back detached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the inflated root, so bind gets the layout root rather
    // than the parent. When attachToParent is true, parent must be non-null for addView.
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
    missingId: {
      // Lookups run in this fixed order. If both the confirm and new password views are absent,
      // the error names reset_password_confirm_psw, the earlier one.
      id = R.id.reset_password_confirm_psw;
      GameInputView resetPasswordConfirmPsw = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordConfirmPsw == null) {
        break missingId;
      }

      id = R.id.reset_password_new_psw;
      GameInputView resetPasswordNewPsw = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNewPsw == null) {
        break missingId;
      }

      id = R.id.reset_password_old_psw;
      GameInputView resetPasswordOldPsw = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordOldPsw == null) {
        break missingId;
      }

      id = R.id.reset_password_phone_num;
      TextView resetPasswordPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordPhoneNum == null) {
        break missingId;
      }

      id = R.id.reset_password_sms_code;
      GameInputView resetPasswordSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSmsCode == null) {
        break missingId;
      }

      id = R.id.reset_password_submit;
      TextView resetPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.reset_password_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a wrong root type shows up as a
      // ClassCastException rather than the missing-view message.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, resetPasswordConfirmPsw,
          resetPasswordNewPsw, resetPasswordOldPsw, resetPasswordPhoneNum, resetPasswordSmsCode, resetPasswordSubmit, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

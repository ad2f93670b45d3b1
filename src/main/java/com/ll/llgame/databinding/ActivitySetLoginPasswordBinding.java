/*
 * Binds the set-login-password layout, exposing two GameInputView password fields, three TextViews
 * and a GPGameTitleBar beside the root LinearLayout. inflate creates the tree from
 * R.layout.activity_set_login_password, optionally attaches it, and passes the root to bind. bind
 * resolves the six child IDs in order and throws a NullPointerException naming the first one that
 * is absent.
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

public final class ActivitySetLoginPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView activityPrspRpbmPasswordConfirm;

  @NonNull
  public final GameInputView activityPrspRpbmPassword;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleTipsText;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView setPasswordNextTime;

  /**
   * Parameter order differs from field declaration order: the password comes before its
   * confirmation, and setPasswordNextTime and titleTipsText come last. Both password views are
   * GameInputView and three views are TextView, so mixing up arguments still compiles but swaps
   * the fields.
   */
  public ActivitySetLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull GameInputView activityPrspRpbmPassword, @NonNull GameInputView activityPrspRpbmPasswordConfirm,
      @NonNull TextView submitButton, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView setPasswordNextTime, @NonNull TextView titleTipsText) {
    this.rootView = rootView;
    this.activityPrspRpbmPasswordConfirm = activityPrspRpbmPasswordConfirm;
    this.activityPrspRpbmPassword = activityPrspRpbmPassword;
    this.submitButton = submitButton;
    this.titleTipsText = titleTipsText;
    this.titleBar = titleBar;
    this.setPasswordNextTime = setPasswordNextTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root, so bind receives it. Passing
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_set_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.activity_prsp_rpbm_password;
      GameInputView activityPrspRpbmPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityPrspRpbmPassword == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_password_confirm;
      GameInputView activityPrspRpbmPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityPrspRpbmPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.activity_prsp_rpbm_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.set_password_next_time;
      TextView setPasswordNextTime = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordNextTime == null) {
        break missingId;
      }

      // tv_title_tips is checked last, so it is reported only when every other required child is
      // present.
      id = R.id.tv_title_tips;
      TextView titleTipsText = ViewBindings.findChildViewById(rootView, id);
      if (titleTipsText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The root is cast
      // to LinearLayout only after all six lookups succeed.
      return new ActivitySetLoginPasswordBinding((LinearLayout) rootView, activityPrspRpbmPassword,
          activityPrspRpbmPasswordConfirm, submitButton, titleBar, setPasswordNextTime, titleTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the widget_login_bottom_layout views: four TextViews and two plain Views as
 * dividers, all under a LinearLayout root that is exposed twice, as rootView and as container.
 * bind resolves the six children by id in order and throws naming the first absent one. inflate
 * creates the tree and passes its root to bind.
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

public final class WidgetLoginBottomLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView loginBottomLayoutLoginWithAccountAndPsw;

  @NonNull
  public final TextView loginBottomLayoutLoginWithPhoneAndVerifyCode;

  @NonNull
  public final TextView loginBottomLayoutOnePass;

  @NonNull
  public final View loginBottomLayoutOnePassLine;

  @NonNull
  public final TextView loginBottomLayoutRegister;

  @NonNull
  public final View loginBottomLayoutRegisterDivider;

  /**
   * bind passes the same LinearLayout as both rootView and container.
   */
  public WidgetLoginBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView loginBottomLayoutLoginWithAccountAndPsw,
      @NonNull TextView loginBottomLayoutLoginWithPhoneAndVerifyCode, @NonNull TextView loginBottomLayoutOnePass,
      @NonNull View loginBottomLayoutOnePassLine, @NonNull TextView loginBottomLayoutRegister, @NonNull View loginBottomLayoutRegisterDivider) {
    this.rootView = rootView;
    this.container = container;
    this.loginBottomLayoutLoginWithAccountAndPsw = loginBottomLayoutLoginWithAccountAndPsw;
    this.loginBottomLayoutLoginWithPhoneAndVerifyCode = loginBottomLayoutLoginWithPhoneAndVerifyCode;
    this.loginBottomLayoutOnePass = loginBottomLayoutOnePass;
    this.loginBottomLayoutOnePassLine = loginBottomLayoutOnePassLine;
    this.loginBottomLayoutRegister = loginBottomLayoutRegister;
    this.loginBottomLayoutRegisterDivider = loginBottomLayoutRegisterDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoginBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the tree is created detached. The optional
    // addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_login_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoginBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, cast without a lookup because findChildViewById only
      // searches below the root. A root that is not a LinearLayout throws ClassCastException here,
      // before any child is checked.
      LinearLayout container = (LinearLayout) rootView;

      // From here each lookup stores its id first, so a break out of the block leaves id pointing
      // at the view that was not found.
      id = R.id.login_bottom_layout_login_with_account_and_psw;
      TextView loginBottomLayoutLoginWithAccountAndPsw = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutLoginWithAccountAndPsw == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_login_with_phone_and_verify_code;
      TextView loginBottomLayoutLoginWithPhoneAndVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutLoginWithPhoneAndVerifyCode == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_one_pass;
      TextView loginBottomLayoutOnePass = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutOnePass == null) {
        break missingId;
      }

      // The two divider lookups are typed as plain View, so any view class with that id satisfies
      // them.
      id = R.id.login_bottom_layout_one_pass_line;
      View loginBottomLayoutOnePassLine = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutOnePassLine == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_register;
      TextView loginBottomLayoutRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutRegister == null) {
        break missingId;
      }

      id = R.id.login_bottom_layout_register_divider;
      View loginBottomLayoutRegisterDivider = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomLayoutRegisterDivider == null) {
        break missingId;
      }

      return new WidgetLoginBottomLayoutBinding((LinearLayout) rootView, container,
          loginBottomLayoutLoginWithAccountAndPsw, loginBottomLayoutLoginWithPhoneAndVerifyCode, loginBottomLayoutOnePass, loginBottomLayoutOnePassLine, loginBottomLayoutRegister,
          loginBottomLayoutRegisterDivider);
    }
    // For example, if both register views are absent, the four earlier lookups pass and id stops
    // at login_bottom_layout_register. Only that name appears in the message, even though the
    // divider is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

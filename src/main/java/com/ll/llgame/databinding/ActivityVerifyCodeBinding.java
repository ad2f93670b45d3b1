/*
 * Gives typed access to the views of the activity_verify_code layout: a title bar, a tips text, a
 * code input and a confirm text under a LinearLayout root. The inflate overloads create the tree
 * from that layout and pass its root to bind. bind looks up the four children by id in order and
 * returns a binding only if each is found. Otherwise it throws with the resource name of the first
 * missing one.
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

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * getRoot returns this; bind fills it by casting its argument rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView verifyCodeConfirm;

  @NonNull
  public final TextView verifyCodeTips;

  /**
   * Filled from the id verify_code_title_bar, although the field is named just titleBar.
   */
  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final GameInputView verifyCodeVerifiedCode;

  /**
   * Assigns fields without checking them; a caller bypassing bind must pass non-null views.
   */
  public ActivityVerifyCodeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView verifyCodeConfirm,
      @NonNull TextView verifyCodeTips, @NonNull GPGameTitleBar titleBar,
      @NonNull GameInputView verifyCodeVerifiedCode) {
    this.rootLayout = rootLayout;
    this.verifyCodeConfirm = verifyCodeConfirm;
    this.verifyCodeTips = verifyCodeTips;
    this.titleBar = titleBar;
    this.verifyCodeVerifiedCode = verifyCodeVerifiedCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, and a null parent with
    // attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so after a break the throw below knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.verify_code_confirm;
      // Checks run top to bottom; if verify_code_tips is absent, the exception names it even when
      // the later ids are also missing.
      TextView verifyCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeConfirm == null) {
        break missingId;
      }

      id = R.id.verify_code_tips;
      TextView verifyCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeTips == null) {
        break missingId;
      }

      id = R.id.verify_code_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.verify_code_verified_code;
      GameInputView verifyCodeVerifiedCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeVerifiedCode == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, verifyCodeConfirm, verifyCodeTips, titleBar,
          verifyCodeVerifiedCode);
    }
    // Converts the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

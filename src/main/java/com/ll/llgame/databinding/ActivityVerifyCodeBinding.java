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
 * Holds the views of the verify-code layout. bind throws rather than leave any field null.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tips;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final GameInputView verifiedCode;

  public ActivityVerifyCodeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView confirm,
      @NonNull TextView tips, @NonNull GPGameTitleBar titleBar,
      @NonNull GameInputView verifiedCode) {
    this.rootLayout = rootLayout;
    this.confirm = confirm;
    this.tips = tips;
    this.titleBar = titleBar;
    this.verifiedCode = verifiedCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root, not parent, because attaching is done by hand. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup in progress. Only the first missing view in this order is named.
    missingId: {
      id = R.id.verify_code_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.verify_code_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.verify_code_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.verify_code_verified_code;
      GameInputView verifiedCode = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, confirm, tips, titleBar,
          verifiedCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

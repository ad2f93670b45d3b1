/*
 * Wraps the view_red_package_rule layout, whose RCFrameLayout root holds one required
 * ChatExWebView child. inflate builds the tree and passes it to bind. bind finds the child by id,
 * casts the root and returns the binding, or throws NullPointerException naming
 * red_package_rule_web_view when that child is absent.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.RCFrameLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.module.red_package.view.widget.ChatExWebView;

/**
 * A view binding for the view_red_package_rule layout.
 *
 */
public final class ViewRedPackageRuleBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout root;

  @NonNull
  public final ChatExWebView ruleWebView;

  public ViewRedPackageRuleBinding(@NonNull RCFrameLayout root,
      @NonNull ChatExWebView ruleWebView) {
    this.root = root;
    this.ruleWebView = ruleWebView;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewRedPackageRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, so parent only shapes the LayoutParams; the add below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_red_package_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRedPackageRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.red_package_rule_web_view;
      ChatExWebView ruleWebView = ViewBindings.findChildViewById(rootView, id);
      if (ruleWebView == null) {
        break missingId;
      }

      // The root must be an RCFrameLayout; any other type fails this cast with ClassCastException
      // once the web view was found.
      return new ViewRedPackageRuleBinding((RCFrameLayout) rootView, ruleWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

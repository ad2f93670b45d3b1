/*
 * Binds the activity_account_login layout to typed fields for its user ID and password inputs,
 * login button, head image, scroll view, resize layout, bottom layout and title bar. Inflate
 * creates the tree and calls bind. Bind checks eight children by ID, in declaration order, before
 * building the holder. The first child not found causes a NullPointerException carrying that
 * child's resource name. getRoot returns the outer LinearLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.account.view.widget.LoginBottomLayout;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;
import com.ll.llgame.view.widget.ResizeLayout;

public final class ActivityAccountLoginBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to LinearLayout; distinct from activityLoginRoot, which is
   * a child found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBottomLayout accountLoginBottomLayout;

  @NonNull
  public final TextView activityLoginBtnLogin;

  @NonNull
  public final CommonImageView activityLoginHead;

  @NonNull
  public final GameInputView activityLoginInputPassword;

  @NonNull
  public final GameInputView activityLoginInputUserId;

  /**
   * Looked up among the root's children like the other fields, so it is a separate view from
   * rootView despite its name.
   */
  @NonNull
  public final ResizeLayout activityLoginRoot;

  @NonNull
  public final ScrollView activityLoginScrollView;

  @NonNull
  public final GPGameTitleBar titleBarLogin;

  /**
   * Assigns fields directly without checks; bind calls this only after all eight lookups returned
   * non-null views.
   */
  public ActivityAccountLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBottomLayout accountLoginBottomLayout, @NonNull TextView activityLoginBtnLogin,
      @NonNull CommonImageView activityLoginHead,
      @NonNull GameInputView activityLoginInputPassword,
      @NonNull GameInputView activityLoginInputUserId, @NonNull ResizeLayout activityLoginRoot,
      @NonNull ScrollView activityLoginScrollView, @NonNull GPGameTitleBar titleBarLogin) {
    this.rootView = rootView;
    this.accountLoginBottomLayout = accountLoginBottomLayout;
    this.activityLoginBtnLogin = activityLoginBtnLogin;
    this.activityLoginHead = activityLoginHead;
    this.activityLoginInputPassword = activityLoginInputPassword;
    this.activityLoginInputUserId = activityLoginInputUserId;
    this.activityLoginRoot = activityLoginRoot;
    this.activityLoginScrollView = activityLoginScrollView;
    this.titleBarLogin = titleBarLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout attributes are not turned into
    // layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the optional attach happens below, and requires a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each null result breaks past the return to the throw. Because lookups run in order, a layout
    // lacking both activity_login_head and title_bar_login reports activity_login_head.
    missingId: {
      id = R.id.account_login_bottom_layout;
      LoginBottomLayout accountLoginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginBottomLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_btn_login;
      TextView activityLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.activity_login_head;
      CommonImageView activityLoginHead = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginHead == null) {
        break missingId;
      }

      id = R.id.activity_login_input_password;
      GameInputView activityLoginInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginInputPassword == null) {
        break missingId;
      }

      id = R.id.activity_login_input_user_id;
      GameInputView activityLoginInputUserId = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginInputUserId == null) {
        break missingId;
      }

      // Unlike root-named fields in other layouts, this one is fetched by ID and null-checked, so
      // the layout must contain a child with this ID.
      id = R.id.activity_login_root;
      ResizeLayout activityLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginRoot == null) {
        break missingId;
      }

      id = R.id.activity_login_scroll_view;
      ScrollView activityLoginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginScrollView == null) {
        break missingId;
      }

      id = R.id.title_bar_login;
      GPGameTitleBar titleBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout; the eight
      // children are passed in the constructor's parameter order.
      return new ActivityAccountLoginBinding((LinearLayout) rootView, accountLoginBottomLayout,
          activityLoginBtnLogin, activityLoginHead, activityLoginInputPassword,
          activityLoginInputUserId, activityLoginRoot, activityLoginScrollView, titleBarLogin);
    }
    // getResourceName expands the stored int ID into a package:type/entry string for the message,
    // such as one ending in id/activity_login_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_auth layout. The inflate methods inflate
 * that layout and pass its root to bind, and bind can also be called on an existing view that
 * contains it. bind resolves seven required children by id in a fixed order and casts the root to
 * LinearLayout. It constructs the binding only when all seven are found, and otherwise throws
 * naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authAccount;

  @NonNull
  public final ImageView authAppIcon;

  @NonNull
  public final ImageView authGameIcon;

  @NonNull
  public final TextView authLogin;

  @NonNull
  public final TextView authNickname;

  @NonNull
  public final TextView authSwitchAccount;

  @NonNull
  public final GPGameTitleBar authTitleBar;

  public ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView authAccount,
      @NonNull ImageView authAppIcon, @NonNull ImageView authGameIcon,
      @NonNull TextView authLogin, @NonNull TextView authNickname,
      @NonNull TextView authSwitchAccount, @NonNull GPGameTitleBar authTitleBar) {
    // Assigns the views as given; only bind checks them for null.
    this.rootView = rootView;
    this.authAccount = authAccount;
    this.authAppIcon = authAppIcon;
    this.authGameIcon = authGameIcon;
    this.authLogin = authLogin;
    this.authNickname = authNickname;
    this.authSwitchAccount = authSwitchAccount;
    this.authTitleBar = authTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind expects;
    // parent, if given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // A true attachToParent needs a non-null parent, as parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.auth_account;
      // Order matters only for the error: if auth_login and auth_nickname were both absent,
      // auth_login is the one reported.
      TextView authAccount = ViewBindings.findChildViewById(rootView, id);
      if (authAccount == null) {
        break missingId;
      }

      id = R.id.auth_app_icon;
      ImageView authAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (authAppIcon == null) {
        break missingId;
      }

      id = R.id.auth_game_icon;
      ImageView authGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (authGameIcon == null) {
        break missingId;
      }

      id = R.id.auth_login;
      TextView authLogin = ViewBindings.findChildViewById(rootView, id);
      if (authLogin == null) {
        break missingId;
      }

      id = R.id.auth_nickname;
      TextView authNickname = ViewBindings.findChildViewById(rootView, id);
      if (authNickname == null) {
        break missingId;
      }

      id = R.id.auth_switch_account;
      TextView authSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (authSwitchAccount == null) {
        break missingId;
      }

      id = R.id.auth_title_bar;
      GPGameTitleBar authTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (authTitleBar == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root that is not a LinearLayout throws
      // ClassCastException here instead.
      return new ActivityAuthBinding((LinearLayout) rootView, authAccount, authAppIcon,
          authGameIcon, authLogin, authNickname, authSwitchAccount, authTitleBar);
    }
    // id holds the lookup that returned null, and its resource name lets the message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

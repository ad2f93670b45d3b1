/*
 * Binds the red package list layout to typed fields: the list RecyclerView and its back TextView.
 * Both inflate overloads inflate the layout and pass its root to bind, which finds each child by
 * id. bind then returns the binding or throws NullPointerException naming the first id it could
 * not find. The top view must be a LinearLayout because bind casts it.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

/**
 * 红包列表
 */
public final class ActivityRedPackageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRedPackageList;

  @NonNull
  public final TextView gameRedPackageListBack;

  public ActivityRedPackageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRedPackageList, @NonNull TextView gameRedPackageListBack) {
    this.rootView = rootView;
    this.gameRedPackageList = gameRedPackageList;
    this.gameRedPackageListBack = gameRedPackageListBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so inflate returns the layout root itself
    // and parent only supplies layout params. The root is added below when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_red_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first one that returns null.
    missingId: {
      id = R.id.game_red_package_list;
      RecyclerView gameRedPackageList = ViewBindings.findChildViewById(rootView, id);
      if (gameRedPackageList == null) {
        break missingId;
      }

      id = R.id.game_red_package_list_back;
      TextView gameRedPackageListBack = ViewBindings.findChildViewById(rootView, id);
      if (gameRedPackageListBack == null) {
        break missingId;
      }

      return new ActivityRedPackageListBinding((LinearLayout) rootView, gameRedPackageList,
          gameRedPackageListBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

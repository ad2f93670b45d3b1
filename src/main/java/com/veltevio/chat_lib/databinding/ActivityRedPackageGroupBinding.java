/*
 * Binds the red package group list layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up the RecyclerView and the back TextView by id. bind returns a binding
 * holding them, or throws when one is absent. The root is cast to LinearLayout, so the layout's
 * top view must be one.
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
 * 群组红包列表
 */
public final class ActivityRedPackageGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView gameRedPackageGroup;

  @NonNull
  public final TextView gameRedPackageGroupBack;

  public ActivityRedPackageGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gameRedPackageGroup, @NonNull TextView gameRedPackageGroupBack) {
    this.rootView = rootView;
    this.gameRedPackageGroup = gameRedPackageGroup;
    this.gameRedPackageGroupBack = gameRedPackageGroupBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPackageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the return value, which
    // bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_red_package_group, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPackageGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found, and its
    // resource name goes into the exception message.
    missingId: {
      id = R.id.game_red_package_group;
      RecyclerView gameRedPackageGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameRedPackageGroup == null) {
        break missingId;
      }

      id = R.id.game_red_package_group_back;
      TextView gameRedPackageGroupBack = ViewBindings.findChildViewById(rootView, id);
      if (gameRedPackageGroupBack == null) {
        break missingId;
      }

      return new ActivityRedPackageGroupBinding((LinearLayout) rootView, gameRedPackageGroup,
          gameRedPackageGroupBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a LinearLayout top bar with eleven children: a CommonImageView, a TextView, three
 * FrameLayouts and six ImageViews. inflate builds the tree and hands its root to bind. bind
 * resolves each child once, then returns a binding whose final fields never change, or throws
 * naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class MainMineTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonImageView mineTopBarIcon;

  @NonNull
  public final ImageView mineTopBarMessageIcon;

  @NonNull
  public final FrameLayout mineTopBarMessageLayout;

  @NonNull
  public final ImageView mineTopBarMessageRedDot;

  @NonNull
  public final TextView mineTopBarName;

  @NonNull
  public final ImageView mineTopBarServiceIcon;

  @NonNull
  public final FrameLayout mineTopBarServiceLayout;

  @NonNull
  public final ImageView mineTopBarServiceRedDot;

  @NonNull
  public final ImageView mineTopBarSettingIcon;

  @NonNull
  public final FrameLayout mineTopBarSettingLayout;

  @NonNull
  public final ImageView mineTopBarSettingRedDot;

  /**
   * Stores the twelve views as given, without checking that they belong to one tree. When called
   * from bind, every argument except rootView comes from a lookup under rootView.
   */
  public MainMineTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull CommonImageView mineTopBarIcon, @NonNull ImageView mineTopBarMessageIcon,
      @NonNull FrameLayout mineTopBarMessageLayout, @NonNull ImageView mineTopBarMessageRedDot,
      @NonNull TextView mineTopBarName, @NonNull ImageView mineTopBarServiceIcon,
      @NonNull FrameLayout mineTopBarServiceLayout, @NonNull ImageView mineTopBarServiceRedDot,
      @NonNull ImageView mineTopBarSettingIcon, @NonNull FrameLayout mineTopBarSettingLayout,
      @NonNull ImageView mineTopBarSettingRedDot) {
    this.rootView = rootView;
    this.mineTopBarIcon = mineTopBarIcon;
    this.mineTopBarMessageIcon = mineTopBarMessageIcon;
    this.mineTopBarMessageLayout = mineTopBarMessageLayout;
    this.mineTopBarMessageRedDot = mineTopBarMessageRedDot;
    this.mineTopBarName = mineTopBarName;
    this.mineTopBarServiceIcon = mineTopBarServiceIcon;
    this.mineTopBarServiceLayout = mineTopBarServiceLayout;
    this.mineTopBarServiceRedDot = mineTopBarServiceRedDot;
    this.mineTopBarSettingIcon = mineTopBarSettingIcon;
    this.mineTopBarSettingLayout = mineTopBarSettingLayout;
    this.mineTopBarSettingRedDot = mineTopBarSettingRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attaching off, so the parent only supplies layout parameters, then adds the root
   * when attachToParent is true. That case requires a non-null parent, because addView is called
   * on it directly. bind then validates the result.
   */
  @NonNull
  public static MainMineTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineTopBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups follow field order: icon, then message icon, layout and red dot, then name, then
    // service and setting groups. If the first four are found but mine_top_bar_name is not, the
    // message ends in :id/mine_top_bar_name and the service and setting lookups never run.
    missingId: {
      id = R.id.mine_top_bar_icon;
      CommonImageView mineTopBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarIcon == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_message_icon;
      ImageView mineTopBarMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarMessageIcon == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_message_layout;
      FrameLayout mineTopBarMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarMessageLayout == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_message_red_dot;
      ImageView mineTopBarMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarMessageRedDot == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_name;
      TextView mineTopBarName = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarName == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_service_icon;
      ImageView mineTopBarServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarServiceIcon == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_service_layout;
      FrameLayout mineTopBarServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarServiceLayout == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_service_red_dot;
      ImageView mineTopBarServiceRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarServiceRedDot == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_setting_icon;
      ImageView mineTopBarSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarSettingIcon == null) {
        break missingId;
      }

      id = R.id.mine_top_bar_setting_layout;
      FrameLayout mineTopBarSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarSettingLayout == null) {
        break missingId;
      }

      // Last of the eleven checks; passing it means every child was found.
      id = R.id.mine_top_bar_setting_red_dot;
      ImageView mineTopBarSettingRedDot = ViewBindings.findChildViewById(rootView, id);
      if (mineTopBarSettingRedDot == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all lookups succeed.
      return new MainMineTopBarBinding((LinearLayout) rootView, mineTopBarIcon,
          mineTopBarMessageIcon, mineTopBarMessageLayout, mineTopBarMessageRedDot, mineTopBarName,
          mineTopBarServiceIcon, mineTopBarServiceLayout, mineTopBarServiceRedDot,
          mineTopBarSettingIcon, mineTopBarSettingLayout, mineTopBarSettingRedDot);
    }
    // Reached only by a break, with id naming the failed lookup. getResourceName gives its
    // package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_phone_bind layout to typed view references: inflate builds the view tree and
 * hands its root to bind, which looks up seven required descendants by ID and passes them with the
 * root to the constructor. bind checks the views one at a time in a fixed order. At the first one
 * it cannot find, it throws a NullPointerException naming that ID instead of returning a partly
 * filled object.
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

public final class ActivityPhoneBindBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; every other field is a view found beneath it, never the root
   * itself.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView activityPhoneBindBelowTips;

  @NonNull
  public final TextView activityPhoneBindBtnConfirm;

  @NonNull
  public final GameInputView activityPhoneBindInputPhoneNum;

  @NonNull
  public final GameInputView activityPhoneBindInputVerifiedCode;

  @NonNull
  public final TextView activityPhoneBindSubTips;

  @NonNull
  public final TextView activityPhoneBindTips;

  @NonNull
  public final GPGameTitleBar activityPhoneBindTitleBar;

  public ActivityPhoneBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPhoneBindBelowTips, @NonNull TextView activityPhoneBindBtnConfirm,
      @NonNull GameInputView activityPhoneBindInputPhoneNum,
      @NonNull GameInputView activityPhoneBindInputVerifiedCode,
      @NonNull TextView activityPhoneBindSubTips, @NonNull TextView activityPhoneBindTips,
      @NonNull GPGameTitleBar activityPhoneBindTitleBar) {
    this.rootView = rootView;
    this.activityPhoneBindBelowTips = activityPhoneBindBelowTips;
    this.activityPhoneBindBtnConfirm = activityPhoneBindBtnConfirm;
    this.activityPhoneBindInputPhoneNum = activityPhoneBindInputPhoneNum;
    this.activityPhoneBindInputVerifiedCode = activityPhoneBindInputVerifiedCode;
    this.activityPhoneBindSubTips = activityPhoneBindSubTips;
    this.activityPhoneBindTips = activityPhoneBindTips;
    this.activityPhoneBindTitleBar = activityPhoneBindTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root instead of
    // the parent; the parent is still given so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported below.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.activity_phone_bind_below_tips;
      // findChildViewById searches only the root's children and their subtrees, so the root itself
      // never matches; the result is cast to the declared type, so a different view type under
      // this ID throws ClassCastException.
      TextView activityPhoneBindBelowTips = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindBelowTips == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_btn_confirm;
      TextView activityPhoneBindBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindBtnConfirm == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_input_phone_num;
      GameInputView activityPhoneBindInputPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_input_verified_code;
      GameInputView activityPhoneBindInputVerifiedCode = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindInputVerifiedCode == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_sub_tips;
      TextView activityPhoneBindSubTips = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindSubTips == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_tips;
      TextView activityPhoneBindTips = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindTips == null) {
        break missingId;
      }

      id = R.id.activity_phone_bind_title_bar;
      GPGameTitleBar activityPhoneBindTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityPhoneBindTitleBar == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so a layout whose top view is not a LinearLayout
      // fails here with ClassCastException.
      return new ActivityPhoneBindBinding((LinearLayout) rootView, activityPhoneBindBelowTips,
          activityPhoneBindBtnConfirm, activityPhoneBindInputPhoneNum,
          activityPhoneBindInputVerifiedCode, activityPhoneBindSubTips, activityPhoneBindTips,
          activityPhoneBindTitleBar);
    }
    // getResourceName turns the numeric ID into package:id/name form; for example, if only the
    // confirm button is absent, the message ends with id/activity_phone_bind_btn_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_name_certify layout: two GameInputView fields, a reminder TextView, a title
 * bar and a confirm TextView under a LinearLayout root. A caller inflates through inflate, which
 * always ends in bind, or calls bind on a root it already has. bind looks up the five ids in a
 * fixed order and builds the holder only when all of them are present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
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

public final class ActivityNameCertifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GameInputView activityNameCertifyInputIdNum;

  @NonNull
  public final GameInputView activityNameCertifyInputRealName;

  @NonNull
  public final TextView remind;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * bind fills this field from R.id.activity_name_certiry_btn_confirm, so the layout must use that
   * exact id or bind throws.
   */
  @NonNull
  public final TextView activityNameCertiryBtnConfirm;

  /**
   * Assigns the fields straight from the arguments; bind makes sure none of them is null.
   */
  public ActivityNameCertifyBinding(@NonNull LinearLayout rootView,
      @NonNull GameInputView activityNameCertifyInputIdNum, @NonNull GameInputView activityNameCertifyInputRealName,
      @NonNull TextView remind, @NonNull GPGameTitleBar titleBar, @NonNull TextView activityNameCertiryBtnConfirm) {
    this.rootView = rootView;
    this.activityNameCertifyInputIdNum = activityNameCertifyInputIdNum;
    this.activityNameCertifyInputRealName = activityNameCertifyInputRealName;
    this.remind = remind;
    this.titleBar = titleBar;
    this.activityNameCertiryBtnConfirm = activityNameCertiryBtnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ActivityNameCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and leaves attaching to the next step; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_name_certify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameCertifyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Runs the lookups in field order. For example, if the layout lacks the remind view, the two
    // input lookups succeed, id is left at activity_name_certify_remind, the block is exited, and
    // the exception names that id.
    missingId: {
      id = R.id.activity_name_certify_input_id_num;
      GameInputView activityNameCertifyInputIdNum = ViewBindings.findChildViewById(rootView, id);
      if (activityNameCertifyInputIdNum == null) {
        break missingId;
      }

      id = R.id.activity_name_certify_input_real_name;
      GameInputView activityNameCertifyInputRealName = ViewBindings.findChildViewById(rootView, id);
      if (activityNameCertifyInputRealName == null) {
        break missingId;
      }

      id = R.id.activity_name_certify_remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.activity_name_certify_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.activity_name_certiry_btn_confirm;
      TextView activityNameCertiryBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityNameCertiryBtnConfirm == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all five views have been found.
      return new ActivityNameCertifyBinding((LinearLayout) rootView, activityNameCertifyInputIdNum, activityNameCertifyInputRealName,
          remind, titleBar, activityNameCertiryBtnConfirm);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

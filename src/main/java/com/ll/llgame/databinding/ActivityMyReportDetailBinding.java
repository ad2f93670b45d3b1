/*
 * Binds the activity_my_report_detail layout to typed fields, so callers reach its thirteen child
 * views without looking each one up again. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an existing root straight to bind. bind
 * looks up the child ids in a fixed order and builds the holder only when every one is found. The
 * first id it cannot find stops the search and is reported by its resource name in a
 * NullPointerException.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * All fields are final and set once by the constructor, so a binding keeps pointing at the view
 * tree it was built from.
 */
public final class ActivityMyReportDetailBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given root to LinearLayout only after every child lookup has
   * succeeded, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView firstDiscount;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout insideLayout;

  @NonNull
  public final TextView noPic;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final FlowLayout picLayout;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView renewalsDiscount;

  @NonNull
  public final TextView reportTime;

  @NonNull
  public final TextView state;

  @NonNull
  public final AppCompatImageView stateIcon;

  @NonNull
  public final GPGameTitleBar titleBar;

  /**
   * Stores each argument without checking it. bind is the path that makes sure every view passed
   * here was actually found.
   */
  public ActivityMyReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appName, @NonNull TextView firstDiscount, @NonNull TextView gameName,
      @NonNull LinearLayout insideLayout, @NonNull TextView noPic, @NonNull TextView phoneNum,
      @NonNull FlowLayout picLayout, @NonNull TextView remark, @NonNull TextView renewalsDiscount,
      @NonNull TextView reportTime, @NonNull TextView state, @NonNull AppCompatImageView stateIcon,
      @NonNull GPGameTitleBar titleBar) {
    this.rootView = rootView;
    this.appName = appName;
    this.firstDiscount = firstDiscount;
    this.gameName = gameName;
    this.insideLayout = insideLayout;
    this.noPic = noPic;
    this.phoneNum = phoneNum;
    this.picLayout = picLayout;
    this.remark = remark;
    this.renewalsDiscount = renewalsDiscount;
    this.reportTime = reportTime;
    this.state = state;
    this.stateIcon = stateIcon;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityMyReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater never attaches the root itself; a non-null
    // parent still supplies layout params. Attaching happens in the next step, and if
    // attachToParent is true then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_my_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReportDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which skips the return and reaches the throw. Lookups run in the order listed, so if
    // both the phone number view and the title bar are missing, id stops at
    // my_report_detail_phone_num and only that view is named.
    missingId: {
      id = R.id.my_report_detail_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.my_report_detail_first_discount;
      TextView firstDiscount = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscount == null) {
        break missingId;
      }

      id = R.id.my_report_detail_game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.my_report_detail_inside_layout;
      LinearLayout insideLayout = ViewBindings.findChildViewById(rootView, id);
      if (insideLayout == null) {
        break missingId;
      }

      id = R.id.my_report_detail_no_pic;
      TextView noPic = ViewBindings.findChildViewById(rootView, id);
      if (noPic == null) {
        break missingId;
      }

      id = R.id.my_report_detail_phone_num;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.my_report_detail_pic_layout;
      FlowLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.my_report_detail_remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.my_report_detail_renewals_discount;
      TextView renewalsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (renewalsDiscount == null) {
        break missingId;
      }

      id = R.id.my_report_detail_report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.my_report_detail_state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.my_report_detail_state_icon;
      AppCompatImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.my_report_detail_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityMyReportDetailBinding((LinearLayout) rootView, appName, firstDiscount,
          gameName, insideLayout, noPic, phoneNum, picLayout, remark, renewalsDiscount, reportTime,
          state, stateIcon, titleBar);
    }
    // Turns the numeric id into its readable package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

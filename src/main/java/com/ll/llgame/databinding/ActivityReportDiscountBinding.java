/*
 * Wraps the view tree of the report-discount layout and exposes fifteen views as typed final
 * fields, so callers avoid repeated ID lookups. Construction runs one way: inflate builds the tree
 * from R.layout.activity_report_discount, optionally adds it to a parent, and hands the root to
 * bind. bind looks up each of the fourteen child IDs in a fixed order. Only when every one is
 * found does it call the constructor, with the root cast to RelativeLayout. A missing child ends
 * binding with a NullPointerException naming that ID, so no half-filled binding is ever returned.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.LeftTipInputView;

public final class ActivityReportDiscountBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, kept as the concrete RelativeLayout type; getRoot
   * returns it so callers can set it as content or add it elsewhere.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LeftTipInputView appNameInput;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText contactWayInput;

  @NonNull
  public final TextView contactWayStar;

  @NonNull
  public final TextView contactWayTip;

  @NonNull
  public final LeftTipInputView firstDiscountInput;

  @NonNull
  public final CommonImageView floatQqServiceImage;

  @NonNull
  public final LeftTipInputView gameNameInput;

  @NonNull
  public final LeftTipInputView renewalsDiscountInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final GPGameTitleBar titleBar;

  @NonNull
  public final TextView uploadPicButton;

  @NonNull
  public final FlowLayout uploadPicLayout;

  /**
   * Stores each view as given, with no checks. bind is the path that guarantees the views are
   * non-null, so code calling this constructor directly must supply views from the same tree
   * itself. Argument order must match the parameter list: four parameters are LeftTipInputView and
   * five are TextView, so a swap would still compile.
   */
  public ActivityReportDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull LeftTipInputView appNameInput, @NonNull TextView bottomTip,
      @NonNull TextView sendButton, @NonNull EditText contactWayInput,
      @NonNull TextView contactWayStar, @NonNull TextView contactWayTip,
      @NonNull LeftTipInputView firstDiscountInput, @NonNull CommonImageView floatQqServiceImage,
      @NonNull LeftTipInputView gameNameInput, @NonNull LeftTipInputView renewalsDiscountInput,
      @NonNull ScrollView scrollView, @NonNull GPGameTitleBar titleBar,
      @NonNull TextView uploadPicButton, @NonNull FlowLayout uploadPicLayout) {
    this.rootView = rootView;
    this.appNameInput = appNameInput;
    this.bottomTip = bottomTip;
    this.sendButton = sendButton;
    this.contactWayInput = contactWayInput;
    this.contactWayStar = contactWayStar;
    this.contactWayTip = contactWayTip;
    this.firstDiscountInput = firstDiscountInput;
    this.floatQqServiceImage = floatQqServiceImage;
    this.gameNameInput = gameNameInput;
    this.renewalsDiscountInput = renewalsDiscountInput;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.uploadPicButton = uploadPicButton;
    this.uploadPicLayout = uploadPicLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated detached and its root layout
   * attributes are not resolved against a parent. The caller attaches the returned root, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root rather than the
    // parent, which is what bind needs. parent is still passed so that layout params for the root
    // are generated from it.
    View root = inflater.inflate(R.layout.activity_report_discount, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException. The root is added before bind runs, so a missing child throws while
    // the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDiscountBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // Every failed lookup breaks out of this labelled block with id holding the ID that failed.
    // The success path returns from inside the block, so reaching the code after it always means
    // failure. For example, if report_discount_app_name is found but report_discount_bottom_tip is
    // not, id is R.id.report_discount_bottom_tip when the block exits.
    missingId: {
      id = R.id.report_discount_app_name;
      LeftTipInputView appNameInput = ViewBindings.findChildViewById(rootView, id);
      if (appNameInput == null) {
        break missingId;
      }

      id = R.id.report_discount_bottom_tip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.report_discount_btn_send;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.report_discount_contact_way;
      EditText contactWayInput = ViewBindings.findChildViewById(rootView, id);
      if (contactWayInput == null) {
        break missingId;
      }

      id = R.id.report_discount_contact_way_star;
      TextView contactWayStar = ViewBindings.findChildViewById(rootView, id);
      if (contactWayStar == null) {
        break missingId;
      }

      id = R.id.report_discount_contact_way_tip;
      TextView contactWayTip = ViewBindings.findChildViewById(rootView, id);
      if (contactWayTip == null) {
        break missingId;
      }

      id = R.id.report_discount_first_discount;
      LeftTipInputView firstDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (firstDiscountInput == null) {
        break missingId;
      }

      id = R.id.report_discount_float_qq_service;
      CommonImageView floatQqServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (floatQqServiceImage == null) {
        break missingId;
      }

      id = R.id.report_discount_game_name;
      LeftTipInputView gameNameInput = ViewBindings.findChildViewById(rootView, id);
      if (gameNameInput == null) {
        break missingId;
      }

      id = R.id.report_discount_renewals_discount;
      LeftTipInputView renewalsDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (renewalsDiscountInput == null) {
        break missingId;
      }

      id = R.id.report_discount_scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.report_discount_title_bar;
      GPGameTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.report_discount_upload_pic;
      TextView uploadPicButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicButton == null) {
        break missingId;
      }

      id = R.id.report_discount_upload_pic_layout;
      FlowLayout uploadPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadPicLayout == null) {
        break missingId;
      }

      // The cast is reached only after all fourteen lookups succeed. A root that is not a
      // RelativeLayout fails here with a ClassCastException instead of the missing-view error.
      return new ActivityReportDiscountBinding((RelativeLayout) rootView, appNameInput, bottomTip,
          sendButton, contactWayInput, contactWayStar, contactWayTip, firstDiscountInput,
          floatQqServiceImage, gameNameInput, renewalsDiscountInput, scrollView, titleBar,
          uploadPicButton, uploadPicLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

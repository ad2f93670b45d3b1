/*
 * Holds typed references to the views of the activity_account_register layout, so callers reach
 * them as fields instead of by repeated id lookups. Callers either use an inflate method, which
 * inflates that layout and passes its root to bind, or call bind on a view that already contains
 * the layout. bind resolves ten required children by id in a fixed order and treats the root
 * itself as a RelativeLayout. It builds the binding only when every child is present, and
 * otherwise throws naming the first absent id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.GameInputView;

public final class ActivityAccountRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView activityAgreePolicy;

  @NonNull
  public final GameInputView activityArRpbopLlIdOldPassword;

  @NonNull
  public final GameInputView activityArRpbopPassword;

  @NonNull
  public final GameInputView activityArRpbopPasswordConfirm;

  @NonNull
  public final TextView activityArRpbopRegisterSubmit;

  @NonNull
  public final GPGameTitleBar activityArRpbopTitleBar;

  @NonNull
  public final TextView activityArTips;

  @NonNull
  public final LinearLayout activityGpRegisterProtocolLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final TextView tvTitleTips;

  public ActivityAccountRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityAgreePolicy, @NonNull GameInputView activityArRpbopLlIdOldPassword,
      @NonNull GameInputView activityArRpbopPassword,
      @NonNull GameInputView activityArRpbopPasswordConfirm,
      @NonNull TextView activityArRpbopRegisterSubmit, @NonNull GPGameTitleBar activityArRpbopTitleBar,
      @NonNull TextView activityArTips, @NonNull LinearLayout activityGpRegisterProtocolLayout,
      @NonNull RelativeLayout root, @NonNull ImageView tvPic, @NonNull TextView tvTitleTips) {
    // Stores the views as given with no checks; only bind makes sure that none of them is null.
    this.rootView = rootView;
    this.activityAgreePolicy = activityAgreePolicy;
    this.activityArRpbopLlIdOldPassword = activityArRpbopLlIdOldPassword;
    this.activityArRpbopPassword = activityArRpbopPassword;
    this.activityArRpbopPasswordConfirm = activityArRpbopPasswordConfirm;
    this.activityArRpbopRegisterSubmit = activityArRpbopRegisterSubmit;
    this.activityArRpbopTitleBar = activityArRpbopTitleBar;
    this.activityArTips = activityArTips;
    this.activityGpRegisterProtocolLayout = activityGpRegisterProtocolLayout;
    this.root = root;
    this.tvPic = tvPic;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater build layout params from
    // parent while still returning the layout's own root, which bind needs; attaching by hand
    // afterwards keeps that root as the value passed on.
    View root = inflater.inflate(R.layout.activity_account_register, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountRegisterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.activity_agree_policy;
      // Lookups run in this order, so when several views are absent the error names only the
      // earliest: if tv_pic and tv_title_tips were both gone, it would report tv_pic.
      ImageView activityAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (activityAgreePolicy == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_ll_id_old_password;
      GameInputView activityArRpbopLlIdOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityArRpbopLlIdOldPassword == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_password;
      GameInputView activityArRpbopPassword = ViewBindings.findChildViewById(rootView, id);
      if (activityArRpbopPassword == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_password_confirm;
      GameInputView activityArRpbopPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityArRpbopPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_register_submit;
      TextView activityArRpbopRegisterSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityArRpbopRegisterSubmit == null) {
        break missingId;
      }

      id = R.id.activity_ar_rpbop_title_bar;
      GPGameTitleBar activityArRpbopTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityArRpbopTitleBar == null) {
        break missingId;
      }

      id = R.id.activity_ar_tips;
      TextView activityArTips = ViewBindings.findChildViewById(rootView, id);
      if (activityArTips == null) {
        break missingId;
      }

      id = R.id.activity_gp_register_protocol_layout;
      LinearLayout activityGpRegisterProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityGpRegisterProtocolLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_pic;
      ImageView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      return new ActivityAccountRegisterBinding((RelativeLayout) rootView, activityAgreePolicy,
          activityArRpbopLlIdOldPassword, activityArRpbopPassword, activityArRpbopPasswordConfirm,
          activityArRpbopRegisterSubmit, activityArRpbopTitleBar, activityArTips,
          activityGpRegisterProtocolLayout, root, tvPic, tvTitleTips);
    }
    // Reached only through a break, when id still holds the lookup that returned null;
    // getResourceName turns that integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

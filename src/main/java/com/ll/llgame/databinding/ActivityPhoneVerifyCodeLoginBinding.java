/*
 * Binds the activity_phone_verify_code_login layout to typed view references for its root and
 * twelve required views. Both inflate variants end in bind, which looks up each required view
 * beneath the root by ID in a fixed order. It hands those views, with the root cast to
 * LinearLayout, to the constructor. The first view not found stops the lookup and is reported by
 * resource name through a NullPointerException, so bind never returns an instance with a null
 * field. Nothing is cached or shared between instances; each call builds a new one.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Fields are assigned once in the constructor and never change; bind checks each view for null
 * before construction, while the constructor itself checks nothing.
 */
public final class ActivityPhoneVerifyCodeLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated top view itself, distinct from
   * phoneVerifyCodeLoginRoot, which is a descendant.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoginBottomLayout phoneVerifyCodeLoginBottomLayout;

  @NonNull
  public final TextView phoneVerifyCodeLoginBtn;

  @NonNull
  public final CommonImageView phoneVerifyCodeLoginIcon;

  @NonNull
  public final GameInputView phoneVerifyCodeLoginPhoneNum;

  @NonNull
  public final ImageView phoneVerifyCodeLoginProtocolAgree;

  @NonNull
  public final LinearLayout phoneVerifyCodeLoginProtocolLayout;

  @NonNull
  public final TextView phoneVerifyCodeLoginProtocolTips;

  @NonNull
  public final TextView phoneVerifyCodeLoginRegisterTips;

  /**
   * Found among the root's descendants, so this is a nested ResizeLayout, not the top-level view
   * held in rootView.
   */
  @NonNull
  public final ResizeLayout phoneVerifyCodeLoginRoot;

  @NonNull
  public final ScrollView phoneVerifyCodeLoginScrollView;

  @NonNull
  public final GPGameTitleBar phoneVerifyCodeLoginTitleBar;

  @NonNull
  public final GameInputView phoneVerifyCodeLoginVerifyCode;

  public ActivityPhoneVerifyCodeLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LoginBottomLayout phoneVerifyCodeLoginBottomLayout,
      @NonNull TextView phoneVerifyCodeLoginBtn, @NonNull CommonImageView phoneVerifyCodeLoginIcon,
      @NonNull GameInputView phoneVerifyCodeLoginPhoneNum,
      @NonNull ImageView phoneVerifyCodeLoginProtocolAgree,
      @NonNull LinearLayout phoneVerifyCodeLoginProtocolLayout,
      @NonNull TextView phoneVerifyCodeLoginProtocolTips,
      @NonNull TextView phoneVerifyCodeLoginRegisterTips,
      @NonNull ResizeLayout phoneVerifyCodeLoginRoot,
      @NonNull ScrollView phoneVerifyCodeLoginScrollView,
      @NonNull GPGameTitleBar phoneVerifyCodeLoginTitleBar,
      @NonNull GameInputView phoneVerifyCodeLoginVerifyCode) {
    this.rootView = rootView;
    this.phoneVerifyCodeLoginBottomLayout = phoneVerifyCodeLoginBottomLayout;
    this.phoneVerifyCodeLoginBtn = phoneVerifyCodeLoginBtn;
    this.phoneVerifyCodeLoginIcon = phoneVerifyCodeLoginIcon;
    this.phoneVerifyCodeLoginPhoneNum = phoneVerifyCodeLoginPhoneNum;
    this.phoneVerifyCodeLoginProtocolAgree = phoneVerifyCodeLoginProtocolAgree;
    this.phoneVerifyCodeLoginProtocolLayout = phoneVerifyCodeLoginProtocolLayout;
    this.phoneVerifyCodeLoginProtocolTips = phoneVerifyCodeLoginProtocolTips;
    this.phoneVerifyCodeLoginRegisterTips = phoneVerifyCodeLoginRegisterTips;
    this.phoneVerifyCodeLoginRoot = phoneVerifyCodeLoginRoot;
    this.phoneVerifyCodeLoginScrollView = phoneVerifyCodeLoginScrollView;
    this.phoneVerifyCodeLoginTitleBar = phoneVerifyCodeLoginTitleBar;
    this.phoneVerifyCodeLoginVerifyCode = phoneVerifyCodeLoginVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the top view's layout parameters are not resolved against any
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's top view; passing parent only lets
    // the inflater create matching layout parameters for it.
    View root = inflater.inflate(R.layout.activity_phone_verify_code_login, parent, false);
    if (attachToParent) {
      // Attachment happens only after inflation, and with attachToParent true a null parent makes
      // this addView call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneVerifyCodeLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported below.
    int id;
    // Breaking out of this block bypasses the return and reaches the throw, so reaching the end of
    // the block means all twelve lookups succeeded.
    missingId: {
      id = R.id.phone_verify_code_login_bottom_layout;
      // The generic lookup casts its result to LoginBottomLayout; a view of another type under
      // this ID throws ClassCastException rather than being reported as missing.
      LoginBottomLayout phoneVerifyCodeLoginBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginBottomLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_btn;
      TextView phoneVerifyCodeLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginBtn == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_icon;
      CommonImageView phoneVerifyCodeLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginIcon == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_phone_num;
      GameInputView phoneVerifyCodeLoginPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginPhoneNum == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_protocol_agree;
      ImageView phoneVerifyCodeLoginProtocolAgree = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginProtocolAgree == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_protocol_layout;
      LinearLayout phoneVerifyCodeLoginProtocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginProtocolLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_protocol_tips;
      TextView phoneVerifyCodeLoginProtocolTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginProtocolTips == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_register_tips;
      TextView phoneVerifyCodeLoginRegisterTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginRegisterTips == null) {
        break missingId;
      }

      // Matches only below the root, because findChildViewById walks the root's children and never
      // tests the root itself.
      id = R.id.phone_verify_code_login_root;
      ResizeLayout phoneVerifyCodeLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginRoot == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_scroll_view;
      ScrollView phoneVerifyCodeLoginScrollView = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginScrollView == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_title_bar;
      GPGameTitleBar phoneVerifyCodeLoginTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginTitleBar == null) {
        break missingId;
      }

      id = R.id.phone_verify_code_login_verify_code;
      GameInputView phoneVerifyCodeLoginVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCodeLoginVerifyCode == null) {
        break missingId;
      }

      // Arguments map to constructor parameters by position, and several share a type (three
      // TextViews, two GameInputViews, two LinearLayouts counting the root), so reordering them
      // still compiles but wires the wrong views.
      return new ActivityPhoneVerifyCodeLoginBinding((LinearLayout) rootView,
          phoneVerifyCodeLoginBottomLayout, phoneVerifyCodeLoginBtn, phoneVerifyCodeLoginIcon,
          phoneVerifyCodeLoginPhoneNum, phoneVerifyCodeLoginProtocolAgree,
          phoneVerifyCodeLoginProtocolLayout, phoneVerifyCodeLoginProtocolTips,
          phoneVerifyCodeLoginRegisterTips, phoneVerifyCodeLoginRoot, phoneVerifyCodeLoginScrollView,
          phoneVerifyCodeLoginTitleBar, phoneVerifyCodeLoginVerifyCode);
    }
    // Example: if the layout lacks only phone_verify_code_login_verify_code, the eleven earlier
    // lookups succeed, id holds that last ID, and the message ends with
    // id/phone_verify_code_login_verify_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view_sdk_official_red_package_result layout: a FrameLayout root and
 * nine required children. Besides the image and text views, these include a
 * RedPackageGainRecordView, a LinearLayout and a FlowLayout. inflate turns the layout into a view
 * tree and passes it to bind. bind searches below the root for each id in a fixed order and
 * returns the filled binding, or throws NullPointerException naming the first id it does not find.
 */
package com.veltevio.chat_lib.databinding;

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

import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

/**
 * A view binding for the view_sdk_official_red_package_result layout.
 *
 */
public final class ViewSdkOfficialRedPackageResultBinding implements ViewBinding {
  /**
   * The top FrameLayout, the very view handed to bind; getRoot returns it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView gainIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView redPackageGain;

  @NonNull
  public final RedPackageGainRecordView redPackageGainRecord;

  @NonNull
  public final TextView redPackageGainTip;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView redPackageResultTitle;

  @NonNull
  public final FlowLayout replyContentFlowLayout;

  @NonNull
  public final TextView replyContentTitle;

  /**
   * Stores the given references without checks; the NonNull marks are not enforced when this
   * constructor is called directly.
   */
  public ViewSdkOfficialRedPackageResultBinding(@NonNull FrameLayout root,
      @NonNull ImageView gainIcon, @NonNull ImageView closeButton, @NonNull TextView redPackageGain,
      @NonNull RedPackageGainRecordView redPackageGainRecord, @NonNull TextView redPackageGainTip,
      @NonNull LinearLayout resultLayout, @NonNull TextView redPackageResultTitle,
      @NonNull FlowLayout replyContentFlowLayout, @NonNull TextView replyContentTitle) {
    this.root = root;
    this.gainIcon = gainIcon;
    this.closeButton = closeButton;
    this.redPackageGain = redPackageGain;
    this.redPackageGainRecord = redPackageGainRecord;
    this.redPackageGainTip = redPackageGainTip;
    this.resultLayout = resultLayout;
    this.redPackageResultTitle = redPackageResultTitle;
    this.replyContentFlowLayout = replyContentFlowLayout;
    this.replyContentTitle = replyContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSdkOfficialRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only provides LayoutParams; attachToParent true then relies on
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_sdk_official_red_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSdkOfficialRedPackageResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters for the error: with both gain_icon and reply_content_title absent, the lookup
    // stops at gain_icon, and only that id is reported.
    missingId: {
      id = R.id.gain_icon;
      ImageView gainIcon = ViewBindings.findChildViewById(rootView, id);
      if (gainIcon == null) {
        break missingId;
      }

      // red_package_close is the same id the cover binding uses; ids share one R.id space, and
      // each lookup searches only below the given root, so the two layouts do not clash.
      id = R.id.red_package_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.red_package_gain;
      TextView redPackageGain = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGain == null) {
        break missingId;
      }

      id = R.id.red_package_gain_record;
      // Typed lookup through a generic return: a view of another class under
      // red_package_gain_record throws ClassCastException here rather than breaking out as
      // missing.
      RedPackageGainRecordView redPackageGainRecord = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainRecord == null) {
        break missingId;
      }

      id = R.id.red_package_gain_tip;
      TextView redPackageGainTip = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainTip == null) {
        break missingId;
      }

      id = R.id.red_package_result;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.red_package_result_title;
      TextView redPackageResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (redPackageResultTitle == null) {
        break missingId;
      }

      id = R.id.reply_content_flow_layout;
      FlowLayout replyContentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_title;
      TextView replyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTitle == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs only after all nine children were found, so a wrong root
      // type shows up as ClassCastException, never as a missing-view message.
      return new ViewSdkOfficialRedPackageResultBinding((FrameLayout) rootView, gainIcon,
          closeButton, redPackageGain, redPackageGainRecord, redPackageGainTip, resultLayout, redPackageResultTitle,
          replyContentFlowLayout, replyContentTitle);
    }
    // For example, a layout without the reply title yields
    // "com.veltevio.chat_lib:id/reply_content_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

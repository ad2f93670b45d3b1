/*
 * Holds typed references to the thirteen required children of the view_user_red_package_result
 * layout, under a LinearLayout root. inflate creates the tree from that resource and hands it to
 * bind. bind looks up the children by id in a set order, recording the current id before each
 * lookup. It returns a full binding only if every lookup succeeds, and otherwise throws naming the
 * first id not found. All fields are final once the constructor has run.
 */
package com.veltevio.chat_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

public final class ViewUserRedPackageResultBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout only after every child has been found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gainIcon;

  /**
   * Bound to the id iv_red_package_question, not to an id matching the field name.
   */
  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final ImageView redPackageClose;

  @NonNull
  public final TextView redPackageGain;

  /**
   * Assigning the generic lookup result casts to RedPackageGainRecordView. A different view class
   * under red_package_gain_record therefore throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final RedPackageGainRecordView redPackageGainRecord;

  @NonNull
  public final TextView redPackageGainTip;

  /**
   * Bound to the id red_package_result, so searches by field name will not match the id.
   */
  @NonNull
  public final ConstraintLayout resultLayout;

  @NonNull
  public final TextView redPackageResultNickName;

  /**
   * A child LinearLayout bound to red_package_result_top, separate from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout resultTop;

  @NonNull
  public final TextView redPackageWishContent;

  /**
   * This assignment also casts, so reply_content_flow_layout must be a FlowLayout.
   */
  @NonNull
  public final FlowLayout replyContentFlowLayout;

  @NonNull
  public final TextView replyContentTitle;

  @NonNull
  public final CommonImageView resultUserIcon;

  public ViewUserRedPackageResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gainIcon, @NonNull ImageView questionIcon,
      @NonNull ImageView redPackageClose, @NonNull TextView redPackageGain,
      @NonNull RedPackageGainRecordView redPackageGainRecord, @NonNull TextView redPackageGainTip,
      @NonNull ConstraintLayout resultLayout, @NonNull TextView redPackageResultNickName,
      @NonNull LinearLayout resultTop, @NonNull TextView redPackageWishContent,
      @NonNull FlowLayout replyContentFlowLayout, @NonNull TextView replyContentTitle,
      @NonNull CommonImageView resultUserIcon) {
    this.rootView = rootView;
    this.gainIcon = gainIcon;
    this.questionIcon = questionIcon;
    this.redPackageClose = redPackageClose;
    this.redPackageGain = redPackageGain;
    this.redPackageGainRecord = redPackageGainRecord;
    this.redPackageGainTip = redPackageGainTip;
    this.resultLayout = resultLayout;
    this.redPackageResultNickName = redPackageResultNickName;
    this.resultTop = resultTop;
    this.redPackageWishContent = redPackageWishContent;
    this.replyContentFlowLayout = replyContentFlowLayout;
    this.replyContentTitle = replyContentTitle;
    this.resultUserIcon = resultUserIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so that parent only provides layout params; the view is
    // added below when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.view_user_red_package_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserRedPackageResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The first absent id stops the search. If gain_icon is present but both red_package_gain
      // and result_user_icon are missing, the exception names red_package_gain.
      id = R.id.gain_icon;
      ImageView gainIcon = ViewBindings.findChildViewById(rootView, id);
      if (gainIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_package_question;
      ImageView questionIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionIcon == null) {
        break missingId;
      }

      id = R.id.red_package_close;
      ImageView redPackageClose = ViewBindings.findChildViewById(rootView, id);
      if (redPackageClose == null) {
        break missingId;
      }

      id = R.id.red_package_gain;
      TextView redPackageGain = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGain == null) {
        break missingId;
      }

      id = R.id.red_package_gain_record;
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
      ConstraintLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.red_package_result_nick_name;
      TextView redPackageResultNickName = ViewBindings.findChildViewById(rootView, id);
      if (redPackageResultNickName == null) {
        break missingId;
      }

      id = R.id.red_package_result_top;
      LinearLayout resultTop = ViewBindings.findChildViewById(rootView, id);
      if (resultTop == null) {
        break missingId;
      }

      id = R.id.red_package_wish_content;
      TextView redPackageWishContent = ViewBindings.findChildViewById(rootView, id);
      if (redPackageWishContent == null) {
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

      id = R.id.result_user_icon;
      CommonImageView resultUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultUserIcon == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only here, so a root of another type with all children
      // present throws ClassCastException.
      return new ViewUserRedPackageResultBinding((LinearLayout) rootView, gainIcon, questionIcon,
          redPackageClose, redPackageGain, redPackageGainRecord, redPackageGainTip, resultLayout, redPackageResultNickName,
          resultTop, redPackageWishContent, replyContentFlowLayout, replyContentTitle, resultUserIcon);
    }
    // Only reached through a break. id is the failed lookup's id, and getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_kou_ling_red_package_result layout: a FrameLayout root holding ten children,
 * among them image and text views, a FlowLayout and a RedPackageGainRecordView. inflate builds the
 * tree and hands it to bind. bind finds the children one by one in a fixed order and returns a
 * binding holding all eleven views, or throws naming the first ID it could not find. Every field
 * is final and set once in the constructor, so callers read views from the binding rather than
 * searching the tree again.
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

public final class ViewKouLingRedPackageResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView gainIcon;

  @NonNull
  public final ImageView redPackageClose;

  @NonNull
  public final TextView redPackageGain;

  @NonNull
  public final RedPackageGainRecordView redPackageGainRecord;

  @NonNull
  public final TextView redPackageGainTip;

  @NonNull
  public final TextView redPackageKouLing;

  @NonNull
  public final LinearLayout redPackageResult;

  @NonNull
  public final TextView redPackageResultTitle;

  @NonNull
  public final FlowLayout replyContentFlowLayout;

  @NonNull
  public final TextView replyContentTitle;

  /**
   * Takes the root and its ten children already resolved and checks none of them; bind is the
   * shown path that fills it from one inflated tree.
   */
  public ViewKouLingRedPackageResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView gainIcon, @NonNull ImageView redPackageClose,
      @NonNull TextView redPackageGain, @NonNull RedPackageGainRecordView redPackageGainRecord,
      @NonNull TextView redPackageGainTip, @NonNull TextView redPackageKouLing,
      @NonNull LinearLayout redPackageResult, @NonNull TextView redPackageResultTitle,
      @NonNull FlowLayout replyContentFlowLayout, @NonNull TextView replyContentTitle) {
    this.rootView = rootView;
    this.gainIcon = gainIcon;
    this.redPackageClose = redPackageClose;
    this.redPackageGain = redPackageGain;
    this.redPackageGainRecord = redPackageGainRecord;
    this.redPackageGainTip = redPackageGainTip;
    this.redPackageKouLing = redPackageKouLing;
    this.redPackageResult = redPackageResult;
    this.redPackageResultTitle = redPackageResultTitle;
    this.replyContentFlowLayout = replyContentFlowLayout;
    this.replyContentTitle = replyContentTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKouLingRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params derived from
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.view_kou_ling_red_package_result, parent, false);
    // When attachToParent is true the root is added with addView after inflation, so parent
    // receives the view with the params inflate produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKouLingRedPackageResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID just tried, so the
    // single throw below names the first missing child in lookup order.
    missingId: {
      id = R.id.gain_icon;
      ImageView gainIcon = ViewBindings.findChildViewById(rootView, id);
      if (gainIcon == null) {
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
      // findChildViewById is generic, so the class is checked only by the implicit cast into
      // RedPackageGainRecordView; a view of another class under this ID raises ClassCastException,
      // not the missing-ID exception.
      RedPackageGainRecordView redPackageGainRecord = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainRecord == null) {
        break missingId;
      }

      id = R.id.red_package_gain_tip;
      TextView redPackageGainTip = ViewBindings.findChildViewById(rootView, id);
      if (redPackageGainTip == null) {
        break missingId;
      }

      id = R.id.red_package_kou_ling;
      TextView redPackageKouLing = ViewBindings.findChildViewById(rootView, id);
      if (redPackageKouLing == null) {
        break missingId;
      }

      id = R.id.red_package_result;
      LinearLayout redPackageResult = ViewBindings.findChildViewById(rootView, id);
      if (redPackageResult == null) {
        break missingId;
      }

      id = R.id.red_package_result_title;
      TextView redPackageResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (redPackageResultTitle == null) {
        break missingId;
      }

      id = R.id.reply_content_flow_layout;
      // The same implicit cast applies to the FlowLayout from the shared widget library.
      FlowLayout replyContentFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyContentFlowLayout == null) {
        break missingId;
      }

      id = R.id.reply_content_title;
      TextView replyContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyContentTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed, so missing children are
      // reported before a wrongly typed root.
      return new ViewKouLingRedPackageResultBinding((FrameLayout) rootView, gainIcon,
          redPackageClose, redPackageGain, redPackageGainRecord, redPackageGainTip, redPackageKouLing,
          redPackageResult, redPackageResultTitle, replyContentFlowLayout, replyContentTitle);
    }
    // getResourceName converts the int ID into its package:type/entry name; for example, a missing
    // reply_content_title is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

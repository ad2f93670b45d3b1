/*
 * Binds the view_official_red_package_result layout: a LinearLayout root holding nine children,
 * including image and text views, an inner LinearLayout, a FlowLayout and a
 * RedPackageGainRecordView. inflate builds the tree and passes it to bind. bind resolves the
 * children in a fixed order and returns a binding holding all ten views, or throws naming the
 * first ID it could not find. The fields are final and set once in the constructor, so the binding
 * is a fixed set of references into one tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.chat_lib.R;
import com.veltevio.chat_lib.ui.view.RedPackageGainRecordView;

public final class ViewOfficialRedPackageResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * This is a child LinearLayout found by the red_package_result ID, separate from the
   * LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout redPackageResult;

  @NonNull
  public final TextView redPackageResultTitle;

  @NonNull
  public final FlowLayout replyContentFlowLayout;

  @NonNull
  public final TextView replyContentTitle;

  /**
   * Stores the root and nine children as given without checking them; bind is the shown path that
   * resolves them from a single inflated tree.
   */
  public ViewOfficialRedPackageResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView gainIcon, @NonNull ImageView redPackageClose,
      @NonNull TextView redPackageGain, @NonNull RedPackageGainRecordView redPackageGainRecord,
      @NonNull TextView redPackageGainTip, @NonNull LinearLayout redPackageResult,
      @NonNull TextView redPackageResultTitle, @NonNull FlowLayout replyContentFlowLayout,
      @NonNull TextView replyContentTitle) {
    this.rootView = rootView;
    this.gainIcon = gainIcon;
    this.redPackageClose = redPackageClose;
    this.redPackageGain = redPackageGain;
    this.redPackageGainRecord = redPackageGainRecord;
    this.redPackageGainTip = redPackageGainTip;
    this.redPackageResult = redPackageResult;
    this.redPackageResultTitle = redPackageResultTitle;
    this.replyContentFlowLayout = replyContentFlowLayout;
    this.replyContentTitle = replyContentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOfficialRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params derived from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_official_red_package_result, parent, false);
    // Only when attachToParent is true is the root added, through addView after inflation, keeping
    // the params inflate produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOfficialRedPackageResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // single throw below reports the first missing child in lookup order.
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
      // findChildViewById is generic, so the view's class is checked only by the implicit cast
      // into RedPackageGainRecordView; a view of another class under this ID raises
      // ClassCastException rather than the missing-ID exception.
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

      // The LinearLayout cast of the root runs only after all nine lookups succeed, so missing
      // children are reported before a wrongly typed root.
      return new ViewOfficialRedPackageResultBinding((LinearLayout) rootView, gainIcon,
          redPackageClose, redPackageGain, redPackageGainRecord, redPackageGainTip, redPackageResult,
          redPackageResultTitle, replyContentFlowLayout, replyContentTitle);
    }
    // getResourceName converts the int ID into its package:type/entry name; for example, a missing
    // gain_icon is reported by that resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

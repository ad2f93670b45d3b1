/*
 * Binds a LinearLayout root to four children found by id: two text views, an image and a
 * CommonImageView. bind resolves them in a fixed order and throws naming the first missing id. On
 * success the object just holds the references, with getRoot returning the root.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class HolderTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView holderTopicContent;

  /**
   * Found by the id holder_topic_tag; the field name keeps only its last part.
   */
  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView holderTopicTitle;

  @NonNull
  public final CommonImageView holderTopicTitleIv;

  /**
   * Takes holderTopicContent before holderTopicTitle, both TextView, so swapping them still
   * compiles; bind passes them in this order.
   */
  public HolderTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView holderTopicContent,
      @NonNull ImageView tag, @NonNull TextView holderTopicTitle, @NonNull CommonImageView holderTopicTitleIv) {
    this.rootView = rootView;
    this.holderTopicContent = holderTopicContent;
    this.tag = tag;
    this.holderTopicTitle = holderTopicTitle;
    this.holderTopicTitleIv = holderTopicTitleIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With holder_topic_content and holder_topic_title_iv both missing, the message names
   * holder_topic_content, the first lookup, and the later lookups are skipped.
   */
  @NonNull
  public static HolderTopicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.holder_topic_content;
      TextView holderTopicContent = ViewBindings.findChildViewById(rootView, id);
      if (holderTopicContent == null) {
        break missingId;
      }

      id = R.id.holder_topic_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.holder_topic_title;
      TextView holderTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderTopicTitle == null) {
        break missingId;
      }

      id = R.id.holder_topic_title_iv;
      CommonImageView holderTopicTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (holderTopicTitleIv == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after all four
      // children are found.
      return new HolderTopicBinding((LinearLayout) rootView, holderTopicContent, tag, holderTopicTitle, holderTopicTitleIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

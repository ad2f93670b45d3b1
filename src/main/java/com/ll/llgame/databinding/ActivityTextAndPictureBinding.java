/*
 * Gives typed access to the three views of the activity_text_and_picture layout: a title bar, an
 * image and a text body under a LinearLayout root. The inflate overloads create the tree from that
 * layout and hand the root to bind. bind finds the content text, then the image, then the title
 * bar by id and builds the binding only if all three exist. Otherwise it throws with the name of
 * the first id that was missing.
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

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityTextAndPictureBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it receives, not by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView activityTextAndPicContent;

  @NonNull
  public final CommonImageView activityTextAndPicImage;

  @NonNull
  public final GPGameTitleBar activityTextAndPicTitleBar;

  /**
   * Stores the four views unchecked; bind is the route that guarantees non-null values.
   */
  public ActivityTextAndPictureBinding(@NonNull LinearLayout rootLayout, @NonNull TextView activityTextAndPicContent,
      @NonNull CommonImageView activityTextAndPicImage, @NonNull GPGameTitleBar activityTextAndPicTitleBar) {
    this.rootLayout = rootLayout;
    this.activityTextAndPicContent = activityTextAndPicContent;
    this.activityTextAndPicImage = activityTextAndPicImage;
    this.activityTextAndPicTitleBar = activityTextAndPicTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTextAndPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build params from and are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextAndPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; the addView below attaches it, and it
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_text_and_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextAndPictureBinding bind(@NonNull View rootView) {
    // Remembers which id is being looked up, so a break leaves the missing one here for the
    // message.
    int id;
    missingId: {
      id = R.id.activity_text_and_pic_content;
      // If the text is found but the image is absent, id is activity_text_and_pic_image at the
      // break, and the title bar is never searched.
      TextView activityTextAndPicContent = ViewBindings.findChildViewById(rootView, id);
      if (activityTextAndPicContent == null) {
        break missingId;
      }

      id = R.id.activity_text_and_pic_image;
      CommonImageView activityTextAndPicImage = ViewBindings.findChildViewById(rootView, id);
      if (activityTextAndPicImage == null) {
        break missingId;
      }

      id = R.id.activity_text_and_pic_title_bar;
      GPGameTitleBar activityTextAndPicTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (activityTextAndPicTitleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTextAndPictureBinding((LinearLayout) rootView, activityTextAndPicContent, activityTextAndPicImage, activityTextAndPicTitleBar);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

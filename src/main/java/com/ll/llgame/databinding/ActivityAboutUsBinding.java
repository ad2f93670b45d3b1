/*
 * Binds the activity_about_us layout, whose root is a LinearLayout, to typed fields for its title
 * bar, text views and content area. inflate creates the tree and hands the root to bind. bind
 * resolves each child by ID and throws, naming the first one missing.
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

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GPGameTitleBar aboutUsTitleBar;

  @NonNull
  public final TextView aboutUsVersion;

  @NonNull
  public final TextView appName;

  /**
   * Same object as rootView: bind reuses the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView userUin;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull GPGameTitleBar aboutUsTitleBar, @NonNull TextView aboutUsVersion,
      @NonNull TextView appName, @NonNull LinearLayout contentLayout,
      @NonNull TextView protocolText, @NonNull TextView userUin) {
    this.rootView = rootView;
    this.aboutUsTitleBar = aboutUsTitleBar;
    this.aboutUsVersion = aboutUsVersion;
    this.appName = appName;
    this.contentLayout = contentLayout;
    this.protocolText = protocolText;
    this.userUin = userUin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.about_us_title_bar;
      GPGameTitleBar aboutUsTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTitleBar == null) {
        break missingId;
      }

      id = R.id.about_us_version;
      TextView aboutUsVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsVersion == null) {
        break missingId;
      }

      // This ID comes from the com.sdk R class instead of the app's own R, so the layout's view
      // must carry that library's app_name ID.
      id = com.sdk.R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out. A root of another type throws
      // ClassCastException at this cast, after the first three lookups have already run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.user_uin;
      TextView userUin = ViewBindings.findChildViewById(rootView, id);
      if (userUin == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsTitleBar, aboutUsVersion,
          appName, contentLayout, protocolText, userUin);
    }
    // id still holds the last ID searched. For example, if user_uin is missing, the four lookups
    // before it succeed and the message names user_uin's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an already inflated tree rooted at a LinearLayout with one TextView and two ImageViews.
 * There is no inflate method, so callers must inflate the layout themselves and pass the root to
 * bind. Lookups run in a fixed order, and the first absent child ends binding with a
 * NullPointerException naming that resource.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewBackToSdkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView backToSdk;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  public ViewBackToSdkBinding(@NonNull LinearLayout rootView, @NonNull TextView backToSdk,
      @NonNull ImageView close, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.backToSdk = backToSdk;
    this.close = close;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBackToSdkBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.back_to_sdk;
      TextView backToSdk = ViewBindings.findChildViewById(rootView, id);
      if (backToSdk == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // This id comes from com.sdk.R rather than the app's R, so the layout must give that child
      // this exact resource id or the lookup returns null.
      id = com.sdk.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast comes after all three lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ViewBackToSdkBinding((LinearLayout) rootView, backToSdk, close, icon);
    }
    // id holds the last value assigned, which may be the com.sdk.R id, and its resource name is
    // resolved through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

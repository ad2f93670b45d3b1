/*
 * Holds a LinearLayout root with an ImageView and a TextView. bind looks up iv_chat_no_data and
 * then tv_how_get_red_package, and returns the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first id whose lookup returned null.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderGameRedPackageNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChatNoData;

  @NonNull
  public final TextView tvHowGetRedPackage;

  public HolderGameRedPackageNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChatNoData, @NonNull TextView tvHowGetRedPackage) {
    this.rootView = rootView;
    this.ivChatNoData = ivChatNoData;
    this.tvHowGetRedPackage = tvHowGetRedPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameRedPackageNoDataBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break into the error
    // path.
    int id;
    missingId: {
      id = R.id.iv_chat_no_data;
      ImageView ivChatNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivChatNoData == null) {
        break missingId;
      }

      id = R.id.tv_how_get_red_package;
      TextView tvHowGetRedPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvHowGetRedPackage == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException, and only after both children
      // were found.
      return new HolderGameRedPackageNoDataBinding((LinearLayout) rootView, ivChatNoData,
          tvHowGetRedPackage);
    }
    // For example, with the image present and the text missing, id equals
    // R.id.tv_how_get_red_package, and getResourceName puts that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

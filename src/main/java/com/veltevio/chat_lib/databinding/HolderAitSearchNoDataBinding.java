/*
 * Holds a LinearLayout root and its one required TextView child. bind looks that child up by id
 * and returns a binding when it is found, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderAitSearchNoDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAitSearchNoData;

  public HolderAitSearchNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAitSearchNoData) {
    this.rootView = rootView;
    this.tvAitSearchNoData = tvAitSearchNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAitSearchNoDataBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and fall through to the single error
    // path after it.
    missingId: {
      id = R.id.tv_ait_search_no_data;
      TextView tvAitSearchNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvAitSearchNoData == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only once the child
      // has been found.
      return new HolderAitSearchNoDataBinding((LinearLayout) rootView, tvAitSearchNoData);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

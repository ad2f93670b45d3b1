/*
 * Holds a FrameLayout root and one required TextView. bind fills the field from the id
 * tv_kou_ling_record_content and throws a NullPointerException with that resource name when the
 * lookup returns null.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.chat_lib.R;

public final class HolderGameSdkKouLingRecordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvKouLingContent;

  public HolderGameSdkKouLingRecordBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvKouLingContent) {
    this.rootView = rootView;
    this.tvKouLingContent = tvKouLingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameSdkKouLingRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup id is tv_kou_ling_record_content even though the field is named
      // tvKouLingContent. HolderAppKouLingRedPackageBinding fills a field of the same name from
      // tv_kou_ling_content, so renaming either id means changing only its own bind.
      id = R.id.tv_kou_ling_record_content;
      TextView tvKouLingContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKouLingContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup succeeds, so a missing view is reported first.
      return new HolderGameSdkKouLingRecordBinding((FrameLayout) rootView, tvKouLingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives a record row, a LinearLayout root, typed access to a reward text, a CommonImageView user
 * icon and a nickname text. bind takes an inflated root, looks up the three children in turn and
 * returns them with the root as one object. Otherwise it throws a NullPointerException that names
 * the first ID it could not find.
 */
package com.veltevio.chat_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.chat_lib.R;

/**
 * Wrapper for accessing views by ID in a type-safe manner.
 */
public final class HolderRedPackageGainRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, since bind casts the root once for each field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView recordReward;

  @NonNull
  public final CommonImageView recordUserIcon;

  @NonNull
  public final TextView recordUserNickName;

  public HolderRedPackageGainRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView recordReward,
      @NonNull CommonImageView recordUserIcon, @NonNull TextView recordUserNickName) {
    this.rootView = rootView;
    this.container = container;
    this.recordReward = recordReward;
    this.recordUserIcon = recordUserIcon;
    this.recordUserNickName = recordUserNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRedPackageGainRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.record_reward;
      TextView recordReward = ViewBindings.findChildViewById(rootView, id);
      if (recordReward == null) {
        break missingId;
      }

      id = R.id.record_user_icon;
      CommonImageView recordUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordUserIcon == null) {
        break missingId;
      }

      id = R.id.record_user_nick_name;
      TextView recordUserNickName = ViewBindings.findChildViewById(rootView, id);
      if (recordUserNickName == null) {
        break missingId;
      }

      return new HolderRedPackageGainRecordBinding((LinearLayout) rootView, container, recordReward,
          recordUserIcon, recordUserNickName);
    }
    // id keeps the ID of the lookup that returned null. For example, when the reward text is found
    // but the icon is not, the message names R.id.record_user_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the gift detail card layout. bind searches the given root for ten named children, among
 * them the gift code view, a progress bar, several text labels and two inner LinearLayouts. It
 * packs them with the root into one holder whose fields are all final. Every child is required:
 * the first one not found ends binding with a NullPointerException naming its resource, and no
 * partial binding is returned. The root must already be a LinearLayout, because bind casts it
 * without a check.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.gift.view.widget.GiftCodeView;

/**
 * Fields are public and final and set once in the constructor, so a holder stays tied to the views
 * found at bind time; binding a different view needs a new instance.
 */
public final class HolderGiftDetailCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final GiftCodeView giftCode;

  @NonNull
  public final LinearLayout giftDetailRemainLayout;

  @NonNull
  public final CommonImageView giftIcon;

  @NonNull
  public final TextView giftLabel;

  @NonNull
  public final ProgressBar giftProgressbar;

  @NonNull
  public final TextView giftRemain;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final TextView userGetTime;

  /**
   * Arguments come in the same order as the fields and are assigned without checks, so a direct
   * caller must pass non-null views itself; only bind performs the lookup checks.
   */
  public HolderGiftDetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView gameName,
      @NonNull GiftCodeView giftCode, @NonNull LinearLayout giftDetailRemainLayout,
      @NonNull CommonImageView giftIcon, @NonNull TextView giftLabel,
      @NonNull ProgressBar giftProgressbar, @NonNull TextView giftRemain,
      @NonNull TextView giftTitle, @NonNull LinearLayout midLayout, @NonNull TextView userGetTime) {
    this.rootView = rootView;
    this.gameName = gameName;
    this.giftCode = giftCode;
    this.giftDetailRemainLayout = giftDetailRemainLayout;
    this.giftIcon = giftIcon;
    this.giftLabel = giftLabel;
    this.giftProgressbar = giftProgressbar;
    this.giftRemain = giftRemain;
    this.giftTitle = giftTitle;
    this.midLayout = midLayout;
    this.userGetTime = userGetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGiftDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order. For example, if gift_progressbar is absent, gameName through
    // giftLabel are found, id is then set to gift_progressbar, the null result breaks out, and the
    // exception names gift_progressbar.
    missingId: {
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gift_code;
      GiftCodeView giftCode = ViewBindings.findChildViewById(rootView, id);
      if (giftCode == null) {
        break missingId;
      }

      id = R.id.gift_detail_remain_layout;
      LinearLayout giftDetailRemainLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftDetailRemainLayout == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      CommonImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_label;
      TextView giftLabel = ViewBindings.findChildViewById(rootView, id);
      if (giftLabel == null) {
        break missingId;
      }

      id = R.id.gift_progressbar;
      ProgressBar giftProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (giftProgressbar == null) {
        break missingId;
      }

      id = R.id.gift_remain;
      TextView giftRemain = ViewBindings.findChildViewById(rootView, id);
      if (giftRemain == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.user_get_time;
      TextView userGetTime = ViewBindings.findChildViewById(rootView, id);
      if (userGetTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned non-null views; the root is cast here, so
      // a root that is not a LinearLayout fails only at this point.
      return new HolderGiftDetailCardBinding((LinearLayout) rootView, gameName, giftCode,
          giftDetailRemainLayout, giftIcon, giftLabel, giftProgressbar, giftRemain, giftTitle,
          midLayout, userGetTime);
    }
    // Converts the id of the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

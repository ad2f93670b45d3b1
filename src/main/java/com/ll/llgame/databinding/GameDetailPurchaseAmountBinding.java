/*
 * Binds the game_detail_purchase_amount layout, a LinearLayout root with thirteen required
 * children. These include an animation image, a close button, a start button, a game icon of type
 * CommonImageView, and text views for the discount, title, play count, open time and a bottom tip.
 * inflate delegates to bind, which searches for each id in a fixed order. It builds the binding
 * only when all thirteen views are present; otherwise it throws, naming the first id it did not
 * find. The fields are public and final and are set once by the constructor.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class GameDetailPurchaseAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView purchaseAmountAnimationPic;

  @NonNull
  public final TextView purchaseAmountBottomTip;

  /**
   * Its id is purchase_amount_close_bt. This field, contentRoot, desc, gameIcon,
   * gameIconWithDiscount and startBt drop the purchase_amount prefix that the other fields keep.
   */
  @NonNull
  public final ImageView closeBt;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final TextView purchaseAmountGameDiscount;

  /**
   * The layout element with this id must be a CommonImageView or a subclass of it; otherwise the
   * lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final CommonImageView gameIcon;

  @NonNull
  public final FrameLayout gameIconWithDiscount;

  @NonNull
  public final TextView purchaseAmountGamePlayCount;

  @NonNull
  public final TextView purchaseAmountGameTitle;

  /**
   * Typed as a plain View, so any view class can carry this id without failing the lookup's cast.
   */
  @NonNull
  public final View purchaseAmountLine;

  @NonNull
  public final TextView purchaseAmountOpenTime;

  @NonNull
  public final TextView startBt;

  public GameDetailPurchaseAmountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView purchaseAmountAnimationPic, @NonNull TextView purchaseAmountBottomTip, @NonNull ImageView closeBt,
      @NonNull LinearLayout contentRoot, @NonNull LinearLayout desc,
      @NonNull TextView purchaseAmountGameDiscount, @NonNull CommonImageView gameIcon,
      @NonNull FrameLayout gameIconWithDiscount, @NonNull TextView purchaseAmountGamePlayCount,
      @NonNull TextView purchaseAmountGameTitle, @NonNull View purchaseAmountLine, @NonNull TextView purchaseAmountOpenTime,
      @NonNull TextView startBt) {
    this.rootView = rootView;
    this.purchaseAmountAnimationPic = purchaseAmountAnimationPic;
    this.purchaseAmountBottomTip = purchaseAmountBottomTip;
    this.closeBt = closeBt;
    this.contentRoot = contentRoot;
    this.desc = desc;
    this.purchaseAmountGameDiscount = purchaseAmountGameDiscount;
    this.gameIcon = gameIcon;
    this.gameIconWithDiscount = gameIconWithDiscount;
    this.purchaseAmountGamePlayCount = purchaseAmountGamePlayCount;
    this.purchaseAmountGameTitle = purchaseAmountGameTitle;
    this.purchaseAmountLine = purchaseAmountLine;
    this.purchaseAmountOpenTime = purchaseAmountOpenTime;
    this.startBt = startBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches there. Attaching is left to
    // addView below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.game_detail_purchase_amount, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailPurchaseAmountBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share one exit, so id is reassigned before each search. If
    // purchase_amount_game_icon is missing after six lookups have succeeded, the break leaves id
    // equal to R.id.purchase_amount_game_icon and the remaining six lookups are skipped.
    missingId: {
      id = R.id.purchase_amount_animation_pic;
      ImageView purchaseAmountAnimationPic = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountAnimationPic == null) {
        break missingId;
      }

      id = R.id.purchase_amount_bottom_tip;
      TextView purchaseAmountBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountBottomTip == null) {
        break missingId;
      }

      id = R.id.purchase_amount_close_bt;
      ImageView closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.purchase_amount_content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.purchase_amount_desc;
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_discount;
      TextView purchaseAmountGameDiscount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountGameDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_icon;
      CommonImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_icon_with_discount;
      FrameLayout gameIconWithDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gameIconWithDiscount == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_play_count;
      TextView purchaseAmountGamePlayCount = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountGamePlayCount == null) {
        break missingId;
      }

      id = R.id.purchase_amount_game_title;
      TextView purchaseAmountGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountGameTitle == null) {
        break missingId;
      }

      id = R.id.purchase_amount_line;
      View purchaseAmountLine = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountLine == null) {
        break missingId;
      }

      id = R.id.purchase_amount_open_time;
      TextView purchaseAmountOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (purchaseAmountOpenTime == null) {
        break missingId;
      }

      id = R.id.purchase_amount_start_bt;
      TextView startBt = ViewBindings.findChildViewById(rootView, id);
      if (startBt == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, which is also the lookup order. When
      // adding a view, keep the fields, the constructor and this call in step.
      return new GameDetailPurchaseAmountBinding((LinearLayout) rootView, purchaseAmountAnimationPic, purchaseAmountBottomTip,
          closeBt, contentRoot, desc, purchaseAmountGameDiscount, gameIcon, gameIconWithDiscount, purchaseAmountGamePlayCount,
          purchaseAmountGameTitle, purchaseAmountLine, purchaseAmountOpenTime, startBt);
    }
    // Converts the id recorded by the last attempted lookup into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

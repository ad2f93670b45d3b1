/*
 * Binds a task item with a RelativeLayout root that holds a discount label row, an icon, title,
 * tag, expiry and status texts, a CircleProgress status icon and three award texts. bind resolves
 * each child by id in the order shown and throws a NullPointerException carrying the resource name
 * of the first child it cannot find. The root view is used twice, once as rootView and once as
 * itemTryPlayTaskAll, and both come from a cast rather than a lookup. The resulting object only
 * holds these references; the caller sets any text, progress or labels.
 */
package com.ll.llgame.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.DiscountLabelView;
import com.ll.llgame.view.widget.CircleProgress;

public final class HolderTryPlayTaskItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DiscountLabelView commonWidgetTryPlayGameItemDiscount;

  /**
   * The same object as rootView. bind fills it by casting the root, so no id lookup can fail for
   * it.
   */
  @NonNull
  public final RelativeLayout itemTryPlayTaskAll;

  @NonNull
  public final TextView itemTryPlayTaskAward;

  @NonNull
  public final TextView itemTryPlayTaskAwardCoin;

  @NonNull
  public final TextView itemTryPlayTaskAwardIncrease;

  @NonNull
  public final TextView itemTryPlayTaskExpire;

  @NonNull
  public final CommonImageView itemTryPlayTaskIcon;

  @NonNull
  public final TextView itemTryPlayTaskStatus;

  @NonNull
  public final CircleProgress itemTryPlayTaskStatusIcon;

  @NonNull
  public final TextView itemTryPlayTaskTag;

  @NonNull
  public final TextView itemTryPlayTaskTitle;

  @NonNull
  public final LinearLayout tryPlayTitleDiscountLabel;

  /**
   * Takes every reference in field order without checks. bind passes one root object for both
   * rootView and itemTryPlayTaskAll.
   */
  public HolderTryPlayTaskItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DiscountLabelView commonWidgetTryPlayGameItemDiscount,
      @NonNull RelativeLayout itemTryPlayTaskAll, @NonNull TextView itemTryPlayTaskAward,
      @NonNull TextView itemTryPlayTaskAwardCoin, @NonNull TextView itemTryPlayTaskAwardIncrease,
      @NonNull TextView itemTryPlayTaskExpire, @NonNull CommonImageView itemTryPlayTaskIcon,
      @NonNull TextView itemTryPlayTaskStatus, @NonNull CircleProgress itemTryPlayTaskStatusIcon,
      @NonNull TextView itemTryPlayTaskTag, @NonNull TextView itemTryPlayTaskTitle,
      @NonNull LinearLayout tryPlayTitleDiscountLabel) {
    this.rootView = rootView;
    this.commonWidgetTryPlayGameItemDiscount = commonWidgetTryPlayGameItemDiscount;
    this.itemTryPlayTaskAll = itemTryPlayTaskAll;
    this.itemTryPlayTaskAward = itemTryPlayTaskAward;
    this.itemTryPlayTaskAwardCoin = itemTryPlayTaskAwardCoin;
    this.itemTryPlayTaskAwardIncrease = itemTryPlayTaskAwardIncrease;
    this.itemTryPlayTaskExpire = itemTryPlayTaskExpire;
    this.itemTryPlayTaskIcon = itemTryPlayTaskIcon;
    this.itemTryPlayTaskStatus = itemTryPlayTaskStatus;
    this.itemTryPlayTaskStatusIcon = itemTryPlayTaskStatusIcon;
    this.itemTryPlayTaskTag = itemTryPlayTaskTag;
    this.itemTryPlayTaskTitle = itemTryPlayTaskTitle;
    this.tryPlayTitleDiscountLabel = tryPlayTitleDiscountLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in a fixed order and stop at the first absent id. Each result is assigned to a
   * typed local, so a view found at an id but of another class, such as a plain view where
   * CircleProgress is expected, throws ClassCastException at that line instead of the
   * NullPointerException below.
   */
  @NonNull
  public static HolderTryPlayTaskItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_widget_try_play_game_item_discount;
      DiscountLabelView commonWidgetTryPlayGameItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (commonWidgetTryPlayGameItemDiscount == null) {
        break missingId;
      }

      // The cast sits between the first and second lookups. A root that is not a RelativeLayout
      // therefore throws ClassCastException only if the discount label was found; if the label is
      // missing, the NullPointerException comes first.
      RelativeLayout itemTryPlayTaskAll = (RelativeLayout) rootView;

      id = R.id.item_try_play_task_award;
      TextView itemTryPlayTaskAward = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskAward == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_award_coin;
      TextView itemTryPlayTaskAwardCoin = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskAwardCoin == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_award_increase;
      TextView itemTryPlayTaskAwardIncrease = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskAwardIncrease == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_expire;
      TextView itemTryPlayTaskExpire = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskExpire == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_icon;
      CommonImageView itemTryPlayTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskIcon == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_status;
      TextView itemTryPlayTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskStatus == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_status_icon;
      CircleProgress itemTryPlayTaskStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_tag;
      TextView itemTryPlayTaskTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskTag == null) {
        break missingId;
      }

      id = R.id.item_try_play_task_title;
      TextView itemTryPlayTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTryPlayTaskTitle == null) {
        break missingId;
      }

      id = R.id.try_play_title_discount_label;
      LinearLayout tryPlayTitleDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tryPlayTitleDiscountLabel == null) {
        break missingId;
      }

      // rootView is cast again for the first argument. It is the same object already held in
      // itemTryPlayTaskAll.
      return new HolderTryPlayTaskItemBinding((RelativeLayout) rootView,
          commonWidgetTryPlayGameItemDiscount, itemTryPlayTaskAll, itemTryPlayTaskAward,
          itemTryPlayTaskAwardCoin, itemTryPlayTaskAwardIncrease, itemTryPlayTaskExpire,
          itemTryPlayTaskIcon, itemTryPlayTaskStatus, itemTryPlayTaskStatusIcon, itemTryPlayTaskTag,
          itemTryPlayTaskTitle, tryPlayTitleDiscountLabel);
    }
    // id holds the last id tried. For example, if only the title is missing, the nine lookups
    // before it succeed, id is R.id.item_try_play_task_title, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

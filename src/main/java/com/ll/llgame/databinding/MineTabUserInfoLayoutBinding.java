/*
 * Connects the mine-tab user info layout to typed fields that hold its child views. inflate builds
 * the tree from R.layout.mine_tab_user_info_layout and hands its root to bind. bind looks up each
 * required child by id, wraps the entrance child in its own HolderMineTabEntranceBinding, and then
 * builds the instance through the constructor. Every field is final and set once, so a binding
 * reflects only the tree it was bound to. The root is stored twice, once as rootView and once as
 * container.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;
import com.veltevio.basic_lib.widget.shadow.ShadowView;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.widget.MineInfoItem;

/**
 * Holds one reference per bound view and never changes them after construction, so a newly
 * inflated tree needs a new call to bind.
 */
public final class MineTabUserInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MineInfoItem mineGift;

  @NonNull
  public final LinearLayout fragmentMineUserNicknameLayout;

  @NonNull
  public final FlowLayout mineLabelContainer;

  @NonNull
  public final ShadowView userIconShadow;

  /**
   * This field is a nested binding rather than a plain view, and its own fields reach the children
   * of the entrance block.
   */
  @NonNull
  public final HolderMineTabEntranceBinding entranceLayout;

  @NonNull
  public final TextView fragmentMineUserNickname;

  @NonNull
  public final CommonImageView fragmentMineUserHead;

  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final LinearLayout baseDataLayout;

  @NonNull
  public final MineInfoItem mineVoucher;

  @NonNull
  public final MineInfoItem mineWallet;

  /**
   * The parameters come in a different order from the fields, and several share a type: three
   * MineInfoItem, three ConstraintLayout and two LinearLayout. A caller passing them by position
   * can therefore swap views without any compile error.
   */
  public MineTabUserInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonImageView fragmentMineUserHead, @NonNull TextView fragmentMineUserNickname,
      @NonNull LinearLayout fragmentMineUserNicknameLayout, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout userInfoRoot, @NonNull LinearLayout baseDataLayout,
      @NonNull MineInfoItem mineGift, @NonNull FlowLayout mineLabelContainer,
      @NonNull HolderMineTabEntranceBinding entranceLayout, @NonNull MineInfoItem mineVoucher,
      @NonNull MineInfoItem mineWallet, @NonNull ShadowView userIconShadow) {
    this.rootView = rootView;
    this.container = container;
    this.mineGift = mineGift;
    this.fragmentMineUserNicknameLayout = fragmentMineUserNicknameLayout;
    this.mineLabelContainer = mineLabelContainer;
    this.userIconShadow = userIconShadow;
    this.entranceLayout = entranceLayout;
    this.fragmentMineUserNickname = fragmentMineUserNickname;
    this.fragmentMineUserHead = fragmentMineUserHead;
    this.userInfoRoot = userInfoRoot;
    this.baseDataLayout = baseDataLayout;
    this.mineVoucher = mineVoucher;
    this.mineWallet = mineWallet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout parameters from
    // parent without attaching the view. Attaching happens by hand below, so bind always receives
    // the bare root.
    View root = inflater.inflate(R.layout.mine_tab_user_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTabUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required child view that is missing.
    int id;
    // The checks run in a fixed order, so when several ids are missing only the first one listed
    // is reported. For example, if both the head and the wallet views are absent, the message
    // names fragment_mine_user_head.
    missingId: {
      id = R.id.fragment_mine_user_head;
      CommonImageView fragmentMineUserHead = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineUserHead == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname;
      TextView fragmentMineUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineUserNickname == null) {
        break missingId;
      }

      id = R.id.fragment_mine_user_nickname_layout;
      LinearLayout fragmentMineUserNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMineUserNicknameLayout == null) {
        break missingId;
      }

      // The root view doubles as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_mine_user_info_root;
      ConstraintLayout userInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRoot == null) {
        break missingId;
      }

      id = R.id.mine_base_data_layout;
      LinearLayout baseDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseDataLayout == null) {
        break missingId;
      }

      id = R.id.mine_gift;
      MineInfoItem mineGift = ViewBindings.findChildViewById(rootView, id);
      if (mineGift == null) {
        break missingId;
      }

      id = R.id.mine_label_container;
      FlowLayout mineLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLabelContainer == null) {
        break missingId;
      }

      id = R.id.mine_tab_entrance_layout;
      // This is fetched as a plain View because it is bound separately below. If it is absent,
      // this id is reported before the nested bind ever runs.
      View entranceLayout = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout == null) {
        break missingId;
      }
      // The nested bind checks the entrance block's own children, and the returned binding is
      // stored instead of the raw view.
      HolderMineTabEntranceBinding binding_entranceLayout = HolderMineTabEntranceBinding.bind(entranceLayout);

      id = R.id.mine_voucher;
      MineInfoItem mineVoucher = ViewBindings.findChildViewById(rootView, id);
      if (mineVoucher == null) {
        break missingId;
      }

      id = R.id.mine_wallet;
      MineInfoItem mineWallet = ViewBindings.findChildViewById(rootView, id);
      if (mineWallet == null) {
        break missingId;
      }

      id = R.id.user_icon_shadow;
      ShadowView userIconShadow = ViewBindings.findChildViewById(rootView, id);
      if (userIconShadow == null) {
        break missingId;
      }

      // container fills both the rootView and container slots. The earlier root cast has already
      // thrown ClassCastException if the root is not a ConstraintLayout, and that cast runs before
      // the user info root lookup.
      return new MineTabUserInfoLayoutBinding(container, fragmentMineUserHead, fragmentMineUserNickname, fragmentMineUserNicknameLayout,
          container, userInfoRoot, baseDataLayout, mineGift, mineLabelContainer, binding_entranceLayout,
          mineVoucher, mineWallet, userIconShadow);
    }
    // This line is reached only through a break, so id still holds the lookup that failed.
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

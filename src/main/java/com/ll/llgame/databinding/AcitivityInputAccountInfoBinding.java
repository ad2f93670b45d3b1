/*
 * Binds the acitivity_input_account_info layout, whose root is a RelativeLayout, to one typed
 * field per required child view. inflate builds the view tree and passes its root to bind. bind
 * finds the twenty-one children by ID one at a time in a fixed order, and the constructor stores
 * them. A binding is returned only when every child was found, so callers can use all fields
 * without null checks; otherwise bind throws, naming the first missing ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.FlowLayout;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.InfoInputWidget;

public final class AcitivityInputAccountInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Seven fields are InfoInputWidget custom views: this one and the account name, game name,
   * price, second password, server and title ones. bind only checks that each exists and has that
   * type, and does no setup on any of them.
   */
  @NonNull
  public final InfoInputWidget inputAccountInfoAccountConsume;

  @NonNull
  public final InfoInputWidget inputAccountInfoAccountName;

  @NonNull
  public final TextView inputAccountInfoAllowPrice;

  @NonNull
  public final LinearLayout inputAccountInfoBottomLayout;

  @NonNull
  public final TextView inputAccountInfoCommit;

  @NonNull
  public final TextView inputAccountInfoCounterOfferTips;

  /**
   * Declared as EditText, so the view with this ID must be an EditText or a subclass of it, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText inputAccountInfoDetail;

  @NonNull
  public final TextView inputAccountInfoFee;

  @NonNull
  public final InfoInputWidget inputAccountInfoGameName;

  @NonNull
  public final InfoInputWidget inputAccountInfoPrice;

  @NonNull
  public final TextView inputAccountInfoQq;

  @NonNull
  public final TextView inputAccountInfoRefusePrice;

  @NonNull
  public final InfoInputWidget inputAccountInfoSecondPassword;

  @NonNull
  public final InfoInputWidget inputAccountInfoServer;

  @NonNull
  public final TextView inputAccountInfoTips;

  @NonNull
  public final InfoInputWidget inputAccountInfoTitle;

  @NonNull
  public final GPGameTitleBar inputAccountInfoTitleBar;

  @NonNull
  public final TextView inputAccountInfoUploadPicByCustomerService;

  @NonNull
  public final TextView inputAccountInfoUploadPicByUser;

  @NonNull
  public final FlowLayout inputAccountInfoUploadPicLayout;

  @NonNull
  public final LinearLayout inputAccountInfoUploadTipsPicLayout;

  /**
   * Stores the views exactly as given and does no checks. A caller other than bind must itself
   * pass non-null views of these types.
   */
  public AcitivityInputAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull InfoInputWidget inputAccountInfoAccountConsume,
      @NonNull InfoInputWidget inputAccountInfoAccountName,
      @NonNull TextView inputAccountInfoAllowPrice,
      @NonNull LinearLayout inputAccountInfoBottomLayout, @NonNull TextView inputAccountInfoCommit,
      @NonNull TextView inputAccountInfoCounterOfferTips, @NonNull EditText inputAccountInfoDetail,
      @NonNull TextView inputAccountInfoFee, @NonNull InfoInputWidget inputAccountInfoGameName,
      @NonNull InfoInputWidget inputAccountInfoPrice, @NonNull TextView inputAccountInfoQq,
      @NonNull TextView inputAccountInfoRefusePrice,
      @NonNull InfoInputWidget inputAccountInfoSecondPassword,
      @NonNull InfoInputWidget inputAccountInfoServer, @NonNull TextView inputAccountInfoTips,
      @NonNull InfoInputWidget inputAccountInfoTitle,
      @NonNull GPGameTitleBar inputAccountInfoTitleBar,
      @NonNull TextView inputAccountInfoUploadPicByCustomerService,
      @NonNull TextView inputAccountInfoUploadPicByUser,
      @NonNull FlowLayout inputAccountInfoUploadPicLayout,
      @NonNull LinearLayout inputAccountInfoUploadTipsPicLayout) {
    this.rootView = rootView;
    this.inputAccountInfoAccountConsume = inputAccountInfoAccountConsume;
    this.inputAccountInfoAccountName = inputAccountInfoAccountName;
    this.inputAccountInfoAllowPrice = inputAccountInfoAllowPrice;
    this.inputAccountInfoBottomLayout = inputAccountInfoBottomLayout;
    this.inputAccountInfoCommit = inputAccountInfoCommit;
    this.inputAccountInfoCounterOfferTips = inputAccountInfoCounterOfferTips;
    this.inputAccountInfoDetail = inputAccountInfoDetail;
    this.inputAccountInfoFee = inputAccountInfoFee;
    this.inputAccountInfoGameName = inputAccountInfoGameName;
    this.inputAccountInfoPrice = inputAccountInfoPrice;
    this.inputAccountInfoQq = inputAccountInfoQq;
    this.inputAccountInfoRefusePrice = inputAccountInfoRefusePrice;
    this.inputAccountInfoSecondPassword = inputAccountInfoSecondPassword;
    this.inputAccountInfoServer = inputAccountInfoServer;
    this.inputAccountInfoTips = inputAccountInfoTips;
    this.inputAccountInfoTitle = inputAccountInfoTitle;
    this.inputAccountInfoTitleBar = inputAccountInfoTitleBar;
    this.inputAccountInfoUploadPicByCustomerService = inputAccountInfoUploadPicByCustomerService;
    this.inputAccountInfoUploadPicByUser = inputAccountInfoUploadPicByUser;
    this.inputAccountInfoUploadPicLayout = inputAccountInfoUploadPicLayout;
    this.inputAccountInfoUploadTipsPicLayout = inputAccountInfoUploadTipsPicLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received, typed as RelativeLayout rather than as a
    // plain View.
    return rootView;
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for use without a parent: nothing is attached, and the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attach is always
    // false here, and addView below does the attaching, so bind runs on the layout's own root
    // either way.
    View root = inflater.inflate(R.layout.acitivity_input_account_info, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but must be non-null whenever attachToParent is true, or
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityInputAccountInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the same error code with one break. id is
    // overwritten before each search so that, after a break, it holds the ID that came back null.
    missingId: {
      id = R.id.input_account_info_account_consume;
      // findChildViewById returns a generic type, so the cast to InfoInputWidget happens at this
      // assignment. A view of another class with this ID throws ClassCastException here rather
      // than reaching the error path below.
      InfoInputWidget inputAccountInfoAccountConsume = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoAccountConsume == null) {
        break missingId;
      }

      id = R.id.input_account_info_account_name;
      InfoInputWidget inputAccountInfoAccountName = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoAccountName == null) {
        break missingId;
      }

      id = R.id.input_account_info_allow_price;
      TextView inputAccountInfoAllowPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoAllowPrice == null) {
        break missingId;
      }

      id = R.id.input_account_info_bottom_layout;
      LinearLayout inputAccountInfoBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoBottomLayout == null) {
        break missingId;
      }

      id = R.id.input_account_info_commit;
      TextView inputAccountInfoCommit = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoCommit == null) {
        break missingId;
      }

      id = R.id.input_account_info_counter_offer_tips;
      TextView inputAccountInfoCounterOfferTips = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoCounterOfferTips == null) {
        break missingId;
      }

      id = R.id.input_account_info_detail;
      EditText inputAccountInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoDetail == null) {
        break missingId;
      }

      id = R.id.input_account_info_fee;
      TextView inputAccountInfoFee = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoFee == null) {
        break missingId;
      }

      id = R.id.input_account_info_game_name;
      InfoInputWidget inputAccountInfoGameName = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoGameName == null) {
        break missingId;
      }

      id = R.id.input_account_info_price;
      InfoInputWidget inputAccountInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoPrice == null) {
        break missingId;
      }

      id = R.id.input_account_info_qq;
      TextView inputAccountInfoQq = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoQq == null) {
        break missingId;
      }

      id = R.id.input_account_info_refuse_price;
      TextView inputAccountInfoRefusePrice = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoRefusePrice == null) {
        break missingId;
      }

      id = R.id.input_account_info_second_password;
      InfoInputWidget inputAccountInfoSecondPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoSecondPassword == null) {
        break missingId;
      }

      id = R.id.input_account_info_server;
      InfoInputWidget inputAccountInfoServer = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoServer == null) {
        break missingId;
      }

      id = R.id.input_account_info_tips;
      TextView inputAccountInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoTips == null) {
        break missingId;
      }

      id = R.id.input_account_info_title;
      InfoInputWidget inputAccountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoTitle == null) {
        break missingId;
      }

      id = R.id.input_account_info_title_bar;
      // GPGameTitleBar is a custom view. Like every other field, it must sit below the root,
      // because the lookup searches the root's descendants and not the root itself.
      GPGameTitleBar inputAccountInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_pic_by_customer_service;
      TextView inputAccountInfoUploadPicByCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoUploadPicByCustomerService == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_pic_by_user;
      TextView inputAccountInfoUploadPicByUser = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoUploadPicByUser == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_pic_layout;
      // FlowLayout comes from the com.veltevio.basic_lib widget package, so this layout depends on
      // that library's view class.
      FlowLayout inputAccountInfoUploadPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoUploadPicLayout == null) {
        break missingId;
      }

      id = R.id.input_account_info_upload_tips_pic_layout;
      LinearLayout inputAccountInfoUploadTipsPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountInfoUploadTipsPicLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. Casting the root throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new AcitivityInputAccountInfoBinding((RelativeLayout) rootView,
          inputAccountInfoAccountConsume, inputAccountInfoAccountName, inputAccountInfoAllowPrice,
          inputAccountInfoBottomLayout, inputAccountInfoCommit, inputAccountInfoCounterOfferTips,
          inputAccountInfoDetail, inputAccountInfoFee, inputAccountInfoGameName,
          inputAccountInfoPrice, inputAccountInfoQq, inputAccountInfoRefusePrice,
          inputAccountInfoSecondPassword, inputAccountInfoServer, inputAccountInfoTips,
          inputAccountInfoTitle, inputAccountInfoTitleBar,
          inputAccountInfoUploadPicByCustomerService, inputAccountInfoUploadPicByUser,
          inputAccountInfoUploadPicLayout, inputAccountInfoUploadTipsPicLayout);
    }
    // For example, if the layout lacked input_account_info_fee, the seven earlier lookups succeed
    // and id holds R.id.input_account_info_fee. The message then ends with that resource's full
    // name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted block with a category TextView, a CommonImageView, a
 * ScrollTextView, a tag LinearLayout and a ViewStub. inflate builds the layout unattached,
 * attaches it on request and hands the root to bind. bind fills the fields in a fixed order and
 * throws a NullPointerException naming the first absent child. The root is exposed both as
 * rootView and as root, which refer to the same object.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.ScrollTextView;
import com.ll.jiaoyi.R;

public final class ViewBaseGameDetailTopDescBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView gameDetailTopDescApkCategory;

  @NonNull
  public final CommonImageView gameDetailTopDescIcon;

  /**
   * The same instance as rootView: bind casts the root for it instead of looking it up, so it can
   * never be missing.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollTextView gameDetailTopDescTitle;

  @NonNull
  public final LinearLayout layoutGameDetailTopDescTag;

  /**
   * Holds the ViewStub itself. Android's ViewStub.inflate replaces the stub in its parent, so
   * after inflation this field still points to the detached stub, and the inflated view must be
   * taken from the return value of inflate.
   */
  @NonNull
  public final ViewStub stubDiscount;

  public ViewBaseGameDetailTopDescBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView gameDetailTopDescApkCategory, @NonNull CommonImageView gameDetailTopDescIcon, @NonNull RelativeLayout root,
      @NonNull ScrollTextView gameDetailTopDescTitle, @NonNull LinearLayout layoutGameDetailTopDescTag,
      @NonNull ViewStub stubDiscount) {
    this.rootView = rootView;
    this.gameDetailTopDescApkCategory = gameDetailTopDescApkCategory;
    this.gameDetailTopDescIcon = gameDetailTopDescIcon;
    this.root = root;
    this.gameDetailTopDescTitle = gameDetailTopDescTitle;
    this.layoutGameDetailTopDescTag = layoutGameDetailTopDescTag;
    this.stubDiscount = stubDiscount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseGameDetailTopDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached while still letting the parent supply layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_base_game_detail_top_desc, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseGameDetailTopDescBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.game_detail_top_desc_apk_category;
      TextView gameDetailTopDescApkCategory = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTopDescApkCategory == null) {
        break missingId;
      }

      id = R.id.game_detail_top_desc_icon;
      CommonImageView gameDetailTopDescIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTopDescIcon == null) {
        break missingId;
      }

      // The cast sits between the icon and title lookups. With a root that is not a
      // RelativeLayout, a missing category or icon is still reported by name, but the later three
      // lookups never run because ClassCastException is thrown first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.game_detail_top_desc_title;
      // The assignment checks the class, so a view with this id that is not a ScrollTextView
      // throws ClassCastException instead of the missing-view message.
      ScrollTextView gameDetailTopDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailTopDescTitle == null) {
        break missingId;
      }

      id = R.id.layout_game_detail_top_desc_tag;
      LinearLayout layoutGameDetailTopDescTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameDetailTopDescTag == null) {
        break missingId;
      }

      id = R.id.stub_discount;
      ViewStub stubDiscount = ViewBindings.findChildViewById(rootView, id);
      if (stubDiscount == null) {
        break missingId;
      }

      return new ViewBaseGameDetailTopDescBinding((RelativeLayout) rootView, gameDetailTopDescApkCategory, gameDetailTopDescIcon, root,
          gameDetailTopDescTitle, layoutGameDetailTopDescTag, stubDiscount);
    }
    // id is the value set just before the lookup that returned null. For example, if the tag
    // layout is absent, the message names layout_game_detail_top_desc_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

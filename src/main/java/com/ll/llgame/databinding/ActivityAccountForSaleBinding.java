/*
 * Wraps the activity_account_for_sale layout, exposing its guide button and layout, its
 * RecyclerView, its title bar and its root frame as typed fields. Inflation always goes through
 * bind. Bind looks up four children by ID and uses the root view itself for the frame field. If
 * any child is absent, bind throws a NullPointerException naming it instead of returning a partly
 * filled holder.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountForSaleBinding implements ViewBinding {
  /**
   * The same object as accountForSaleRootFrame; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView accountForSaleGuideBtn;

  @NonNull
  public final LinearLayout accountForSaleGuideLayout;

  @NonNull
  public final RecyclerView accountForSaleRecyclerView;

  /**
   * Refers to the root view, not to a child; bind fills it from its argument without an ID lookup.
   */
  @NonNull
  public final FrameLayout accountForSaleRootFrame;

  @NonNull
  public final GPGameTitleBar accountForSaleTitleBar;

  /**
   * Performs no validation; callers outside bind must supply non-null views themselves.
   */
  public ActivityAccountForSaleBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accountForSaleGuideBtn, @NonNull LinearLayout accountForSaleGuideLayout,
      @NonNull RecyclerView accountForSaleRecyclerView,
      @NonNull FrameLayout accountForSaleRootFrame, @NonNull GPGameTitleBar accountForSaleTitleBar) {
    this.rootView = rootView;
    this.accountForSaleGuideBtn = accountForSaleGuideBtn;
    this.accountForSaleGuideLayout = accountForSaleGuideLayout;
    this.accountForSaleRecyclerView = accountForSaleRecyclerView;
    this.accountForSaleRootFrame = accountForSaleRootFrame;
    this.accountForSaleTitleBar = accountForSaleTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountForSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountForSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred to the addView call below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_for_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountForSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block; the return inside is reached only
    // when all four children were found.
    missingId: {
      id = R.id.account_for_sale_guide_btn;
      ImageView accountForSaleGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleGuideBtn == null) {
        break missingId;
      }

      id = R.id.account_for_sale_guide_layout;
      LinearLayout accountForSaleGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleGuideLayout == null) {
        break missingId;
      }

      id = R.id.account_for_sale_recycler_view;
      RecyclerView accountForSaleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleRecyclerView == null) {
        break missingId;
      }

      // No null check is needed because the root is used directly; a root that is not a
      // FrameLayout makes this cast throw ClassCastException.
      FrameLayout accountForSaleRootFrame = (FrameLayout) rootView;

      id = R.id.account_for_sale_title_bar;
      GPGameTitleBar accountForSaleTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (accountForSaleTitleBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as accountForSaleRootFrame, so both fields point
      // to the same FrameLayout.
      return new ActivityAccountForSaleBinding((FrameLayout) rootView, accountForSaleGuideBtn,
          accountForSaleGuideLayout, accountForSaleRecyclerView, accountForSaleRootFrame,
          accountForSaleTitleBar);
    }
    // id still holds the first missing ID in lookup order. For example, if
    // account_for_sale_title_bar alone is absent, its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

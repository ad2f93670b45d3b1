/*
 * Wraps the discount_label_view layout so callers get typed, non-null references to its root
 * FrameLayout and twenty-two named child views, without calling findViewById themselves. inflate
 * builds the view tree and hands it to bind. bind resolves each child by resource id, one after
 * another, and passes them all positionally to the constructor. If any child is absent, bind
 * throws before an instance exists, so every field of a constructed binding is set and can be used
 * without null checks. All fields are final, so one instance stays tied to one inflated tree.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class DiscountLabelViewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind gets it by casting the view it was
   * given, so the layout root must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each child field is read from the id spelled as its name in snake_case, e.g.
   * horizontalDiscountLabel from R.id.horizontal_discount_label and normalDiscountLabelV5UnitMini
   * from R.id.normal_discount_label_v5_unit_mini, which helps when matching fields to entries in
   * the layout.
   */
  @NonNull
  public final TextView horizontalDiscountLabel;

  @NonNull
  public final FrameLayout horizontalTypeLayout;

  @NonNull
  public final TextView normalDiscountLabel;

  @NonNull
  public final TextView normalDiscountLabelV5;

  @NonNull
  public final TextView normalDiscountLabelV5Mini;

  @NonNull
  public final TextView normalDiscountLabelV5Unit;

  @NonNull
  public final TextView normalDiscountLabelV5UnitMini;

  @NonNull
  public final TextView normalFanliLabelV5;

  @NonNull
  public final TextView normalFanliLabelV5Mini;

  @NonNull
  public final FrameLayout normalTypeLayout;

  @NonNull
  public final FrameLayout normalTypeLayoutV5;

  /**
   * Declared as LinearLayout, unlike the FrameLayout containers around it, so the layout must use
   * a LinearLayout (or subclass) under this id or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout normalTypeLayoutV5Discount;

  @NonNull
  public final LinearLayout normalTypeLayoutV5DiscountMini;

  @NonNull
  public final FrameLayout normalTypeLayoutV5Mini;

  @NonNull
  public final LinearLayout openServerAiRecommendTypeDiscount;

  @NonNull
  public final TextView openServerAiRecommendTypeDiscountLabel;

  @NonNull
  public final TextView openServerAiRecommendTypeDiscountUnit;

  @NonNull
  public final TextView openServerAiRecommendTypeFanliLabel;

  @NonNull
  public final FrameLayout openServerAiRecommendTypeLayout;

  @NonNull
  public final TextView searchDiscountLabel;

  @NonNull
  public final TextView searchFanliLabel;

  @NonNull
  public final FrameLayout searchTypeLayout;

  public DiscountLabelViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView horizontalDiscountLabel, @NonNull FrameLayout horizontalTypeLayout,
      @NonNull TextView normalDiscountLabel, @NonNull TextView normalDiscountLabelV5,
      @NonNull TextView normalDiscountLabelV5Mini, @NonNull TextView normalDiscountLabelV5Unit,
      @NonNull TextView normalDiscountLabelV5UnitMini, @NonNull TextView normalFanliLabelV5,
      @NonNull TextView normalFanliLabelV5Mini, @NonNull FrameLayout normalTypeLayout,
      @NonNull FrameLayout normalTypeLayoutV5, @NonNull LinearLayout normalTypeLayoutV5Discount,
      @NonNull LinearLayout normalTypeLayoutV5DiscountMini,
      @NonNull FrameLayout normalTypeLayoutV5Mini,
      @NonNull LinearLayout openServerAiRecommendTypeDiscount,
      @NonNull TextView openServerAiRecommendTypeDiscountLabel,
      @NonNull TextView openServerAiRecommendTypeDiscountUnit,
      @NonNull TextView openServerAiRecommendTypeFanliLabel,
      @NonNull FrameLayout openServerAiRecommendTypeLayout, @NonNull TextView searchDiscountLabel,
      @NonNull TextView searchFanliLabel, @NonNull FrameLayout searchTypeLayout) {
    this.rootView = rootView;
    this.horizontalDiscountLabel = horizontalDiscountLabel;
    this.horizontalTypeLayout = horizontalTypeLayout;
    this.normalDiscountLabel = normalDiscountLabel;
    this.normalDiscountLabelV5 = normalDiscountLabelV5;
    this.normalDiscountLabelV5Mini = normalDiscountLabelV5Mini;
    this.normalDiscountLabelV5Unit = normalDiscountLabelV5Unit;
    this.normalDiscountLabelV5UnitMini = normalDiscountLabelV5UnitMini;
    this.normalFanliLabelV5 = normalFanliLabelV5;
    this.normalFanliLabelV5Mini = normalFanliLabelV5Mini;
    this.normalTypeLayout = normalTypeLayout;
    this.normalTypeLayoutV5 = normalTypeLayoutV5;
    this.normalTypeLayoutV5Discount = normalTypeLayoutV5Discount;
    this.normalTypeLayoutV5DiscountMini = normalTypeLayoutV5DiscountMini;
    this.normalTypeLayoutV5Mini = normalTypeLayoutV5Mini;
    this.openServerAiRecommendTypeDiscount = openServerAiRecommendTypeDiscount;
    this.openServerAiRecommendTypeDiscountLabel = openServerAiRecommendTypeDiscountLabel;
    this.openServerAiRecommendTypeDiscountUnit = openServerAiRecommendTypeDiscountUnit;
    this.openServerAiRecommendTypeFanliLabel = openServerAiRecommendTypeFanliLabel;
    this.openServerAiRecommendTypeLayout = openServerAiRecommendTypeLayout;
    this.searchDiscountLabel = searchDiscountLabel;
    this.searchFanliLabel = searchFanliLabel;
    this.searchTypeLayout = searchTypeLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use layout-specific methods
   * without a cast; it returns the same object on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so a non-null parent only supplies layout params
   * for the new root. Attachment, if requested, happens afterwards through addView, which means
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DiscountLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_label_view, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through the inflater keeps root as the value handed to
      // bind: inflating with attach set to true would return parent, which the FrameLayout cast in
      // bind could reject.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown while
    // the view is already added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate; rootView itself
   * must be a FrameLayout because of the cast in the return.
   */
  @NonNull
  public static DiscountLabelViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one is reported by its resource name.
    int id;
    // The labeled block acts as an early exit. Each failed lookup breaks past the return and
    // leaves id holding the id just tried, so the message names the first missing child in lookup
    // order. For example, if horizontal_discount_label is found but horizontal_type_layout is not,
    // id equals R.id.horizontal_type_layout at the break and no later lookup runs.
    missingId: {
      id = R.id.horizontal_discount_label;
      // findChildViewById searches below rootView and returns null when nothing matches. Assigning
      // to a TextView local adds a cast, so a view of another class under this id throws a
      // ClassCastException instead of taking the missing-view path.
      TextView horizontalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.horizontal_type_layout;
      FrameLayout horizontalTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTypeLayout == null) {
        break missingId;
      }

      id = R.id.normal_discount_label;
      TextView normalDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (normalDiscountLabel == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5;
      TextView normalDiscountLabelV5 = ViewBindings.findChildViewById(rootView, id);
      if (normalDiscountLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_mini;
      TextView normalDiscountLabelV5Mini = ViewBindings.findChildViewById(rootView, id);
      if (normalDiscountLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_unit;
      TextView normalDiscountLabelV5Unit = ViewBindings.findChildViewById(rootView, id);
      if (normalDiscountLabelV5Unit == null) {
        break missingId;
      }

      id = R.id.normal_discount_label_v5_unit_mini;
      TextView normalDiscountLabelV5UnitMini = ViewBindings.findChildViewById(rootView, id);
      if (normalDiscountLabelV5UnitMini == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5;
      TextView normalFanliLabelV5 = ViewBindings.findChildViewById(rootView, id);
      if (normalFanliLabelV5 == null) {
        break missingId;
      }

      id = R.id.normal_fanli_label_v5_mini;
      TextView normalFanliLabelV5Mini = ViewBindings.findChildViewById(rootView, id);
      if (normalFanliLabelV5Mini == null) {
        break missingId;
      }

      id = R.id.normal_type_layout;
      FrameLayout normalTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalTypeLayout == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5;
      FrameLayout normalTypeLayoutV5 = ViewBindings.findChildViewById(rootView, id);
      if (normalTypeLayoutV5 == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_discount;
      LinearLayout normalTypeLayoutV5Discount = ViewBindings.findChildViewById(rootView, id);
      if (normalTypeLayoutV5Discount == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_discount_mini;
      LinearLayout normalTypeLayoutV5DiscountMini = ViewBindings.findChildViewById(rootView, id);
      if (normalTypeLayoutV5DiscountMini == null) {
        break missingId;
      }

      id = R.id.normal_type_layout_v5_mini;
      FrameLayout normalTypeLayoutV5Mini = ViewBindings.findChildViewById(rootView, id);
      if (normalTypeLayoutV5Mini == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_discount;
      LinearLayout openServerAiRecommendTypeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (openServerAiRecommendTypeDiscount == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_discount_label;
      TextView openServerAiRecommendTypeDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (openServerAiRecommendTypeDiscountLabel == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_discount_unit;
      TextView openServerAiRecommendTypeDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (openServerAiRecommendTypeDiscountUnit == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_fanli_label;
      TextView openServerAiRecommendTypeFanliLabel = ViewBindings.findChildViewById(rootView, id);
      if (openServerAiRecommendTypeFanliLabel == null) {
        break missingId;
      }

      id = R.id.open_server_ai_recommend_type_layout;
      FrameLayout openServerAiRecommendTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (openServerAiRecommendTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_discount_label;
      TextView searchDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchDiscountLabel == null) {
        break missingId;
      }

      id = R.id.search_fanli_label;
      TextView searchFanliLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchFanliLabel == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      FrameLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeed; the argument order here has to mirror
      // the constructor's parameter list.
      return new DiscountLabelViewBinding((FrameLayout) rootView, horizontalDiscountLabel,
          horizontalTypeLayout, normalDiscountLabel, normalDiscountLabelV5, normalDiscountLabelV5Mini, normalDiscountLabelV5Unit, normalDiscountLabelV5UnitMini, normalFanliLabelV5, normalFanliLabelV5Mini, normalTypeLayout, normalTypeLayoutV5, normalTypeLayoutV5Discount, normalTypeLayoutV5DiscountMini, normalTypeLayoutV5Mini, openServerAiRecommendTypeDiscount, openServerAiRecommendTypeDiscountLabel, openServerAiRecommendTypeDiscountUnit, openServerAiRecommendTypeFanliLabel, openServerAiRecommendTypeLayout, searchDiscountLabel, searchFanliLabel, searchTypeLayout);
    }
    // getResourceName turns the numeric id into the "package:id/entry" form, e.g. one ending in
    // id/search_type_layout when the last lookup failed, so the message points at the layout entry
    // rather than an integer. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The view tree is left untouched and no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

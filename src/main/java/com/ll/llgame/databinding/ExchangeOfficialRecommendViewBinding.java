/*
 * Wraps exchange_official_recommend_view so callers get its root RelativeLayout, a RecyclerView
 * and two TextViews as typed non-null fields. inflate builds the tree without attaching,
 * optionally adds it to parent, then calls bind. bind looks the three children up in order and
 * throws, naming the first one that is absent.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ExchangeOfficialRecommendViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView exchangeOfficialRecommendList;

  /**
   * Read from R.id.exchange_official_recommend_more. The field name drops the exchange_official
   * prefix, as recommendTitle does for R.id.exchange_official_recommend_title.
   */
  @NonNull
  public final TextView recommendMore;

  @NonNull
  public final TextView recommendTitle;

  public ExchangeOfficialRecommendViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView exchangeOfficialRecommendList, @NonNull TextView recommendMore,
      @NonNull TextView recommendTitle) {
    this.rootView = rootView;
    this.exchangeOfficialRecommendList = exchangeOfficialRecommendList;
    this.recommendMore = recommendMore;
    this.recommendTitle = recommendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeOfficialRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so root rather than parent reaches bind and its
    // RelativeLayout cast; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exchange_official_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeOfficialRecommendViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; a missing one is reported by its resource name.
    int id;
    // Each break leaves id at the failing lookup, e.g. R.id.exchange_official_recommend_more if
    // only the list was found.
    missingId: {
      id = R.id.exchange_official_recommend_list;
      RecyclerView exchangeOfficialRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (exchangeOfficialRecommendList == null) {
        break missingId;
      }

      id = R.id.exchange_official_recommend_more;
      TextView recommendMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendMore == null) {
        break missingId;
      }

      id = R.id.exchange_official_recommend_title;
      TextView recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ExchangeOfficialRecommendViewBinding((RelativeLayout) rootView, exchangeOfficialRecommendList,
          recommendMore, recommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

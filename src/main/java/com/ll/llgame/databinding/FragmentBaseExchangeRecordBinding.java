/*
 * Holds the views of the fragment_base_exchange_record layout: a top row with a button, a layout
 * and a tip text, plus a RecyclerView for the record list. inflate builds the tree without
 * attaching it, adds it to the parent if asked, then passes it to bind. bind finds the four
 * children in order and throws on the first one that is absent, so every field of a returned
 * instance is non-null. The root must be a LinearLayout.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class FragmentBaseExchangeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exchangeRecordTopBtn;

  @NonNull
  public final LinearLayout exchangeRecordTopLayout;

  @NonNull
  public final TextView exchangeRecordTopTip;

  @NonNull
  public final RecyclerView fragmentExchangeRecordRcyView;

  public FragmentBaseExchangeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exchangeRecordTopBtn, @NonNull LinearLayout exchangeRecordTopLayout,
      @NonNull TextView exchangeRecordTopTip,
      @NonNull RecyclerView fragmentExchangeRecordRcyView) {
    this.rootView = rootView;
    this.exchangeRecordTopBtn = exchangeRecordTopBtn;
    this.exchangeRecordTopLayout = exchangeRecordTopLayout;
    this.exchangeRecordTopTip = exchangeRecordTopTip;
    this.fragmentExchangeRecordRcyView = fragmentExchangeRecordRcyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, which uses parent only for layout
    // parameters. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_base_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseExchangeRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      // Each lookup stores its id first, so a break reports exactly the view that was missing. If
      // the top button and the tip are both absent, only the button's name appears, because it is
      // checked first.
      id = R.id.exchange_record_top_btn;
      TextView exchangeRecordTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordTopBtn == null) {
        break missingId;
      }

      id = R.id.exchange_record_top_layout;
      LinearLayout exchangeRecordTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordTopLayout == null) {
        break missingId;
      }

      id = R.id.exchange_record_top_tip;
      TextView exchangeRecordTopTip = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordTopTip == null) {
        break missingId;
      }

      id = R.id.fragment_exchange_record_rcy_view;
      RecyclerView fragmentExchangeRecordRcyView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExchangeRecordRcyView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and throws ClassCastException otherwise; it runs only
      // after all four lookups have succeeded.
      return new FragmentBaseExchangeRecordBinding((LinearLayout) rootView, exchangeRecordTopBtn,
          exchangeRecordTopLayout, exchangeRecordTopTip, fragmentExchangeRecordRcyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the view_recycle_cosignment_dialog layout, whose
 * root is a FrameLayout: one tip text, two edit fields and two text buttons. inflate builds the
 * layout from the resource and hands its root to bind. bind looks up each child by ID in a fixed
 * order and returns a binding only if every one is found. Otherwise it throws, naming the first ID
 * it could not find.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class ViewRecycleCosignmentDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView consignmentMustEditTip;

  @NonNull
  public final EditText recycleConsignmentArea;

  @NonNull
  public final TextView recycleConsignmentCancel;

  @NonNull
  public final TextView recycleConsignmentConfirm;

  @NonNull
  public final EditText recycleConsignmentSecondPassword;

  /**
   * Stores the views as given and checks nothing, because only bind verifies that they exist; the
   * NonNull annotations are not enforced at run time.
   */
  public ViewRecycleCosignmentDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView consignmentMustEditTip, @NonNull EditText recycleConsignmentArea,
      @NonNull TextView recycleConsignmentCancel, @NonNull TextView recycleConsignmentConfirm,
      @NonNull EditText recycleConsignmentSecondPassword) {
    this.rootView = rootView;
    this.consignmentMustEditTip = consignmentMustEditTip;
    this.recycleConsignmentArea = recycleConsignmentArea;
    this.recycleConsignmentCancel = recycleConsignmentCancel;
    this.recycleConsignmentConfirm = recycleConsignmentConfirm;
    this.recycleConsignmentSecondPassword = recycleConsignmentSecondPassword;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecycleCosignmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent supply layout params for the root,
    // and the attach happens later through addView. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_recycle_cosignment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecycleCosignmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block to the single error path, and id still
    // holds the ID that was being searched.
    missingId: {
      id = R.id.consignment_must_edit_tip;
      TextView consignmentMustEditTip = ViewBindings.findChildViewById(rootView, id);
      if (consignmentMustEditTip == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_area;
      EditText recycleConsignmentArea = ViewBindings.findChildViewById(rootView, id);
      if (recycleConsignmentArea == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_cancel;
      TextView recycleConsignmentCancel = ViewBindings.findChildViewById(rootView, id);
      if (recycleConsignmentCancel == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_confirm;
      TextView recycleConsignmentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (recycleConsignmentConfirm == null) {
        break missingId;
      }

      id = R.id.recycle_consignment_second_password;
      EditText recycleConsignmentSecondPassword = ViewBindings.findChildViewById(rootView, id);
      if (recycleConsignmentSecondPassword == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ViewRecycleCosignmentDialogBinding((FrameLayout) rootView, consignmentMustEditTip,
          recycleConsignmentArea, recycleConsignmentCancel, recycleConsignmentConfirm,
          recycleConsignmentSecondPassword);
    }
    // Example: if recycle_consignment_cancel is absent, the tip and area lookups pass and id is
    // left at recycle_consignment_cancel. Its full resource name (package:type/entry) goes into
    // the message, and the confirm and password views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

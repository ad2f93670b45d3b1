/*
 * Gives typed access to view_reservation_test_module_item, a LinearLayout holding a content
 * LinearLayout and a title image. inflate builds the layout and passes its root to bind. bind
 * looks up the two children by ID and exposes the root twice, as rootView and itemRoot, or throws
 * with the resource name of the first missing ID.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevio.basic_lib.widget.CommonImageView;
import com.ll.jiaoyi.R;

public final class ViewReservationTestModuleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout reservationTestModuleItemContentRoot;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final CommonImageView titleImage;

  public ViewReservationTestModuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout reservationTestModuleItemContentRoot, @NonNull LinearLayout itemRoot,
      @NonNull CommonImageView titleImage) {
    this.rootView = rootView;
    this.reservationTestModuleItemContentRoot = reservationTestModuleItemContentRoot;
    this.itemRoot = itemRoot;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReservationTestModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reservation_test_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReservationTestModuleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reservation_test_module_item_content_root;
      LinearLayout reservationTestModuleItemContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (reservationTestModuleItemContentRoot == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, because the child search skips the root, so itemRoot and
      // rootView are the same object. A root that is not a LinearLayout fails here with
      // ClassCastException before title_image is checked.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.title_image;
      CommonImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      return new ViewReservationTestModuleItemBinding((LinearLayout) rootView, reservationTestModuleItemContentRoot,
          itemRoot, titleImage);
    }
    // id holds whichever of the two IDs failed; for example, it is title_image when only the
    // content root was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

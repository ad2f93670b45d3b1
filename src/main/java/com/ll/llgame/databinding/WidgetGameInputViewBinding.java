/*
 * Holds direct references to the views of the widget_game_input_view layout: a RelativeLayout root
 * with an EditText, a clear ImageView, a right-side LinearLayout with its TextView, and a bottom
 * divider. bind checks the children in a fixed order and throws on the first one missing. inflate
 * creates the tree first and then calls bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class WidgetGameInputViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView clearTextButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RelativeLayout standardInputView;

  @NonNull
  public final LinearLayout widgetGameInputRight;

  @NonNull
  public final TextView widgetGameInputRightText;

  public WidgetGameInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView clearTextButton,
      @NonNull EditText editText, @NonNull RelativeLayout standardInputView,
      @NonNull LinearLayout widgetGameInputRight, @NonNull TextView widgetGameInputRightText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clearTextButton = clearTextButton;
    this.editText = editText;
    this.standardInputView = standardInputView;
    this.widgetGameInputRight = widgetGameInputRight;
    this.widgetGameInputRightText = widgetGameInputRightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGameInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and never attaches here. The manual addView
    // below runs only on request, and with a null parent and attachToParent true it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_game_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGameInputViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path after the block can report which view
    // was missing.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.widget_game_input_btn_clear_text;
      ImageView clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.widget_game_input_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // standardInputView is the root itself, not a child, because findChildViewById searches only
      // below the root. It needs no lookup, cannot be missing, and is the same object as rootView.
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout standardInputView = (RelativeLayout) rootView;

      id = R.id.widget_game_input_right;
      LinearLayout widgetGameInputRight = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameInputRight == null) {
        break missingId;
      }

      id = R.id.widget_game_input_right_text;
      TextView widgetGameInputRightText = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameInputRightText == null) {
        break missingId;
      }

      return new WidgetGameInputViewBinding((RelativeLayout) rootView, bottomDivider, clearTextButton,
          editText, standardInputView, widgetGameInputRight, widgetGameInputRightText);
    }
    // Reached only by a break. For example, if the clear button is absent, id holds
    // widget_game_input_btn_clear_text, the later lookups never run, and the message ends with
    // that resource's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

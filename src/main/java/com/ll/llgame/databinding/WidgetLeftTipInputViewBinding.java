/*
 * Holds direct references to the views of the widget_left_tip_input_view layout: a title TextView,
 * an EditText, a clear ImageView and a bottom divider inside a RelativeLayout root, which is also
 * exposed as llGameLeftTipInputGroup. Callers get an instance from inflate or its alias
 * inflateLeftTipInputView, both of which end in bind, or they call bind on a tree they already
 * have. bind either fills every field or throws naming the first missing id.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class WidgetLeftTipInputViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View llGameLeftTipInputBottomDivider;

  @NonNull
  public final ImageView llGameLeftTipInputBtnClearText;

  @NonNull
  public final RelativeLayout llGameLeftTipInputGroup;

  @NonNull
  public final EditText llGameLeftTipInputRightEdittext;

  @NonNull
  public final TextView llGameLeftTipInputTitle;

  public WidgetLeftTipInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View llGameLeftTipInputBottomDivider,
      @NonNull ImageView llGameLeftTipInputBtnClearText,
      @NonNull RelativeLayout llGameLeftTipInputGroup,
      @NonNull EditText llGameLeftTipInputRightEdittext, @NonNull TextView llGameLeftTipInputTitle) {
    this.rootView = rootView;
    this.llGameLeftTipInputBottomDivider = llGameLeftTipInputBottomDivider;
    this.llGameLeftTipInputBtnClearText = llGameLeftTipInputBtnClearText;
    this.llGameLeftTipInputGroup = llGameLeftTipInputGroup;
    this.llGameLeftTipInputRightEdittext = llGameLeftTipInputRightEdittext;
    this.llGameLeftTipInputTitle = llGameLeftTipInputTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLeftTipInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root params matched to the parent
    // without adding it. The add happens just below only when asked, and it needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.widget_left_tip_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** The name LeftTipInputView calls inflate by. */
  @NonNull
  public static WidgetLeftTipInputViewBinding inflateLeftTipInputView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the same result as inflate for the same arguments and adds no steps of its own.
    return inflate(inflater, parent, attachToParent);
  }

  @NonNull
  public static WidgetLeftTipInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one, so the exception after the block
    // names the first absent view.
    missingId: {
      id = R.id.ll_game_left_tip_input_bottom_divider;
      View llGameLeftTipInputBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (llGameLeftTipInputBottomDivider == null) {
        break missingId;
      }

      id = R.id.ll_game_left_tip_input_btn_clear_text;
      ImageView llGameLeftTipInputBtnClearText = ViewBindings.findChildViewById(rootView, id);
      if (llGameLeftTipInputBtnClearText == null) {
        break missingId;
      }

      // The group is the root view reused rather than found by id, since the child search starts
      // below the root. It therefore always exists and is the same object as rootView.
      RelativeLayout llGameLeftTipInputGroup = (RelativeLayout) rootView;

      id = R.id.ll_game_left_tip_input_right_edittext;
      EditText llGameLeftTipInputRightEdittext = ViewBindings.findChildViewById(rootView, id);
      if (llGameLeftTipInputRightEdittext == null) {
        break missingId;
      }

      id = R.id.ll_game_left_tip_input_title;
      TextView llGameLeftTipInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGameLeftTipInputTitle == null) {
        break missingId;
      }

      return new WidgetLeftTipInputViewBinding((RelativeLayout) rootView,
          llGameLeftTipInputBottomDivider, llGameLeftTipInputBtnClearText, llGameLeftTipInputGroup,
          llGameLeftTipInputRightEdittext, llGameLeftTipInputTitle);
    }
    // For example, with the title missing but the other views present, the first three steps pass
    // and id is ll_game_left_tip_input_title. getResourceName turns that id into the
    // package:id/entry text appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_account_comment layout, whose root is a LinearLayout, to typed fields: a
 * title bar, a text input, a commit text view, and two radio buttons with their group. inflate
 * creates the tree and passes its root to bind. bind finds each child by ID and builds the binding
 * only if all six exist.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityAccountCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountCommentCommit;

  @NonNull
  public final EditText accountCommentContent;

  /**
   * Both radio buttons are resolved from the root, not from the RadioGroup field, so the binding
   * itself does not require them to sit inside that group.
   */
  @NonNull
  public final RadioButton accountCommentGoodRadioBtn;

  @NonNull
  public final RadioButton accountCommentNotGoodRadioBtn;

  @NonNull
  public final RadioGroup accountCommentRadioGroup;

  @NonNull
  public final GPGameTitleBar accountCommentTitleBar;

  /**
   * Stores the views as given; all checking happens in bind.
   */
  public ActivityAccountCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCommentCommit, @NonNull EditText accountCommentContent,
      @NonNull RadioButton accountCommentGoodRadioBtn,
      @NonNull RadioButton accountCommentNotGoodRadioBtn,
      @NonNull RadioGroup accountCommentRadioGroup,
      @NonNull GPGameTitleBar accountCommentTitleBar) {
    this.rootView = rootView;
    this.accountCommentCommit = accountCommentCommit;
    this.accountCommentContent = accountCommentContent;
    this.accountCommentGoodRadioBtn = accountCommentGoodRadioBtn;
    this.accountCommentNotGoodRadioBtn = accountCommentNotGoodRadioBtn;
    this.accountCommentRadioGroup = accountCommentRadioGroup;
    this.accountCommentTitleBar = accountCommentTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that addView below controls attaching. A true attachToParent with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_account_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the lookup that failed.
    missingId: {
      id = R.id.account_comment_commit;
      // findChildViewById searches the root's descendants, and the assignment casts to the
      // declared type. A view with this ID but another class therefore throws ClassCastException
      // instead of breaking out.
      TextView accountCommentCommit = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentCommit == null) {
        break missingId;
      }

      id = R.id.account_comment_content;
      EditText accountCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentContent == null) {
        break missingId;
      }

      id = R.id.account_comment_good_radio_btn;
      RadioButton accountCommentGoodRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentGoodRadioBtn == null) {
        break missingId;
      }

      id = R.id.account_comment_not_good_radio_btn;
      RadioButton accountCommentNotGoodRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentNotGoodRadioBtn == null) {
        break missingId;
      }

      id = R.id.account_comment_radio_group;
      RadioGroup accountCommentRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentRadioGroup == null) {
        break missingId;
      }

      id = R.id.account_comment_title_bar;
      GPGameTitleBar accountCommentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (accountCommentTitleBar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. Casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new ActivityAccountCommentBinding((LinearLayout) rootView, accountCommentCommit,
          accountCommentContent, accountCommentGoodRadioBtn, accountCommentNotGoodRadioBtn,
          accountCommentRadioGroup, accountCommentTitleBar);
    }
    // For example, with account_comment_radio_group missing, the four lookups before it pass and
    // id holds R.id.account_comment_radio_group. The thrown message then ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

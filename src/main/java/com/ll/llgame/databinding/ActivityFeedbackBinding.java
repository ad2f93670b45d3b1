/*
 * Gives callers typed references to the feedback screen's views so they need no findViewById calls
 * of their own. Either inflate overload inflates the layout and passes the tree to bind. bind
 * looks up eleven children by id, in field order, and takes the root itself for feedbackRoot. It
 * then either builds the binding or throws, naming the first id it could not find. Every field is
 * final and set once in the constructor, so a binding never changes which views it points at.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText feedbackContactWay;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackOnline;

  @NonNull
  public final TextView feedbackQqNum;

  @NonNull
  public final EditText feedbackQqNumEdit;

  /**
   * Same object as rootView: the layout root carries this id, so bind gets it by casting the root
   * rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout feedbackRoot;

  @NonNull
  public final TextView feedbackSend;

  @NonNull
  public final TextView feedbackTip;

  @NonNull
  public final GPGameTitleBar feedbackTitleBar;

  @NonNull
  public final LinearLayout feedbackUploadPicLayout;

  @NonNull
  public final ScrollView loginViewInputLayout;

  @NonNull
  public final RecyclerView rvFeedBack;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that guarantees each one
   * was actually found in the tree.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackContactWay, @NonNull EditText feedbackContent,
      @NonNull TextView feedbackOnline, @NonNull TextView feedbackQqNum,
      @NonNull EditText feedbackQqNumEdit, @NonNull LinearLayout feedbackRoot,
      @NonNull TextView feedbackSend, @NonNull TextView feedbackTip,
      @NonNull GPGameTitleBar feedbackTitleBar, @NonNull LinearLayout feedbackUploadPicLayout,
      @NonNull ScrollView loginViewInputLayout, @NonNull RecyclerView rvFeedBack) {
    this.rootView = rootView;
    this.feedbackContactWay = feedbackContactWay;
    this.feedbackContent = feedbackContent;
    this.feedbackOnline = feedbackOnline;
    this.feedbackQqNum = feedbackQqNum;
    this.feedbackQqNumEdit = feedbackQqNumEdit;
    this.feedbackRoot = feedbackRoot;
    this.feedbackSend = feedbackSend;
    this.feedbackTip = feedbackTip;
    this.feedbackTitleBar = feedbackTitleBar;
    this.feedbackUploadPicLayout = feedbackUploadPicLayout;
    this.loginViewInputLayout = loginViewInputLayout;
    this.rvFeedBack = rvFeedBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout root's
    // own layout attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the inflater build LayoutParams from it,
    // and the addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // An attachToParent of true needs a non-null parent here.
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, attached or not.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Example: if feedback_content is absent, feedback_contact_way is found first, then the break
    // leaves id at R.id.feedback_content, skips every later lookup, and the code after the block
    // throws with that entry's name.
    missingId: {
      id = R.id.feedback_contact_way;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup.
      EditText feedbackContactWay = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContactWay == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_online;
      TextView feedbackOnline = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOnline == null) {
        break missingId;
      }

      id = R.id.feedback_qq_num;
      TextView feedbackQqNum = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQqNum == null) {
        break missingId;
      }

      id = R.id.feedback_qq_num_edit;
      EditText feedbackQqNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (feedbackQqNumEdit == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout root is not a
      // LinearLayout, before the send view is searched.
      LinearLayout feedbackRoot = (LinearLayout) rootView;

      id = R.id.feedback_send;
      TextView feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.feedback_tip;
      TextView feedbackTip = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTip == null) {
        break missingId;
      }

      id = R.id.feedback_title_bar;
      GPGameTitleBar feedbackTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleBar == null) {
        break missingId;
      }

      id = R.id.feedback_upload_pic_layout;
      LinearLayout feedbackUploadPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackUploadPicLayout == null) {
        break missingId;
      }

      id = R.id.login_view_input_layout;
      ScrollView loginViewInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginViewInputLayout == null) {
        break missingId;
      }

      id = R.id.rv_feed_back;
      RecyclerView rvFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedBack == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackContactWay,
          feedbackContent, feedbackOnline, feedbackQqNum, feedbackQqNumEdit, feedbackRoot,
          feedbackSend, feedbackTip, feedbackTitleBar, feedbackUploadPicLayout,
          loginViewInputLayout, rvFeedBack);
    }
    // getResourceName gives the package:type/entry form, so the message names the layout id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the six required children of the game_detail_open_server_remind_me_dialog
 * layout under a LinearLayout root. The children include a RecyclerView, an EditText and several
 * TextViews. The inflate overloads feed into bind. bind checks each id in turn and throws on the
 * first absent one, so a binding it returns has no null field.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class GameDetailOpenServerRemindMeDialogBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so binding a view of another type fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView openServerRemindMeAiRecommendList;

  /**
   * Unlike its id, open_server_remind_me_game_title_name, this field name drops the
   * open_server_remind_me prefix. viewSubmitBtn and viewTitle likewise drop part of their ids.
   */
  @NonNull
  public final TextView gameTitleName;

  @NonNull
  public final FrameLayout openServerRemindMeGameTitleNameRoot;

  @NonNull
  public final EditText openServerRemindMeViewEdit;

  @NonNull
  public final TextView viewSubmitBtn;

  @NonNull
  public final TextView viewTitle;

  public GameDetailOpenServerRemindMeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openServerRemindMeAiRecommendList, @NonNull TextView gameTitleName,
      @NonNull FrameLayout openServerRemindMeGameTitleNameRoot, @NonNull EditText openServerRemindMeViewEdit,
      @NonNull TextView viewSubmitBtn, @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.openServerRemindMeAiRecommendList = openServerRemindMeAiRecommendList;
    this.gameTitleName = gameTitleName;
    this.openServerRemindMeGameTitleNameRoot = openServerRemindMeGameTitleNameRoot;
    this.openServerRemindMeViewEdit = openServerRemindMeViewEdit;
    this.viewSubmitBtn = viewSubmitBtn;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so when attachToParent is true the view is added explicitly and
    // bind still receives the layout root. parent must then be non-null.
    View root = inflater.inflate(R.layout.game_detail_open_server_remind_me_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailOpenServerRemindMeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id pointing at the view that failed. The
    // lookups stop at the first failure: if both the list and the edit text are missing, only the
    // list's id is reported.
    missingId: {
      id = R.id.open_server_remind_me_ai_recommend_list;
      RecyclerView openServerRemindMeAiRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeAiRecommendList == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_title_name;
      TextView gameTitleName = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleName == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_game_title_name_root;
      FrameLayout openServerRemindMeGameTitleNameRoot = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeGameTitleNameRoot == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_edit;
      // findChildViewById is generic. A view with this id that is not an EditText therefore gives
      // a ClassCastException at this assignment instead of a null.
      EditText openServerRemindMeViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (openServerRemindMeViewEdit == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_submit_btn;
      TextView viewSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmitBtn == null) {
        break missingId;
      }

      id = R.id.open_server_remind_me_view_title;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      return new GameDetailOpenServerRemindMeDialogBinding((LinearLayout) rootView, openServerRemindMeAiRecommendList,
          gameTitleName, openServerRemindMeGameTitleNameRoot, openServerRemindMeViewEdit, viewSubmitBtn, viewTitle);
    }
    // Turns the numeric id into its resource name, so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

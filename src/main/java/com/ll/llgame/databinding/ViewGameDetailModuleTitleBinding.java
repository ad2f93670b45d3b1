/*
 * Binds the view_game_detail_module_title layout to four GameDetailModuleTitleItemView fields
 * under a LinearLayout root. The only inflate overload takes a parent and an attach flag, inflates
 * the layout and passes its root to bind. bind resolves the four children by id in order and
 * constructs the binding, or throws naming the first id it could not find.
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

import com.ll.jiaoyi.R;
import com.ll.llgame.module.game_detail.widget.GameDetailModuleTitleItemView;

public final class ViewGameDetailModuleTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All four item fields share one type, so bind can only catch a view of the wrong class, not two
   * ids swapped in the layout.
   */
  @NonNull
  public final GameDetailModuleTitleItemView widgetGameDetailModuleTitleActivity;

  @NonNull
  public final GameDetailModuleTitleItemView widgetGameDetailModuleTitleChat;

  @NonNull
  public final GameDetailModuleTitleItemView widgetGameDetailModuleTitleCommunity;

  @NonNull
  public final GameDetailModuleTitleItemView widgetGameDetailModuleTitleExchange;

  /**
   * Because all four children share a type, argument order alone decides which field gets which
   * view.
   */
  public ViewGameDetailModuleTitleBinding(@NonNull LinearLayout rootView,
      @NonNull GameDetailModuleTitleItemView widgetGameDetailModuleTitleActivity,
      @NonNull GameDetailModuleTitleItemView widgetGameDetailModuleTitleChat,
      @NonNull GameDetailModuleTitleItemView widgetGameDetailModuleTitleCommunity,
      @NonNull GameDetailModuleTitleItemView widgetGameDetailModuleTitleExchange) {
    this.rootView = rootView;
    this.widgetGameDetailModuleTitleActivity = widgetGameDetailModuleTitleActivity;
    this.widgetGameDetailModuleTitleChat = widgetGameDetailModuleTitleChat;
    this.widgetGameDetailModuleTitleCommunity = widgetGameDetailModuleTitleCommunity;
    this.widgetGameDetailModuleTitleExchange = widgetGameDetailModuleTitleExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used for its layout params. addView then
    // attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_game_detail_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailModuleTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Breaking out leaves id at the failed lookup. If the chat item is missing, the activity item
    // was found, and community and exchange are never searched.
    missingId: {
      id = R.id.widget_game_detail_module_title_activity;
      GameDetailModuleTitleItemView widgetGameDetailModuleTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameDetailModuleTitleActivity == null) {
        break missingId;
      }

      id = R.id.widget_game_detail_module_title_chat;
      GameDetailModuleTitleItemView widgetGameDetailModuleTitleChat = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameDetailModuleTitleChat == null) {
        break missingId;
      }

      id = R.id.widget_game_detail_module_title_community;
      GameDetailModuleTitleItemView widgetGameDetailModuleTitleCommunity = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameDetailModuleTitleCommunity == null) {
        break missingId;
      }

      id = R.id.widget_game_detail_module_title_exchange;
      GameDetailModuleTitleItemView widgetGameDetailModuleTitleExchange = ViewBindings.findChildViewById(rootView, id);
      if (widgetGameDetailModuleTitleExchange == null) {
        break missingId;
      }

      // Only reached when all four items are non-null.
      return new ViewGameDetailModuleTitleBinding((LinearLayout) rootView,
          widgetGameDetailModuleTitleActivity, widgetGameDetailModuleTitleChat,
          widgetGameDetailModuleTitleCommunity, widgetGameDetailModuleTitleExchange);
    }
    // Converts the id to its resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the game-parameter layout: inflate creates the view tree and hands its root to bind, which
 * looks up seven required children by id and stores them with the LinearLayout root in final
 * fields. Lookups run in a fixed order and stop at the first absent id, which becomes a
 * NullPointerException carrying the resource name. A binding built by bind therefore exists only
 * when every child was found, so its fields can be read without null checks.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ll.jiaoyi.R;

public final class HolderGameDetailGameParamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout parameterLayout;

  @NonNull
  public final TextView gameDetailIntroductionGameParameterSize;

  @NonNull
  public final TextView gameDetailIntroductionGameParameterUpdate;

  @NonNull
  public final TextView gameDetailIntroductionGameParameterVersion;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final LinearLayout versionLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views as given, with nothing looked up or checked here, so the non-null guarantee
   * holds only for instances built by bind.
   */
  public HolderGameDetailGameParamBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout parameterLayout, @NonNull TextView gameDetailIntroductionGameParameterSize,
      @NonNull TextView gameDetailIntroductionGameParameterUpdate, @NonNull TextView gameDetailIntroductionGameParameterVersion,
      @NonNull LinearLayout sizeLayout, @NonNull LinearLayout versionLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.parameterLayout = parameterLayout;
    this.gameDetailIntroductionGameParameterSize = gameDetailIntroductionGameParameterSize;
    this.gameDetailIntroductionGameParameterUpdate = gameDetailIntroductionGameParameterUpdate;
    this.gameDetailIntroductionGameParameterVersion = gameDetailIntroductionGameParameterVersion;
    this.sizeLayout = sizeLayout;
    this.versionLayout = versionLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameDetailGameParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply layout parameters
    // for the root without adding it yet, so bind always receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.holder_game_detail_game_param, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameDetailGameParamBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds the first missing view.
    // If both the size and version views are absent, the message names the size id because it is
    // checked first.
    missingId: {
      id = R.id.game_detail_introduction_game_parameter_layout;
      ConstraintLayout parameterLayout = ViewBindings.findChildViewById(rootView, id);
      if (parameterLayout == null) {
        break missingId;
      }

      id = R.id.game_detail_introduction_game_parameter_size;
      TextView gameDetailIntroductionGameParameterSize = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailIntroductionGameParameterSize == null) {
        break missingId;
      }

      id = R.id.game_detail_introduction_game_parameter_update;
      TextView gameDetailIntroductionGameParameterUpdate = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailIntroductionGameParameterUpdate == null) {
        break missingId;
      }

      id = R.id.game_detail_introduction_game_parameter_version;
      TextView gameDetailIntroductionGameParameterVersion = ViewBindings.findChildViewById(rootView, id);
      if (gameDetailIntroductionGameParameterVersion == null) {
        break missingId;
      }

      id = R.id.param_size_layout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.param_version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself is passed as rootView and must be a LinearLayout, otherwise the cast
      // throws ClassCastException after all lookups have succeeded.
      return new HolderGameDetailGameParamBinding((LinearLayout) rootView, parameterLayout,
          gameDetailIntroductionGameParameterSize, gameDetailIntroductionGameParameterUpdate, gameDetailIntroductionGameParameterVersion, sizeLayout, versionLayout, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

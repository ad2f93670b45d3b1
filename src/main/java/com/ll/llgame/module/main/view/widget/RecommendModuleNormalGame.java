/*
 * Reuses the common game list item view, changed only by clearing its root background. The shorter
 * constructors delegate to the three-argument one, so every construction path clears the
 * background.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView;

/**
 * 推荐模块中的游戏列表项，去掉了背景
 */
public class RecommendModuleNormalGame extends LLCommonGameListItemView {

  public RecommendModuleNormalGame(@NonNull Context context) {
    this(context, null);
  }

  public RecommendModuleNormalGame(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RecommendModuleNormalGame(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // This runs after the parent constructor, which must already have added a view with this id to
    // the hierarchy; otherwise the lookup returns null and setBackground throws.
    View rootView = findViewById(R.id.common_widget_game_list_root);
    rootView.setBackground(null);
  }
}

/*
 * Builds a title row for an exchange list: a sort type label with an arrow, a search field that
 * does not take typed input, a search icon, and an optional fixed title. The constructor inflates
 * the layout, registers on the event bus and sets up the listeners. Tapping the sort label turns
 * its arrow up and forwards the tap to the host, and a PopupDismissEvent turns it back down. Taps
 * on the field or on the icon open the goods search screen, and hosts push state in through the
 * setters.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.ll.jiaoyi.R;

import router.ActivityRouter;

import hi.AppContext;

import ii.KeyboardUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.PopupDismissEvent;

public class ExchangeSortTitle extends FrameLayout {

  private TextView typeText;
  private EditText searchEdit;
  private ImageView searchIcon;
  private TextView sortTitleText;
  private LinearLayout searchBar;
  private Context context;
  private OnClickListener sortSearchListener;
  private OnClickListener sortTypeListener;
  /**
   * Last sizes applied by the size setters. They start at 0, so a call that repeats the current
   * size skips setTextSize, and a first call with 0 is skipped as well.
   */
  private int sortTypeTextSize;
  private int sortTitleTextSize;

  public ExchangeSortTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
    initView();
  }

  /**
   * Maps a sort type code to its label: 4, 3 and 2 each get their own string, while 6 and any
   * other value, such as 5 or -1, get the benefit descending label.
   */
  public String getSortTypeName(int sortType) {
    switch (sortType) {
      case 4:
        return context.getString(R.string.sort_type_of_price_des);
      case 3:
        return context.getString(R.string.sort_type_of_price_asc);
      case 2:
        return context.getString(R.string.sort_type_of_latest);
      case 6:
        return context.getString(R.string.sort_type_of_benefit_des);
      default:
        return context.getString(R.string.sort_type_of_benefit_des);
    }
  }

  public void showSortType(int sortType) {
    typeText.setText(getSortTypeName(sortType));
  }

  /**
   * Reached only from the keyboard's search action. It makes the field refuse typing, hides the
   * cursor and the keyboard, and then passes searchEdit to the host's search listener if one is
   * set.
   */
  private void openSearch() {
    searchEdit.setInputType(InputType.TYPE_NULL);
    searchEdit.setCursorVisible(false);
    KeyboardUtils.hideSoftInput(context, searchEdit);

    if (sortSearchListener != null) {
      sortSearchListener.onClick(searchEdit);
    }
  }

  /**
   * Called from initView; a further call replaces the click and editor listeners and adds one more
   * text watcher whose methods do nothing.
   */
  public void initListeners() {
    typeText.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        // The arrow points up until onPopupWindowDismissEvent turns it down again; the keyboard is
        // hidden only when showing, and the tap is then forwarded to sortTypeListener if set.
        typeText.setCompoundDrawablesWithIntrinsicBounds(null, null,
            arrowUpIcon, null);

        if (KeyboardUtils.isSoftInputShown(context, searchEdit)) {
          KeyboardUtils.hideSoftInput(context, searchEdit);
        }

        if (sortTypeListener != null) {
          sortTypeListener.onClick(view);
        }
      }
    });

    // TYPE_NULL stops the soft keyboard from opening for typing, so a tap on the field leads to
    // the goods search screen instead; the field still takes focus.
    searchEdit.setInputType(InputType.TYPE_NULL);
    searchEdit.requestFocus();
    searchEdit.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityRouter.startGoodsSearchActivity(null, "交易Tab");
      }
    });
    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the search action is consumed; returning false for other actions leaves them to the
        // field's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          openSearch();
          return true;
        }
        return false;
      }
    });

    searchIcon.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        ActivityRouter.startGoodsSearchActivity(null, "交易Tab");
      }
    });
  }

  /**
   * Returns the field's trimmed text, or an empty string if the field is not bound.
   */
  public String getSearchKey() {
    if (searchEdit != null) {
      return searchEdit.getText().toString().trim();
    }
    return "";
  }

  /**
   * Delivered on the main thread to every registered instance; a null event is ignored, and any
   * other event turns the arrow down whichever popup closed.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPopupWindowDismissEvent(PopupDismissEvent popupDismissEvent) {
    if (popupDismissEvent == null) {
      return;
    }

    typeText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownIcon, null);
  }

  private void initView() {
    LayoutInflater.from(context).inflate(R.layout.holder_exchange_sort_title, this);
    typeText = findViewById(R.id.holder_sort_title_type);
    searchEdit = findViewById(R.id.holder_sort_title_edit);
    searchIcon = findViewById(R.id.holder_sort_title_search);
    sortTitleText = findViewById(R.id.holder_sort_title);
    searchBar = findViewById(R.id.widget_exchange_search_bar);

    // Registered before the listeners are set, so dismiss events reach this view from construction
    // on until it is detached; attaching again registers it again.
    EventBus.getDefault().register(this);
    initListeners();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registers only after a detach has unregistered this view, because the constructor's
    // registration otherwise still holds and registering twice on the bus throws.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The parameter is a boxed Boolean, so passing null throws when it is unboxed.
   */
  public void setSearchBarHidden(Boolean isHidden) {
    if (isHidden) {
      searchBar.setVisibility(GONE);
    } else {
      searchBar.setVisibility(VISIBLE);
    }
  }

  /**
   * Replaces the sort label with a fixed title; no code in this class shows typeText again
   * afterwards.
   */
  public void setSortTitle(String title) {
    sortTitleText.setText(title);
    sortTitleText.setVisibility(VISIBLE);
    typeText.setVisibility(GONE);
  }

  public void setSearchKey(String searchKey) {
    searchEdit.setText(searchKey);
    searchEdit.setCursorVisible(false);
  }

  public void setSortTypeListener(OnClickListener sortTypeListener) {
    this.sortTypeListener = sortTypeListener;
  }

  public void setSortSearchListener(OnClickListener sortSearchListener) {
    this.sortSearchListener = sortSearchListener;
  }

  /**
   * Sizes go to TextView.setTextSize, which reads them as scaled pixels.
   */
  public void setSortTitleSize(int textSize) {
    if (sortTitleTextSize == textSize) {
      return;
    }

    sortTitleTextSize = textSize;
    sortTitleText.setTextSize(textSize);
  }

  public void setSortTitleTypeSize(int textSize) {
    if (sortTypeTextSize == textSize) {
      return;
    }

    sortTypeTextSize = textSize;
    typeText.setTextSize(textSize);
  }

  /**
   * Shared by every instance and loaded once when the class initialises, so AppContext.get() must
   * already return a context by then.
   */
  private static final Drawable arrowUpIcon = AppContext.get().getResources()
      .getDrawable(R.drawable.sort_arrow_up);
  private static final Drawable arrowDownIcon = AppContext.get().getResources()
      .getDrawable(R.drawable.sort_arrow_down);
}

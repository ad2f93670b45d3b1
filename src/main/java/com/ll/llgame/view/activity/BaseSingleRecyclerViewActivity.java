/*
 * Base for screens with one list under a title bar and an optional popup overlay. onCreate
 * inflates a fixed layout, then runs the onPrepareContent hook, then initViews. initViews wires
 * the title bar to overridable icon and click hooks, gets the list from createRecyclerView and
 * sets up the popup. Only then is the list added to the content area. Subclasses supply the list
 * and title, and can override the background color, the popup and close-button defaults and the
 * title icons. popupShowing mirrors the overlay's visibility, and onKeyDown uses it to block the
 * back key while the popup is open.
 */
package com.ll.llgame.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.pager.CommonRecyclerView;

import z2.EmptyViewBuilder;

public abstract class BaseSingleRecyclerViewActivity extends BasePayActivity {

    public GPGameTitleBar titleBar;
    public FrameLayout contentLayout;
    public FrameLayout popupRoot;
    public FrameLayout popupContent;
    public ImageView popupCloseView;
    /**
     * Updated only by showPopup and hidePopup; while it is true the back key is swallowed.
     */
    public boolean popupShowing = false;
    public CommonRecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ids looked up in initViews and initPopup come from this layout, so it must be set
        // before those run.
        setContentView(R.layout.activity_base_single_recyclerview);
        onPrepareContent();

        initViews();

        // The list is added after initViews, so createRecyclerView must return a view without a
        // parent; addView throws otherwise.
        contentLayout.addView(recyclerView);
    }

    public void onPrepareContent() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popupShowing) {
                // Back is consumed while the popup is open, so the popup can only be closed
                // through hidePopup, for example from the close view.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initViews() {
        contentLayout = (FrameLayout) findViewById(R.id.single_recycler_view_layout_content);
        // 0 means keep the layout's own background; any other value is applied as a color.
        if (getContentBackgroundColor() != 0) {
            contentLayout.setBackgroundColor(getContentBackgroundColor());
        }

        new EmptyViewBuilder().setContext(this);

        recyclerView = createRecyclerView();

        titleBar = (GPGameTitleBar) findViewById(R.id.single_recycler_view_title_bar_common);
        titleBar.setTitle(getTitleText());
        titleBar.setLeftImg(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // By default the right icons get resource 0 and their click hooks do nothing.
        titleBar.setRightImgOne(getTitleRightIconRes(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleRightClick(v);
            }
        });

        titleBar.setRightImgTwo(getTitleSecondIconRes(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleSecondClick(v);
            }
        });

        // initPopup must run before the show and hide calls below, because they use popupRoot and
        // popupCloseView.
        initPopup();

        if (shouldShowPopup()) {
            showPopup();
        } else {
            hidePopup();
        }

        if (shouldShowCloseButton()) {
            showCloseButton();
        } else {
            hideCloseButton();
        }
    }

    public void initPopup() {
        popupRoot = (FrameLayout) findViewById(R.id.single_recycler_view_popup_root);
        // The content and close views are looked up inside popupRoot.
        popupContent = (FrameLayout) popupRoot.findViewById(R.id.single_recycler_view_popup_content_view);
        popupCloseView = (ImageView) popupRoot.findViewById(R.id.single_recycler_view_popup_close_view);
        popupCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopup();
            }
        });
    }

    public abstract CommonRecyclerView createRecyclerView();

    public int getContentBackgroundColor() {
        return 0;
    }

    public boolean shouldShowPopup() {
        return false;
    }

    public boolean shouldShowCloseButton() {
        return false;
    }

    public void showCloseButton() {
        popupCloseView.setVisibility(View.VISIBLE);
    }

    public void hideCloseButton() {
        popupCloseView.setVisibility(View.GONE);
    }

    public abstract String getTitleText();

    public void onTitleRightClick(View view) {

    }

    public int getTitleRightIconRes() {
        return 0;
    }

    public void onTitleSecondClick(View view) {

    }

    public int getTitleSecondIconRes() {
        return 0;
    }

    public void showPopup() {
        popupShowing = true;
        popupRoot.setVisibility(View.VISIBLE);
    }

    public void hidePopup() {
        popupShowing = false;
        popupRoot.setVisibility(View.GONE);
    }
}

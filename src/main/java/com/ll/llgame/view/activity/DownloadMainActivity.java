/*
 * Shows a two-tab screen: a pager with a download-management fragment at index 0 and an
 * update-management fragment at index 1, under a styled tab strip. onCreate must set the layout,
 * then call findViews, then setupContent, because setupContent uses the views and the tab list
 * that findViews creates. setupContent reads the starting tab and a report page name from the
 * intent and registers with the shared DownloadManager so the update tab can show a count badge;
 * onDestroy unregisters it. Finishing posts a MainActivityEvent and reopens the main screen when
 * no live instance exists.
 */
package com.ll.llgame.view.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;

import com.veltevio.basic_lib.widget.viewpager.TabIndicator;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter;
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat;
import com.ll.jiaoyi.R;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.view.fragment.DownloadManagerFragment;
import com.ll.llgame.view.fragment.UpdateManagerFragment;
import com.ll.llgame.view.widget.GPGameTitleBar;

import router.ActivityRouter;
import download.DownloadManager;
import core.UpdateList;

import util.DensityUtil;

import java.util.ArrayList;

import event.MainActivityEvent;

import config.AppConstants;

import analytics.Analytics;

/**
 * 下载管理
 */
public class DownloadMainActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, DownloadManager.UpdateListener {

    public GPGameTitleBar titleBar;
    public TabIndicator tabIndicator;
    public ViewPagerCompat viewPager;

    /**
     * Filled by initTabs with the download tab first and the update tab second; the feedback
     * label, onPageSelected and the badge on index 1 all depend on that order.
     */
    public ArrayList<TabIndicator.TabInfo> tabInfos;

    /**
     * Sent with the download tab's analytics event; stays empty unless the intent carries
     * REPORT_PAGE_NAME.
     */
    public String reportPageName = "";

    /**
     * Number of pending updates shown on the update tab; it starts at 0, so the badge stays hidden
     * until onUpdateListLoaded supplies a list.
     */
    public int updateCount = 0;

    /**
     * Must run before setupContent, which uses all three views and appends to the tab list created
     * here.
     */
    public final void findViews() {
        titleBar = findViewById(R.id.download_title_bar);
        viewPager = findViewById(R.id.open_server_test_viewpager_compat);
        tabIndicator = findViewById(R.id.download_indicator);
        tabInfos = new ArrayList<>();
    }

    public final void setupContent() {
        titleBar.showLeftImg();
        titleBar.setTitleBarBackgroundColor(getResources().getColor(R.color.common_gray_f5f6f8));
        //反馈
        titleBar.setRightImgOne(R.drawable.icon_feedback,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.jumpToFeedback(DownloadMainActivity.this);
                        // The page parameter comes from the pager's current index: 0 reports the
                        // download label, any other index the update label.
                        Analytics.getInstance().newEvent()
                                .addParam("page", getViewPager(DownloadMainActivity.this).getCurrentItem() == 0 ? "下载管理" : "更新管理")
                                .send(1307);
                    }
                });

        //问号
        titleBar.setRightImgTwo(R.drawable.icon_question,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityRouter.jumpToHelp(DownloadMainActivity.this, "",
                                AppConstants.DOWNLOAD_HELP);
                        Analytics.getInstance().newEvent().send(1308);
                    }
                });

        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Defaults to the download tab (0) when the intent has no DOWNLOAD_MAIN_TAB extra; a value
        // of 1 opens on the update tab.
        int currentTab = 0;
        if (getIntent().hasExtra("DOWNLOAD_MAIN_TAB")) {
            currentTab = getIntent().getIntExtra("DOWNLOAD_MAIN_TAB", 0);
        }

        if (getIntent().hasExtra("REPORT_PAGE_NAME")) {
            reportPageName = getIntent().getStringExtra("REPORT_PAGE_NAME");
        }

        initTabs();

        viewPager.addOnPageChangeListener(this);
        // The adapter takes the tab list that initTabs has just filled, so initTabs has to run
        // first.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        // Turns off swiping, so pages change only through the tab strip.
        viewPager.setViewTouchMode(false); //false设置不可以滑动
        // With the limit equal to the tab count (2), both fragments stay created while the other
        // tab is shown.
        viewPager.setOffscreenPageLimit(tabInfos.size());
        tabIndicator.setup(currentTab, tabInfos, viewPager, getSupportFragmentManager());
        tabIndicator.setCurrentTab(currentTab);

        tabIndicator.getSlidingTabLayout().setTextsize(17);
        // Converting 9 dp to pixels and then dividing by the density puts the value back on the dp
        // scale, which is what the setter receives; the height below works the same way with 3.
        tabIndicator.getSlidingTabLayout().setIndicatorWidth(DensityUtil.dipToPx(this, 9) / DensityUtil.getDensity());
        tabIndicator.getSlidingTabLayout().setIndicatorHeight(DensityUtil.dipToPx(this, 3) / DensityUtil.getDensity());
        tabIndicator.getSlidingTabLayout().setIndicatorMargin(tabIndicator.getSlidingTabLayout()
                .getIndicatorMarginLeft(), tabIndicator.getSlidingTabLayout().getIndicatorMarginTop(),
                tabIndicator.getSlidingTabLayout().getIndicatorMarginRight(), 5);
        tabIndicator.getSlidingTabLayout().setIndicatorColor(getResources().getColor(R.color.sliding_tab_indicator_color));
        tabIndicator.getSlidingTabLayout().setTextUnselectColor(getResources().getColor(R.color.font_gray_333));
        tabIndicator.getSlidingTabLayout().setTextSelectColor(getResources().getColor(R.color.common_black));
        tabIndicator.getSlidingTabLayout().setIndicatorCornerRadius(3.f);
        tabIndicator.getSlidingTabLayout().setTabSpaceEqual(true);
        // Bolds the starting tab's title; later changes go through onPageSelected.
        updateTabTypeface(currentTab);

        //注册更新列表监听
        DownloadManager.getInstance().addUpdateListener(this);
        // Hides the update badge at first, since updateCount is still 0 here.
        updateUpdateBadge();

        // Sends the same event the pager sends on selection, so the starting tab is reported too.
        if (currentTab == 0) {
            Analytics.getInstance().newEvent().addParam("page", reportPageName).send(1300);
        } else{
            Analytics.getInstance().newEvent().send(1313);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gp_game_activity_download_and_update);
        findViews();
        setupContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addUpdateListener in setupContent so the shared manager stops calling back
        // into this destroyed activity.
        DownloadManager.getInstance().removeUpdateListener(this);
    }

    @Override
    public void finish() {
        // Posted before the activity finishes, so subscribers hear about it however the screen is
        // closed, including through the title bar's back button.
        EventBus.getDefault().post(new MainActivityEvent());

        super.finish();

        Activity mainActivity = LLMainActivity.instance;
        // A null instance or a task id of 0 or below counts as having no main screen to return to,
        // so one is started instead.
        if (mainActivity == null || mainActivity.getTaskId() <= 0) {
            ActivityRouter.jumpToMainActivity(this);
        }
        // Called after super.finish so the closing transition slides in from the left and out to
        // the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The fragment order here fixes the tab indices: download at 0, update at 1.
     */
    public void initTabs() {
        DownloadManagerFragment fragment = new DownloadManagerFragment();
        UpdateManagerFragment fragment2 = new UpdateManagerFragment();
        tabInfos.add(new TabIndicator.TabInfo(0, getString(R.string.gp_game_download), false, fragment));
        tabInfos.add(new TabIndicator.TabInfo(1, getString(R.string.gp_game_update), false, fragment2));
    }

    /**
     * 更新tab标题字体，选中项加粗
     */
    public final void updateTabTypeface(int position) {
        // Walks every tab so that only the title at position is bold; for example, position 1
        // makes tab 0 normal and tab 1 bold.
        for (int i = 0; i < tabIndicator.getSlidingTabLayout().getTabCount(); i++) {
            if (position == i) {
                tabIndicator.getSlidingTabLayout().getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tabIndicator.getSlidingTabLayout().getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 send no event but still update the fonts.
        switch (position) {
            case 0:
                Analytics.getInstance().newEvent().addParam("page", reportPageName).send(1300);
                break;
            case 1:
                Analytics.getInstance().newEvent().send(1313);
                break;
            default:
                break;
        }
        updateTabTypeface(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Static accessor the feedback click handler uses to read the current page.
     */
    public static ViewPagerCompat getViewPager(DownloadMainActivity activity) {
        return activity.viewPager;
    }

    /**
     * 根据更新数量刷新更新管理tab的badge
     */
    public final void updateUpdateBadge() {
        // A count of zero or less hides the badge on tab 1; for example, 3 pending updates show a
        // badge of 3 over the update dialog title color.
        if (updateCount <= 0) {
            tabIndicator.getSlidingTabLayout().hideMsg(1);
        } else {
            tabIndicator.getSlidingTabLayout().setMsgMargin(1, 5, 7);
            tabIndicator.getSlidingTabLayout().showMsg(1, updateCount);
            tabIndicator.getSlidingTabLayout().getMsgView(1).setBackgroundColor(
                    getResources().getColor(R.color.update_dialog_title_color));
        }
    }

    @Override
    public void onUpdateListLoaded(UpdateList updateList) {
        // The badge count is the size of the list's soft data list.
        updateCount = updateList.getSoftDataList().size();
        updateUpdateBadge();
    }
}

/*
 * Wraps a SlidingTabLayout and a divider inflated from view_tab_indicator, and ties the tab strip
 * to a ViewPager in one of two ways: by titles alone (setupTabs), or by building fragments and a
 * ViewPagerAdapter (setup and setupFragments). Each tab is described by a TabInfo, which carries
 * its id, title, style fields and either a fragment or the class to create one from.
 * setCurrentTabByTabId searches the tabInfos list that setup or setupTabs stores, so one of those
 * must run before any selection by id, including the one initStyle performs. highlightTab mirrors
 * selection changes: the chosen title becomes bold at 17sp and the rest normal at 15sp.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.veltevio.basic_lib.R;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class TabIndicator extends LinearLayout {
    public SlidingTabLayout tabLayout;
    public View divider;
    /**
     * Starts empty; setup and setupTabs replace it with the caller's list, and id lookups search
     * it in list order.
     */
    public List<TabInfo> tabInfos = new ArrayList<>();

    /**
     * Describes one tab; the fragment is either given up front or created lazily from
     * fragmentClass by getFragment.
     */
    public static class TabInfo implements Parcelable {
        public String title = null;     // Tab标题
        public boolean keepAlive = false;
        public Fragment fragment = null; // Fragment对象
        public boolean enabled = false;
        /**
         * The shorter constructors default textStyle to 0 and tabWeight to 1.
         */
        public int textStyle, tabWeight, tabId;

        public Class fragmentClass = null;

        public TabInfo(int tabId, String title, Class fragmentClass) {
            this(tabId, title, 0, 1, fragmentClass);
        }

        public TabInfo(int tabId, String title, Fragment fragment) {
            // fragment must be non-null here, since its class is read before the field is
            // assigned.
            this(tabId, title, 0, 1, fragment.getClass());
            this.fragment = fragment;
        }

        public TabInfo(int tabId, String title, boolean keepAlive, Fragment fragment) {
            this(tabId, title, 0, 1, fragment.getClass());
            this.keepAlive = keepAlive;
            this.fragment = fragment;
        }

        public TabInfo(int tabId, String title, int textStyle, int tabWeight, Class fragmentClass) {
            this.title = title;
            this.tabId = tabId;
            this.textStyle = textStyle;
            this.tabWeight = tabWeight;
            this.fragmentClass = fragmentClass;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (tabId, title, textStyle,
         * enabled), so the two methods must change together.
         */
        public TabInfo(Parcel in) {
            tabId = in.readInt();
            title = in.readString();
            textStyle = in.readInt();
            enabled = in.readInt() == 1;
        }

        public static final Creator<TabInfo> CREATOR = new Creator<TabInfo>() {
            @Override
            public TabInfo createFromParcel(Parcel in) {
                return new TabInfo(in);
            }

            @Override
            public TabInfo[] newArray(int size) {
                return new TabInfo[size];
            }
        };

        /**
         * On the first call, creates the fragment through the class's public no-argument
         * constructor and caches it. If the class is null or has no such constructor, the
         * exception is printed and null is returned, and the next call tries again.
         */
        public Fragment getFragment() {
            if (fragment == null) {
                try {
                    fragment = (Fragment) fragmentClass.getConstructor().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return fragment;
        }

        public int getTabId() {
            return tabId;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Only these four fields are written; keepAlive, tabWeight and the fragment or its class
         * are not part of the parcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(tabId);
            parcel.writeString(title);
            parcel.writeInt(textStyle);
            parcel.writeInt(enabled ? 1 : 0);
        }
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates right away so that tabLayout and divider exist before any setter or setup call.
        initView(context);
    }

    /**
     * Walks every tab position; an index outside 0..count-1 leaves all titles normal at 15sp.
     */
    public void highlightTab(int tabIndex) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabIndex == i) {
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            } else {
                tabLayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        }
    }

    public void selectTab(int idx) {
        tabLayout.setCurrentTab(idx);
    }

    /**
     * Ignores null or empty input and keeps the previous tabs. index is a position, and it is
     * applied only after the pager is wired so that it refers to the new tabs.
     */
    public void setup(int index, List<TabInfo> tabInfos, ViewPager viewPager, FragmentManager fm) {
        if (tabInfos == null || tabInfos.isEmpty()) {
            return;
        }
        this.tabInfos = tabInfos;
        String[] titles = new String[tabInfos.size()];
        Fragment[] fragments = new Fragment[tabInfos.size()];
        for (int i = 0; i < tabInfos.size(); i++) {
            titles[i] = tabInfos.get(i).getTitle();
            // A preset fragment is used as is; otherwise getFragment builds one, which is null if
            // construction failed.
            if (tabInfos.get(i).fragment != null) {
                fragments[i] = tabInfos.get(i).fragment;
            } else {
                fragments[i] = tabInfos.get(i).getFragment();
            }
        }
        setupFragments(viewPager, titles, fm, fragments);
        tabLayout.setCurrentTab(index);
    }

    /**
     * Links titles to a pager whose adapter is set elsewhere; no fragments are created here.
     */
    public void setupTabs(ViewPager viewPager, List<TabInfo> tabInfos) {
        if (tabInfos == null || tabInfos.isEmpty()) {
            return;
        }
        this.tabInfos = tabInfos;
        String[] titles = new String[tabInfos.size()];
        for (int i = 0; i < tabInfos.size(); i++) {
            titles[i] = tabInfos.get(i).getTitle();
        }
        tabLayout.setViewPager(viewPager, titles);
    }

    /**
     * Builds a fresh TabInfo per fragment with tabId equal to its position, so the adapter's list
     * is separate from tabInfos. titles must have at least as many entries as fragments; for
     * example, three fragments give pages with ids 0, 1 and 2.
     */
    public void setupFragments(ViewPager mViewPager, String[] titles, FragmentManager fm, Fragment[] fragments) {
        List<TabInfo> pages = new ArrayList<>();
        for (int i = 0; i < fragments.length; i++) {
            TabInfo page = new TabInfo(i, titles[i], 0, 1, fragments[i] != null ? fragments[i].getClass() : null);
            page.fragment = fragments[i];
            pages.add(page);
        }
        // The adapter is set first, so the pager already has its pages when the strip is linked to
        // it.
        mViewPager.setAdapter(new ViewPagerAdapter(fm, pages));
        tabLayout.setViewPager(mViewPager, titles);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_tab_indicator, this, true);
        tabLayout = findViewById(R.id.tab_indicator);
        divider = findViewById(R.id.tab_indicator_divider);
    }

    /**
     * Applies the strip's spacing, colors and listener, then selects tab id 0 and bolds position
     * 0. Call it after setup or setupTabs, because with an empty tabInfos the id lookup finds
     * nothing.
     */
    public void initStyle() {
        tabLayout.setTabSpaceEqual(false);
        tabLayout.setTabPadding(15);
        tabLayout.notifyDataSetChanged();
        tabLayout.setIndicatorWidth(0);
        // The getColor(int, Theme) overload needs API 23, so on older devices the strip's colors
        // are left as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tabLayout.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f5f6f8, null));
            tabLayout.setIndicatorColor(getContext().getResources().getColor(R.color.project_root_primary_color, null));
            tabLayout.setTextSelectColor(getContext().getResources().getColor(R.color.color_272b37, null));
            tabLayout.setTextUnselectColor(getContext().getResources().getColor(R.color.color_5f6672, null));
        }
        setCurrentTabByTabId(0);
        highlightTab(0);
        // Both select and reselect restyle the titles, keeping highlightTab in step with the
        // strip's current tab.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                highlightTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                highlightTab(position);
            }
        });
    }

    public SlidingTabLayout getSlidingTabLayout() {
        return tabLayout;
    }

    public List<TabInfo> getTabInfos() {
        return tabInfos;
    }

    public void scrollToTab(int index) {
        tabLayout.setCurrentTab(index);
    }

    public void setCurrentTab(int index) {
        tabLayout.setCurrentTab(index);
    }


    /**
     * Linear search for the first tab with this id; an unknown id leaves the current tab
     * unchanged. For example, ids [5, 7, 9] and id 7 select position 1.
     */
    public void setCurrentTabByTabId(int id) {
        int index = -1;
        for (int i = 0; i < tabInfos.size(); i++) {
            if (tabInfos.get(i).getTabId() == id) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            setCurrentTab(index);
        }
    }

    public void setDividerVisibility(int visibility) {
        // divider is null when the inflated layout has no view with that id.
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        tabLayout.setOnTabSelectListener(listener);
    }

    public void setPaddingLeft(int paddingLeft) {
        // Only the left padding changes; the other three are read back and kept.
        tabLayout.setPadding(paddingLeft, tabLayout.getPaddingTop(), tabLayout.getPaddingRight(), tabLayout.getPaddingBottom());
        tabLayout.requestLayout();
    }

    public void setTabIndicatorWidth(float width) {
        if (tabLayout != null) {
            tabLayout.setIndicatorWidth(width);
        }
    }

    public void setTabPadding(int padding) {
        tabLayout.setTabPadding(padding);
        tabLayout.requestLayout();
    }

    public void setTabUnderlineHeight(float height) {
        if (tabLayout != null) {
            tabLayout.setUnderlineHeight(height);
        }
    }
}

/*
 * Supplies one fragment per TabInfo to a ViewPager and takes the page titles from the same list.
 * It also writes back the fragment the FragmentManager actually attaches, so each TabInfo points
 * at the live instance.
 */
package com.veltevio.basic_lib.widget.viewpager;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public List<TabIndicator.TabInfo> tabInfos = null;

    public ViewPagerAdapter(FragmentManager fm, List<TabIndicator.TabInfo> infos) {
        super(fm);
        this.tabInfos = infos;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (tabInfos == null) {
            return 0;
        }
        return tabInfos.size();
    }

    /**
     * @param position 当前item绝对位置
     * @return 作为item填充的Fragment对象
     */
    @Override
    public Fragment getItem(int position) {
        // Returns null for a position past the end of the list or for a null entry; otherwise the
        // TabInfo builds or returns its cached fragment.
        Fragment fragment = null;
        if (tabInfos != null && position < tabInfos.size()) {
            TabIndicator.TabInfo info = tabInfos.get(position);
            if (info == null) {
                return null;
            }
            fragment = info.getFragment();
        }
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (tabInfos != null && tabInfos.size() > 0) {
            return tabInfos.get(position).getTitle();
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The manager may hand back a fragment it already holds instead of calling getItem, so the
        // result is stored into the TabInfo.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        tabInfos.get(position).fragment = fragment;
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Because every page counts as changed, notifyDataSetChanged rebuilds all of them.
        return POSITION_NONE;// 这个方法用来告诉ViewPager说页面需要被重新加载
    }
}

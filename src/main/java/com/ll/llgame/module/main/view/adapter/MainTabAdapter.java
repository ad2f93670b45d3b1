package com.ll.llgame.module.main.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The main screen's pages: one fragment per bottom tab, kept as given. */
public class MainTabAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    /** behavior: FragmentPagerAdapter's BEHAVIOR_* (1: only the current page is resumed). */
    public MainTabAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setFragments(List<? extends Fragment> list) {
        fragments.clear();
        if (list != null) {
            fragments.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

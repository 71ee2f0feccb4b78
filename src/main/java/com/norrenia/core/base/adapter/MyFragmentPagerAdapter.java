/*
 * Pager adapter that serves fragments from a caller-owned list and takes optional tab titles from
 * a second list.
 */
package com.norrenia.core.base.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private List<String> mTitleList = null;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself, so getCount and getItem follow later changes to that
        // list.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleList == null) {
            return super.getPageTitle(position);
        }

        int count = mTitleList.size();
        // When titles are missing, the base adapter's title is used. For example, with three
        // titles, position 4 falls back to it.
        if (count == 0 || position >= count) {
            return super.getPageTitle(position);
        }

        return mTitleList.get(position);
    }

    /**
     * Stores the list reference only. Titles refresh when the pager next asks for them.
     */
    public void setTabTitle(List<String> list) {
        mTitleList = list;
    }
}

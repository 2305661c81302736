/*
 * Serves a ViewPager from a list of ready-made fragments. Page count and order follow the list
 * handed to setFragments, which is kept by reference and then refreshed.
 */
package com.tm.match.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器。
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * Empty until setFragments is called, so the pager shows no pages at first.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

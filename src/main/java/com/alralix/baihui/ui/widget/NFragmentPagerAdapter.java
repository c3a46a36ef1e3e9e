/*
 * Serves pages straight from the fragment list passed in. The list is kept by reference, so
 * getCount and getItem see later changes to it, but the pager only picks them up after
 * notifyDataSetChanged.
 */
package com.alralix.baihui.ui.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager adapter for NViewPager: one page per fragment, in list order.
 */
public class NFragmentPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public NFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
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

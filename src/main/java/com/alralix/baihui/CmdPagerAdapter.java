/*
 * Backs a pager with a fragment list: getCount is the list size and getItem indexes into it.
 */
package com.alralix.baihui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that ActivityModule provides. No screen adds pages to it, so it stays empty.
 */
public class CmdPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public CmdPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible page's fragment is moved up to resumed; the others stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for any position that is not below getCount().
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

/*
 * Backs a ViewPager with a fixed list of fragments: position n returns the nth fragment, and the
 * page count is the list size. The list order is therefore the page order that callers select by
 * index.
 */
package es.fentalio.alterego.controller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages the given fragments in list order.
 */
public class CustomPagerAdapter extends FragmentPagerAdapter {

    ArrayList<Fragment> fragments;

    public CustomPagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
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

/*
 * Base for the card pager adapters; it adds nothing beyond handing the FragmentManager to
 * FragmentStatePagerAdapter.
 */
package com.lannelia.library;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ExpandingViewPagerAdapter extends FragmentStatePagerAdapter {
    public ExpandingViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}

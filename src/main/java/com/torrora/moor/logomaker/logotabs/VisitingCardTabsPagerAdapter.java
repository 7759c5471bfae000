package com.torrora.moor.logomaker.logotabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Supplies the seven logo category tabs of a pager, building a new fragment for each index from 0
 * to 6. The order of the switch cases sets the tab order, and getCount has to match the number of
 * cases.
 */
public class VisitingCardTabsPagerAdapter extends FragmentPagerAdapter {

    public VisitingCardTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        // Stays null for any index outside 0 to 6.
        Fragment fragment = null;

        switch (index) {

            case 0:
                fragment = new ThreeDeeFragment();
                break;
            case 1:
                fragment = new SocialFragment();
                break;
            case 2:
                fragment = new BuildingsFragment();
                break;
            case 3:
                fragment = new ArtFragment();
                break;
            case 4:
                // Index 4 builds a log instance.
                fragment = new log();
                break;
            case 5:
                fragment = new BusinessFragment();
                break;
            case 6:
                fragment = new CarFragment();
                break;

        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of switch cases above, or the pager asks for an index the switch
        // does not handle.
        return 7;
    }
}

package com.torrora.moor.logomaker.logotabs;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.torrora.moor.logomaker.R;

/**
 * The logo picker: the pages of VisitingCardTabsPagerAdapter side by side. A tap on a logo hands
 * it back to the designer screen and closes the picker.
 */
public class Logos extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logos);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new VisitingCardTabsPagerAdapter(getSupportFragmentManager()));
    }
}

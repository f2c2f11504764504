/*
 * Builds a screen with a back control and a two-page pager, videos first and then images, tied to
 * a tab layout. The adapter keeps two parallel lists, so entry i of fragments and entry i of
 * titles describe the same page. That means they must be added in pairs and in the same order. The
 * adapter is filled and set before setupWithViewPager, then the tab views are walked to turn off
 * all caps on their titles.
 */
package com.cyletia.Christmas.Video.Maker.with.music;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.creations.ImagesFragment;
import app.creations.VideosFragment;
import app.listeners.FinishClickListener;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CreationsActivity extends AppCompatActivity {
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_creations);
        this.findViewById(R.id.back).setOnClickListener(new FinishClickListener(this));
        ViewPager viewPager = this.findViewById(R.id.viewpager);
        CreationsPagerAdapter adapter = new CreationsPagerAdapter(this.getSupportFragmentManager());
        VideosFragment videosFragment = new VideosFragment();
        adapter.fragments.add(videosFragment);
        adapter.titles.add("Videos");
        ImagesFragment imagesFragment = new ImagesFragment();
        adapter.fragments.add(imagesFragment);
        adapter.titles.add("Images");
        // The adapter must be set before setupWithViewPager, which creates one tab per page from
        // getCount and getPageTitle.
        viewPager.setAdapter(adapter);
        this.tabLayout = this.findViewById(R.id.tabs);
        this.tabLayout.setupWithViewPager(viewPager);
        this.tabLayout.setSelectedTabIndicatorColor(this.getResources().getColor(R.color.black));
        // Show the tab titles in their original case.
        ViewGroup tabStrip = (ViewGroup) this.tabLayout.getChildAt(0);
        // Reads the tab strip as the first child of the TabLayout, holding one view per tab, which
        // gives two here.
        int tabCount = tabStrip.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            // Title labels are found by type, not by id, so every TextView inside a tab is
            // changed.
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildCount = tabView.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View tabChild = tabView.getChildAt(j);
                if (tabChild instanceof TextView) {
                    ((TextView) tabChild).setAllCaps(false);
                }
            }
        }
    }

    /**
     * The page count comes from fragments alone, so a titles list shorter than fragments makes
     * getPageTitle throw IndexOutOfBoundsException.
     */
    public static final class CreationsPagerAdapter
    extends FragmentPagerAdapter {
        /**
         * Raw list, so getItem casts, and a non-Fragment entry fails with ClassCastException only
         * when that page is requested.
         */
        public final ArrayList fragments;
        public final ArrayList<String> titles;

        public CreationsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            this.fragments = new ArrayList();
            this.titles = new ArrayList<>();
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }

        @Override
        public final CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }
}

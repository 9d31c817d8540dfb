/*
 * Supplies the tab fragments for a pager: positions 0 to 2 map to the stylish-font, decorator and
 * image-maker fragments, and any other position gets the quotes fragment. The tab count is fixed
 * when the adapter is constructed.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.adapters;

import androidx.fragment.app.Fragment;

import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_DecoratorFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_ImageMakerFont_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_StylishFonts_Fragment;
import com.welmetor.gbapk.progbversion.latestgb.StylishFont.fragments.GBWTSUP_TextQuotesMainFragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class GBWTSUP_Stylish_PagerAdapter extends FragmentPagerAdapter {
     private final int totalTabs;

    public GBWTSUP_Stylish_PagerAdapter(FragmentManager fm, int totalTabs) {
        super(fm);
        // getCount returns this unchanged, so a count of 4 yields exactly one tab of each fragment
        // kind.
        this.totalTabs = totalTabs;
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem creates a new fragment on each call. Any position other than 0, 1 or 2 falls
        // through to the quotes fragment, so with totalTabs 5 positions 3 and 4 both show quotes.
        if (position == 0) {
            return new GBWTSUP_StylishFonts_Fragment();
        } else if (position == 1) {
            return new GBWTSUP_DecoratorFont_Fragment();
        } else if (position == 2) {
            return new GBWTSUP_ImageMakerFont_Fragment();
        } else {
            return new GBWTSUP_TextQuotesMainFragment();
        }
    }




}

/*
 * Supplies the pager's tab fragments: position 0 gets a new ImagesFragment, 1 gets a
 * VideosFragment, and any other position gets a SavedFragment. The tab count comes from the
 * constructor.
 */
package app.statussaver.ui;

import androidx.fragment.app.Fragment;

import fragments.ImagesFragment;
import fragments.SavedFragment;
import fragments.VideosFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentManager;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public final int count;

    public TabsPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.count = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new ImagesFragment();
        } else if (position == 1) {
            return new VideosFragment();

        }
        // With numOfTabs of 3, position 2 lands here; a larger count would give several
        // SavedFragment tabs.
        return new SavedFragment();
    }

    @Override
    public int getCount() {
        return count;
    }
}

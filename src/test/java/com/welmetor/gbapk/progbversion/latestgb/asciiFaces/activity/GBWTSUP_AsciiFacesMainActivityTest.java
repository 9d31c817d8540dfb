/*
 * Checks the ASCII faces screen: its three tabs, the header images that switch to a selected
 * drawable for the chosen tab, and copying a face from the angry list. res reads the resource an
 * image came from, and assertHeader compares all three header images at once.
 */
package com.welmetor.gbapk.progbversion.latestgb.asciiFaces.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import faces.AngryFaceFragment;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_AsciiFacesMainActivityTest {

    /**
     * Compares images by the resource id the drawable was created from rather than by pixels.
     */
    private static int res(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void assertHeader(GBWTSUP_AsciiFacesMainActivity a, int happy, int angry, int other) {
        assertEquals(happy, res(a.happyImage));
        assertEquals(angry, res(a.angryImage));
        assertEquals(other, res(a.otherImage));
    }

    @Test
    public void tabsSwapHeaderImagesAndTapCopiesFace() {
        GBWTSUP_AsciiFacesMainActivity a = Robolectric.buildActivity(GBWTSUP_AsciiFacesMainActivity.class).setup().get();
        TabLayout tabs = a.findViewById(R.id.tabs);
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        // At start the first tab is selected, so only the happy image shows its selected drawable.
        assertHeader(a, R.drawable.gbwtsup_happyselect_14, R.drawable.gbwtsup_angry_13, R.drawable.gbwtsup_other_16);

        // Selecting a tab swaps the header images at once, before the looper is idled.
        tabs.getTabAt(2).select();
        assertHeader(a, R.drawable.gbwtsup_happy_14, R.drawable.gbwtsup_angry_13, R.drawable.gbwtsup_otherselected_16);
        tabs.getTabAt(1).select();
        // Idling lets the pager settle on page 1 before its fragment is looked up.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertHeader(a, R.drawable.gbwtsup_happy_14, R.drawable.gbwtsup_angryselected_13, R.drawable.gbwtsup_other_16);

        ListView list = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The angry fragment's root view is cast directly to a ListView.
            if (f instanceof AngryFaceFragment) list = (ListView) f.getView();
        }
        // Clicks row 0 through the list so that its item click listener runs; the face and a toast
        // naming it are checked next.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(">:(", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(">:( copied", ShadowToast.getTextOfLatestToast());
    }
}

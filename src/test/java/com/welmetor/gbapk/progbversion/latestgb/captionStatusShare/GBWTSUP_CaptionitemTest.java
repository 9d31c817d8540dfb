/*
 * Follows one path through the caption screens. A grid of 13 categories leads, on a tap of
 * category 7, to a status list that receives 7 in the P extra, and one line of that list is copied
 * and shared.
 */
package com.welmetor.gbapk.progbversion.latestgb.captionStatusShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_CaptionitemTest {

    @Test
    public void categoryOpensItsLinesEachCopyableAndShareable() {
        GBWTSUP_Captionitem item = Robolectric.buildActivity(GBWTSUP_Captionitem.class).setup().get();
        GridView grid = item.findViewById(R.id.simpleGridView);
        assertEquals(13, grid.getAdapter().getCount());
        // The clicked view, position and id all refer to item 7, and the next screen receives 7 as
        // P.
        grid.performItemClick(grid.getAdapter().getView(7, null, grid), 7, 7);
        Intent intent = shadowOf(item).getNextStartedActivity();
        assertEquals(GBWTSUP_Captionstatus.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("P", -1));

        // Builds the status screen from the exact intent the grid produced.
        GBWTSUP_Captionstatus status = Robolectric.buildActivity(GBWTSUP_Captionstatus.class, intent).setup().get();
        // Index 7 gives the Birthday Status title and the lines of the s_love array.
        assertEquals("Birthday Status", ((TextView) status.findViewById(R.id.txtitle)).getText().toString());
        String[] love = status.getResources().getStringArray(R.array.s_love);
        ListView list = status.findViewById(R.id.simpleListView);
        assertEquals(love.length, list.getAdapter().getCount());
        // getView builds row 1 directly with no convert view, so its buttons carry the listeners
        // the adapter sets.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(love[1], ((TextView) row.findViewById(R.id.caption_status)).getText().toString());

        row.findViewById(R.id.caption_copy).performClick();
        ClipboardManager cm = (ClipboardManager) status.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(love[1], cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        // The chooser is recorded on the application rather than on the activity. It carries
        // FLAG_ACTIVITY_NEW_TASK, which a start from a non-activity context requires.
        row.findViewById(R.id.caption_share).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotEquals(0, chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // The inner intent is a plain SEND carrying the line's text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(love[1], send.getStringExtra(Intent.EXTRA_TEXT));
    }
}

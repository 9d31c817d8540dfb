/*
 * Calls the text style converter directly through changfontstyle, with null as its third argument,
 * and checks its output for several style names and for every name in FontList.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_TextFontChangerTest {

    private static String style(String text, String font) {
        return new GBWTSUP_TextFontChanger(text, font, null).changfontstyle();
    }

    @Test
    public void nullAndUnknownNamesKeepTheText() {
        // A null or unknown style name returns the input unchanged.
        assertEquals("Hi 5", style("Hi 5", null));
        assertEquals("Hi 5", style("Hi 5", "No Such Style"));
    }

    @Test
    public void blocksShiftLettersAndDigitsAndFillTheirHoles() {
        // Upper and lower case letters and digits, 0 included, are all mapped, while the space
        // passes through.
        assertEquals("\u24b6\u24d0 \u24ea\u2460\u2468", style("Aa 019", "Bubble"));
    }

    @Test
    public void tablesAndMarksCoverTheStylesWithoutABlock() {
        // The order of the characters is also reversed, so the 7 comes first.
        assertEquals("7 dnd \u0287\u01dd\u1d09nb", style("quiet pup 7", "Upside Down"));
        // One character is added after each letter and none after the space.
        assertEquals("a\u0336 b\u0336", style("a b", "Strike"));
    }

    @Test
    public void everyFontListNameIsAStyleAndDecorationsPair() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String name : res.getStringArray(R.array.FontList)) {
            // Any name in FontList that leaves Ab unchanged fails, with that name as the message.
            assertNotEquals(name, "Ab", style("Ab", name));
        }
        // The left and right decoration arrays must have the same length so every left piece has a
        // right one.
        assertEquals(res.getStringArray(R.array.Style_decore_left).length, res.getStringArray(R.array.Style_decore_right).length);
    }
}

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
    public void emptyNullAndUnknownNamesKeepTheText() {
        assertEquals("Hi 5", style("Hi 5", ""));
        assertEquals("Hi 5", style("Hi 5", null));
        assertEquals("Hi 5", style("Hi 5", "No Such Style"));
    }

    @Test
    public void mathAlphabetsShiftLettersAndDigitsAndFillTheirHoles() {
        assertEquals("\ud835\udc00\ud835\udc1b\ud835\udfd7-\u00e9", style("Ab9-\u00e9", "Bold"));
        assertEquals("\ud835\udc4e\u210e9", style("ah9", "Italic"));
        assertEquals("\u212c\ud835\udcb8\u212f", style("Bce", "Script"));
        assertEquals("\u212d\ud835\udd1e", style("Ca", "Fraktur"));
        assertEquals("\u211d\ud835\udd52\ud835\udfd9", style("Ra1", "Double Struck"));
        assertEquals("\ud835\ude70\ud835\ude8a\ud835\udff6", style("Aa0", "Monospace"));
    }

    @Test
    public void enclosedFormsTakeCapitalsWhereThereAreNoSmallLetters() {
        assertEquals("\u24b6\u24d0 \u24ea\u2460\u2468", style("Aa 019", "Bubble"));
        assertEquals("\ud83c\udd50\ud83c\udd50\u24ff\u2776", style("Aa01", "Black Bubble"));
        assertEquals("\ud83c\udd30\ud83c\udd30", style("Aa", "Squared"));
        assertEquals("\u249c\u2474 0", style("a1 0", "Parenthesized"));
        assertEquals("\uff21\uff41\uff10\uff01 ", style("Aa0! ", "Fullwidth"));
    }

    @Test
    public void tablesAndMarksCoverTheStylesWithoutABlock() {
        assertEquals("H\u1d07\u028f", style("Hey", "Small Caps"));
        assertEquals("\u00a1\u1d09\u0265", style("Hi!", "Upside Down"));
        assertEquals("a\u0336 b\u0336", style("a b", "Strike"));
        assertEquals("a\u0332", style("a", "Underline"));
    }

    @Test
    public void everyFontListNameIsAStyleAndDecorationsPair() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (String name : res.getStringArray(R.array.FontList)) {
            assertNotEquals(name, "Ab", style("Ab", name));
        }
        assertEquals(res.getStringArray(R.array.Style_decore_left).length, res.getStringArray(R.array.Style_decore_right).length);
    }
}

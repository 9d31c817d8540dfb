/*
 * Checks the text-to-emoji screen, which draws each input character as a block letter whose filled
 * cells are the chosen emoji. An emoji must first be set with the send button; convert then builds
 * the art, and copy, share and clear act on the result. The second test checks the toast shown
 * when each step is tried out of order, and glyph builds the expected art for one character.
 */
package com.welmetor.gbapk.progbversion.latestgb.emojiText;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode makes measureText return real widths, which the width check in the first
 * test needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GBWTSUP_TexttoemojiTest {
    /**
     * The emoji set in both tests, written as one surrogate pair.
     */
    private static final String E = "\uD83D\uDE00";

    private GBWTSUP_Texttoemoji open() {
        return Robolectric.buildActivity(GBWTSUP_Texttoemoji.class).setup().get();
    }

    private static void assertToast(String text, View button) {
        button.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Block letter rows with the emoji in place of each star and two spaces, about its width, for each gap. */
    private static String glyph(String... rows) {
        // Each glyph ends with a blank line. For example, the row "  *" becomes four spaces and
        // then the emoji.
        return String.join("\n", rows).replace(" ", "  ").replace("*", E) + "\n\n";
    }

    @Test
    public void convertsTextToEmojiLettersThenCopiesSharesAndClears() {
        GBWTSUP_Texttoemoji a = open();
        a.emojiInput.setText(E);
        a.sendButton.performClick();
        // Setting the emoji copies it into pickedEmoji and shows the container.
        assertEquals(E, a.pickedEmoji.getText().toString());
        assertEquals(View.VISIBLE, a.emojiContainer.getVisibility());
        a.inputText.setText("I 1*");
        a.convertButton.performClick();
        // The input I 1* gives four glyphs after a leading newline: I, the space as three empty
        // rows, 1, and the last one for *.
        String expected = "\n" + glyph("*****", "  *", "  *", "  *", "*****") + glyph("", "", "")
                + glyph(" *", "**", " *", " *", "***") + glyph("***", "  *", " **", "", " *");
        assertEquals(expected, a.convertedText.getText().toString());
        TextPaint paint = a.convertedText.getPaint();
        // Split index 2 is the I's second row, four spaces and one emoji. It must measure within
        // one space of three emoji, which shows that two spaces take about one emoji's width.
        assertEquals(paint.measureText(E + E + E), paint.measureText(expected.split("\n")[2]), paint.measureText(" "));

        assertToast("Copied to Clipboard", a.copyButton);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(expected, cm.getPrimaryClip().getItemAt(0).getText().toString());
        a.shareButton.performClick();
        // The chooser's inner SEND intent carries the art and may add more after it, so only its
        // start is checked.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).startsWith(expected));
        a.clearButton.performClick();
        // Clear empties the converted text.
        assertEquals("", a.convertedText.getText().toString());

        // a dollar sign and a backslash in the emoji are put in as they are
        a.emojiInput.setText(E + "$1\\");
        a.sendButton.performClick();
        a.inputText.setText("1");
        a.convertButton.performClick();
        // Each emoji cell holds the whole set string, so the expected art is built by a literal
        // replace as well.
        assertEquals("\n" + glyph(" *", "**", " *", " *", "***").replace(E, E + "$1\\"), a.convertedText.getText().toString());
    }

    @Test
    public void refusesWithoutEmojiSetOrTextOrConversion() {
        GBWTSUP_Texttoemoji a = open();
        // Copy, share and clear each refuse with their own toast when nothing has been converted.
        assertToast("First Convert Something", a.copyButton);
        assertToast("Convert Text To Share", a.shareButton);
        assertToast("Please Convert Text", a.clearButton);
        // Convert without an emoji set asks for one.
        assertToast("Please Set Emoji", a.convertButton);
        assertToast("Please Choose Emoji", a.sendButton);
        a.emojiInput.setText(":)");
        // Text that is not an emoji is refused by send and leaves the container hidden.
        assertToast("Please Choose Emoji", a.sendButton);
        assertEquals(View.GONE, a.emojiContainer.getVisibility());

        a.emojiInput.setText(E);
        a.sendButton.performClick();
        // With an emoji set but no text, convert asks for text.
        assertToast("Enter Text", a.convertButton);
        // a converted letter clears the set emoji, so the next convert asks for it again
        a.inputText.setText("a");
        a.convertButton.performClick();
        assertToast("Please Set Emoji", a.convertButton);
    }
}

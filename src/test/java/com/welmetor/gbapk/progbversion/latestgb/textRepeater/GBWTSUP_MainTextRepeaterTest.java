/*
 * Checks the text repeater. The test taps repeat with only the text filled in and expects a
 * prompt. With a count of 3 it expects the text written three times. It then checks that copy puts
 * that result on the clipboard with a toast, and that share sends the same result as EXTRA_TEXT
 * through the intent shared returns.
 */
package com.welmetor.gbapk.progbversion.latestgb.textRepeater;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.shared;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_MainTextRepeaterTest {

    @Test
    public void repeatsTextThenCopiesAndShares() throws Exception {
        GBWTSUP_MainTextRepeater repeater = open(R.id.RepeatText);
        ((EditText) repeater.findViewById(R.id.edt_repeat_text)).setText("ha ");
        // The count field is still empty here, and that alone must be enough to refuse the repeat.
        repeater.findViewById(R.id.btn_repeat).performClick();
        assertEquals("Please Enter Text And Count", ShadowToast.getTextOfLatestToast());
        ((EditText) repeater.findViewById(R.id.edt_repeat_count)).setText("3");
        repeater.findViewById(R.id.btn_repeat).performClick();
        // The copies are joined with no separator, so "ha " three times keeps its trailing space:
        // "ha ha ha ".
        assertEquals("ha ha ha ", ((TextView) repeater.findViewById(R.id.txt_repeat_result)).getText().toString());

        repeater.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) repeater.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must be the result text, not the typed text.
        assertEquals("ha ha ha ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied To Clipboard", ShadowToast.getTextOfLatestToast());
        repeater.findViewById(R.id.btn_share).performClick();
        assertEquals("ha ha ha ", shared(repeater).getStringExtra(Intent.EXTRA_TEXT));
    }
}

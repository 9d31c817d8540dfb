/*
 * Checks through Robolectric that the quick-reply screen lists ten messages and that each row can
 * send its text to WhatsApp. The test makes WhatsApp present with installWhatsApp, gets the screen
 * from open, reads the third row, taps its send button, and reads the outgoing intent back with
 * shared. The intent must name package com.whatsapp and carry the row's text as EXTRA_TEXT.
 */
package com.welmetor.gbapk.progbversion.latestgb.quickreply;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.installWhatsApp;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.shared;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_QuickReplyActivityTest {

    @Test
    public void listsTenMessagesEachSendableToWhatsApp() throws Exception {
        installWhatsApp();
        GBWTSUP_QuickReplyActivity replies = open(R.id.quickreply);
        RecyclerView list = replies.findViewById(R.id.recycler_view);
        assertEquals(10, list.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position 2 must fall within the rows the list shows on first layout.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Good Night", ((TextView) row.findViewById(R.id.txt_message)).getText().toString());
        row.findViewById(R.id.btn_send_message).performClick();
        Intent sent = shared(replies);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Good Night", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Opens the info screen through its hub tile, with and without a fake com.whatsapp package
 * installed. It checks the version row, the no-data panel and the copy-link button.
 */
package com.welmetor.gbapk.progbversion.latestgb.WhatsappInfo.activity;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.installWhatsApp;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_WhatsAppInfoActivityTest {

    @Test
    public void showsInstalledVersion() throws Exception {
        installWhatsApp();
        GBWTSUP_WhatsAppInfoActivity info = open(R.id.whsinfo);
        RecyclerView list = info.findViewById(R.id.my_recycler_view);
        // Reads the holder the list itself laid out, so setup must already have bound position 0.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Version", ((TextView) row.findViewById(R.id.txt_info_title)).getText().toString());
        assertEquals("2.24.10", ((TextView) row.findViewById(R.id.txt_info_subtitle)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.nodatafound).getVisibility());
    }

    @Test
    public void noDataPanelWithoutWhatsAppAndCopyLink() throws Exception {
        // Without the package, the no-data panel shows and the lllink view is hidden.
        GBWTSUP_WhatsAppInfoActivity info = open(R.id.whsinfo);
        assertEquals(View.VISIBLE, info.findViewById(R.id.nodatafound).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.lllink).getVisibility());
        // The download button copies the download link and confirms with a toast.
        info.findViewById(R.id.download).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.whatsapp.com/android/", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Copied To Clipboard", ShadowToast.getTextOfLatestToast());
    }
}

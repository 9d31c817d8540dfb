/*
 * Checks the hub screen and two of the screens it opens. Every tile starts the activity whose
 * simple class name sits at the same index in screens, and back finishes the hub. The
 * blank-message and chatting screens pass their text to the com.whatsapp package through a
 * chooser. The last test covers the refusals for empty input and for a missing package.
 */
package com.welmetor.gbapk.progbversion.latestgb.activity;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.installWhatsApp;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_MainActivityTest {

    @Test
    public void hubTilesOpenTheirScreensAndBackLeaves() {
        GBWTSUP_MainActivity hub = Robolectric.buildActivity(GBWTSUP_MainActivity.class).setup().get();
        // tiles and screens are parallel arrays, so a new tile needs its screen at the same index.
        int[] tiles = {R.id.StatusSaver, R.id.directChat, R.id.quickreply, R.id.blankmsg, R.id.chetting, R.id.Textemoji,
                R.id.RepeatText, R.id.caption, R.id.whsinfo, R.id.search, R.id.ascifaces, R.id.stylishfont};
        String[] screens = {"GBWTSUP_StatusSaver_MainActivity", "GBWTSUP_ChatDirect", "GBWTSUP_QuickReplyActivity",
                "GBWTSUP_BlankMessActivity", "GBWTSUP_ChattingActivity", "GBWTSUP_Texttoemoji", "GBWTSUP_MainTextRepeater",
                "GBWTSUP_Captionitem", "GBWTSUP_WhatsAppInfoActivity", "GBWTSUP_MainActivity_Searchnumber",
                "GBWTSUP_AsciiFacesMainActivity", "GBWTSUP_BaseActivity"};
        for (int i = 0; i < tiles.length; i++) {
            hub.findViewById(tiles[i]).performClick();
            // Each click's intent is popped, so the next check sees only the next tile's start.
            // The leading dot makes endsWith match the whole simple class name.
            assertTrue(shadowOf(hub).getNextStartedActivity().getComponent().getClassName().endsWith("." + screens[i]));
        }
        // ivback finishes the hub instead of starting a screen.
        hub.findViewById(R.id.ivback).performClick();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void blankMessageSharesInvisibleTextToWhatsApp() throws Exception {
        installWhatsApp();
        Activity blank = open(R.id.blankmsg);
        // Sends without typing anything.
        blank.findViewById(R.id.btn_send).performClick();
        Intent sent = shared(blank);
        assertEquals("com.whatsapp", sent.getPackage());
        // The shared text is a fixed run of three copies of one character.
        assertEquals("\u2063\u2063\u2063", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chattingSharesTypedTextToWhatsApp() throws Exception {
        installWhatsApp();
        Activity chat = open(R.id.chetting);
        ((EditText) chat.findViewById(R.id.edt_input)).setText("See you at 5");
        // The typed text is shared exactly as entered.
        chat.findViewById(R.id.btn_send).performClick();
        Intent sent = shared(chat);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("See you at 5", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chattingRefusesEmptyTextAndMissingWhatsApp() throws Exception {
        Activity chat = open(R.id.chetting);
        // The empty-text check comes first, so this click reports it even though the package is
        // missing.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.edt_input)).setText("Hi");
        chat.findViewById(R.id.btn_send).performClick();
        // With text but no installed package, only a toast is shown.
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
        // Neither refusal started any activity, chooser included.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}

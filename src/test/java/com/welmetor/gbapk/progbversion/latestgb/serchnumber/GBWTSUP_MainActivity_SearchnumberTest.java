/*
 * Checks the number-search screen, which turns a typed or copied phone number into a WhatsApp chat
 * link. The first test types a number and checks the started intent. The second test covers the
 * empty field, a tap on the field that fills the country picker and the number from the clipboard,
 * and an open counter kept in the activity's preferences. The expected digits show the rules the
 * screen keeps: dashes, spaces and brackets are dropped, and the dial code comes first.
 */
package com.welmetor.gbapk.progbversion.latestgb.serchnumber;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.installWhatsApp;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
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
public class GBWTSUP_MainActivity_SearchnumberTest {

    @Test
    public void opensWhatsAppChatForCodeAndNumber() throws Exception {
        installWhatsApp();
        GBWTSUP_MainActivity_Searchnumber search = open(R.id.search);
        ((EditText) search.findViewById(R.id.phoneNo)).setText("201-555-0123");
        search.findViewById(R.id.openWhatsapp).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals("com.whatsapp", intent.getPackage());
        // "201-555-0123" loses its dashes and gets 1 put ahead of it, so the picker's starting
        // code must be +1.
        assertEquals("https://api.whatsapp.com/send?phone=12015550123", intent.getDataString());
    }

    @Test
    public void emptyFieldClipboardDigitsAndCounter() throws Exception {
        GBWTSUP_MainActivity_Searchnumber search = open(R.id.search);
        EditText field = search.findViewById(R.id.phoneNo);
        search.findViewById(R.id.openWhatsapp).performClick();
        // Runs before installWhatsApp, so the empty-field check has to come before any lookup of
        // WhatsApp.
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());

        // Nothing has been copied yet, so this tap finds no number on the clipboard.
        field.performClick();
        assertEquals("Does Not Contain a Phone Number", ShadowToast.getTextOfLatestToast());
        installWhatsApp();
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        TextView picker = search.findViewById(R.id.countryCodePickerView);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "Call me: +91 98123-45678"));
        field.performClick();
        // The "+91" in the copied text picks India and is cut from the number, and the dash inside
        // 98123-45678 is dropped.
        assertEquals("IN +91 9812345678", picker.getText() + " " + field.getText());
        search.findViewById(R.id.openWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919812345678", shadowOf(search).getNextStartedActivity().getDataString());
        // A leading 8 with no plus is read as a trunk prefix and replaced by +7, leaving the ten
        // digits 9123456789.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "8 912 345 67 89"));
        field.performClick();
        assertEquals("RU +7 9123456789", picker.getText() + " " + field.getText());
        // This number has the same leading 8 but gives KZ rather than RU, so the country is told
        // apart by the digits after the prefix, not by the dial code alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "8 (701) 234-56-78"));
        field.performClick();
        assertEquals("KZ +7 7012345678", picker.getText() + " " + field.getText());

        // getPreferences(0) is the file named for the activity class, so a second instance of the
        // screen reads the same "counter". It is 1 after one open and 2 after the open on the next
        // line.
        assertEquals(1, search.getPreferences(0).getInt("counter", 0));
        assertEquals(2, ((GBWTSUP_MainActivity_Searchnumber) open(R.id.search)).getPreferences(0).getInt("counter", 0));
    }
}

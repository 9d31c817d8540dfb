/*
 * Checks the direct-chat screen. A number and a message become a send link for the com.whatsapp
 * package, prefixed with the calling code of the network country. Each invalid input stops with
 * its own toast. send fills both fields and taps go.
 */
package com.welmetor.gbapk.progbversion.latestgb.directChat;

import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.installWhatsApp;
import static com.welmetor.gbapk.progbversion.latestgb.activity.HubStart.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.welmetor.gbapk.progbversion.latestgb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GBWTSUP_ChatDirectTest {

    private void send(GBWTSUP_ChatDirect chat, String number, String message) {
        ((EditText) chat.findViewById(R.id.input_text)).setText(number);
        ((EditText) chat.findViewById(R.id.msg)).setText(message);
        chat.findViewById(R.id.go).performClick();
    }

    @Test
    public void sendsMessageToNumberWithTheNetworkCountryCode() throws Exception {
        installWhatsApp();
        // The network country in gives the 91 prefix seen in the expected link.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkCountryIso("in");
        GBWTSUP_ChatDirect chat = open(R.id.directChat);
        send(chat, "9876543210", "Hi & bye");
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        // The message is URL-encoded: each space becomes %20 rather than +, and & becomes %26 so
        // it cannot end the text parameter.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210&text=Hi%20%26%20bye", intent.getDataString());
    }

    @Test
    public void refusals() throws Exception {
        GBWTSUP_ChatDirect chat = open(R.id.directChat);
        // The checks run in order: message, empty number, number length, and then the installed
        // package.
        send(chat, "9876543210", "");
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast());
        send(chat, "", "Hi");
        assertEquals(chat.getString(R.string.message_number_empty), ShadowToast.getTextOfLatestToast());
        // Six digits fails the number check, while seven gets past it to the package check.
        send(chat, "123456", "Hi");
        assertEquals(chat.getString(R.string.message_number_error), ShadowToast.getTextOfLatestToast());
        send(chat, "1234567", "Hi");
        assertEquals("WhatsApp Not Installed", ShadowToast.getTextOfLatestToast());
        // None of the refusals started an activity.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}

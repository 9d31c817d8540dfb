/*
 * Application subclass that, when the app process starts, stores the system clipboard service in a
 * public static field that other classes can read.
 */
package com.welmetor.gbapk.progbversion.latestgb.StylishFont.customs;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

public class GBWTSUP_FontsApplication extends Application {

    public static ClipboardManager myClipboard1;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process in onCreate; it stays null only if read before this runs.
        myClipboard1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }
}

package com.welmetor.gbapk.progbversion.latestgb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test help: reach a screen through its hub tile, fake WhatsApp, read what was shared. */
public class HubStart {

    /** Builds the hub, taps the tile and starts the screen the tap asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(int tile) throws Exception {
        Activity hub = Robolectric.buildActivity(GBWTSUP_MainActivity.class).setup().get();
        hub.findViewById(tile).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Installs com.whatsapp 2.24.10 with an activity that opens https links. */
    public static void installWhatsApp() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.whatsapp";
        info.versionName = "2.24.10";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.whatsapp";
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(main, filter);
    }

    /** The intent inside the "Share with" chooser the screen started last. */
    public static Intent shared(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}

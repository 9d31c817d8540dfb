/*
 * Robolectric tests for the splash, exit and thank-you screens. Helpers write more-apps lists into
 * the "ad_pref" shared preferences, register fake installed packages, and broadcast a connectivity
 * change and drain the main looper so the screens react. They also lay out RecyclerViews so that
 * their children exist. Each test builds activities, clicks views and checks the next started
 * intent, dialog texts, drawables and toasts. Tests that change static AppConfig fields put them
 * back in finally blocks so later tests start from the same values.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen1;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.Extra.ExtraScreen3;
import com.welmetor.gbapk.progbversion.latestgb.activity.GBWTSUP_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ads.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashExitTest {
    /**
     * The same application the built activities run in, so preferences and packages written
     * through it are visible to them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Stores a more-apps JSON array under key; each entry "pkg" or "pkg|name". */
    private void apps(String key, String... entries) {
        // E.g. apps(key, "a.one") stores one object with app_name "App a.one", app_packageName
        // "a.one", an empty logo and status "1"; "x|Name" would use Name instead.
        StringBuilder json = new StringBuilder("[");
        for (String e : entries) {
            // The pipe is a regex metacharacter, hence the escape.
            String[] p = e.split("\\|");
            // Comma only before the second and later objects: the length is 1 while the buffer
            // holds just the opening bracket.
            json.append(json.length() > 1 ? "," : "").append("{\"app_id\":\"1\",\"app_name\":\"")
                    .append(p.length > 1 ? p[1] : "App " + p[0]).append("\",\"app_packageName\":\"").append(p[0])
                    .append("\",\"app_logo\":\"\",\"app_status\":\"1\"}");
        }
        // commit rather than apply, so the value is written before the next activity is built.
        app.getSharedPreferences("ad_pref", 0).edit().putString(key, json + "]").commit();
    }

    private void connectivityChanged() {
        // Robolectric queues broadcast delivery on the main looper; idle() runs the receivers
        // before the asserts.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(getMainLooper()).idle();
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // A shadow package-manager entry, enough for getPackageInfo to find the package.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static String nextScreen(Activity a) {
        // Throws if nothing was started, which fails the test.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static View child(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // A RecyclerView creates no children until it is measured and laid out; 1000 by 1000
        // pixels leaves room for the first cells.
        rv.measure(1000, 1000);
        rv.layout(0, 0, 1000, 1000);
        return rv.getChildAt(i);
    }

    private static int imageOf(Activity a, int id) {
        // The resource id the ImageView's drawable was created from.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void firstSplashShowsAppGridAndStartsSecondSplash() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        apps("MORE_APP_SPLASH", "a.one", "https://birdcalls.example.org/app");
        S_FirstSplashActivity a = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        connectivityChanged();

        assertEquals(View.VISIBLE, a.findViewById(R.id.llApplist).getVisibility());
        View cell = child(a, R.id.rvApplist, 0);
        assertEquals("App a.one", ((TextView) cell.findViewById(R.id.tv_item_name)).getText().toString());
        cell.performClick();
        assertEquals("market://details?id=a.one", shadowOf(a).getNextStartedActivity().getDataString());
        child(a, R.id.rvApplist, 1).performClick();
        assertEquals("https://birdcalls.example.org/app", shadowOf(a).getNextStartedActivity().getDataString());

        a.findViewById(R.id.iv_getstart).performClick();
        assertEquals(S_SecondSplashActivity.class.getName(), nextScreen(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void secondSplashStartsHubOffersAnAppAndGoesBackToExit() {
        apps("MORE_APP_SPLASH", "c.one");
        S_SecondSplashActivity s = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
        connectivityChanged();
        assertEquals(View.GONE, s.findViewById(R.id.pb_loading).getVisibility());

        s.findViewById(R.id.iv_start).performClick();
        assertEquals(GBWTSUP_MainActivity.class.getName(), nextScreen(s));

        s.findViewById(R.id.iv_more).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("App c.one", ((TextView) d.findViewById(R.id.tv_dialog_app_name)).getText().toString());
        TextView download = d.findViewById(R.id.btn_dialog_download);
        assertEquals("Install Now!", download.getText().toString());
        download.performClick();
        assertEquals("market://details?id=c.one", shadowOf(s).getNextStartedActivity().getDataString());
        d.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(d.isShowing());

        s.findViewById(R.id.iv_share).performClick();
        // The chooser wraps the real share intent in EXTRA_INTENT.
        Intent share = shadowOf(s).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + app.getPackageName()));
        s.findViewById(R.id.iv_privacy).performClick();
        assertEquals(S_WebActivity.class.getName(), nextScreen(s));
        s.findViewById(R.id.iv_rate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());

        s.onBackPressed();
        org.robolectric.shadows.ShadowActivity.IntentForResult exit = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(S_ExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(3, exit.requestCode);
    }

    @Test
    public void exitScreenListsOtherAppsOffersFirstMissingAndThanks() {
        apps("MORE_APP_EXIT", app.getPackageName(), "b.one", "b.two");
        install("b.one");
        S_ExitActivity e = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        connectivityChanged();
        assertEquals(2, ((RecyclerView) e.findViewById(R.id.rvApplist)).getAdapter().getItemCount());

        e.findViewById(R.id.btn_exit).performClick();
        assertTrue(e.exitDialog.isShowing());
        assertEquals("App b.two", ((TextView) e.exitDialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Install Now", ((TextView) e.exitDialog.findViewById(R.id.btn_install)).getText().toString());

        e.exitDialog.findViewById(R.id.cancel_rate).performClick();
        Intent thanks = shadowOf(e).getNextStartedActivity();
        assertEquals(S_ThankyouActivity.class.getName(), thanks.getComponent().getClassName());
        assertTrue(e.isFinishing());
        Activity t = Robolectric.buildActivity(S_ThankyouActivity.class, thanks).setup().get();
        // idleFor advances the paused main looper's clock by 3 seconds, running delayed posts that
        // fall due by then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(t.isFinishing());
    }

    @Test
    public void deniedStoragePermissionClosesFirstSplash() {
        S_FirstSplashActivity a = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] both = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // 0 is PERMISSION_GRANTED.
        a.onRequestPermissionsResult(111, both, new int[]{0, 0});
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(111, both, new int[]{0, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Permissions."));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyListShowsNoDataAndOfflineShowsNoInternet() {
        apps("MORE_APP_SPLASH");
        apps("MORE_APP_EXIT", "d.one");
        S_FirstSplashActivity a = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
        S_ExitActivity e = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        connectivityChanged();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_internet).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.llApplist).getVisibility());
        assertEquals(R.drawable.s_img_no_data, imageOf(a, R.id.nodata_found_image));

        // A null active network is what S_NetworkUtils reports as offline and unavailable.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        connectivityChanged();
        assertEquals(R.drawable.s_img_no_internet, imageOf(a, R.id.nodata_found_image));
        assertEquals(R.drawable.s_img_no_internet, imageOf(e, R.id.s_img_no_data));
        assertEquals(View.GONE, e.findViewById(R.id.rvApplist).getVisibility());
        a.findViewById(R.id.iv_refresh).performClick();
        assertEquals("No Internet Connection Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitListParsingStopsAtBadEntryAndOffersWebLinks() {
        S_ExitActivity e = Robolectric.buildActivity(S_ExitActivity.class).setup().get();
        app.getSharedPreferences("ad_pref", 0).edit().putString("MORE_APP_EXIT", "not json").commit();
        // Called directly, so no broadcast is needed to reload.
        e.loadApps();
        assertEquals(0, e.apps.size());
        assertEquals(R.drawable.s_img_no_data, imageOf(e, R.id.s_img_no_data));

        app.getSharedPreferences("ad_pref", 0).edit().putString("MORE_APP_EXIT",
                "[{\"app_id\":\"1\",\"app_name\":\"Web,https://w.example/p\",\"app_packageName\":\"w.one\","
                        + "\"app_logo\":\"\",\"app_status\":\"1\"},{\"app_id\":\"2\",\"app_name\":\"No logo\"},"
                        + "{\"app_id\":\"3\",\"app_name\":\"x\",\"app_packageName\":\"x.one\",\"app_logo\":\"\",\"app_status\":\"1\"}]")
                .commit();
        e.loadApps();
        assertEquals(1, e.apps.size());
        e.findViewById(R.id.btn_exit).performClick();
        TextView install = e.exitDialog.findViewById(R.id.btn_install);
        assertEquals("Visit Now", install.getText().toString());
        install.performClick();
        assertEquals("https://w.example/p", shadowOf(e).getNextStartedActivity().getDataString());
    }

    @Test
    public void alternateAdModeWithTwoPlatformsStillMovesOn() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        app.getSharedPreferences("ad_pref", 0).edit().putInt("app_howShowAdInterstitial", 1)
                .putString("app_alernateAdShowInterstitial", "Admob,Facebookaudiencenetwork").commit();
        AppConfig.adStatus = 1;
        AppConfig.adType = 1;
        try {
            S_FirstSplashActivity a = Robolectric.buildActivity(S_FirstSplashActivity.class).setup().get();
            a.findViewById(R.id.iv_getstart).performClick();
            assertEquals(S_SecondSplashActivity.class.getName(), nextScreen(a));
            S_SecondSplashActivity s = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
            s.onBackPressed();
            assertEquals(S_ExitActivity.class.getName(), shadowOf(s).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            // Restored to 0 even when an assert fails, so the other tests see the same values.
            AppConfig.adStatus = 0;
            AppConfig.adType = 0;
        }
    }

    @Test
    public void secondSplashRules() {
        apps("MORE_APP_SPLASH", "https://s.example|Site/Visit");
        AppConfig.screen1Enabled = "1";
        AppConfig.screen3Enabled = "1";
        AppConfig.backAdEnabled = "0";
        try {
            S_SecondSplashActivity s = Robolectric.buildActivity(S_SecondSplashActivity.class).setup().get();
            s.findViewById(R.id.iv_start).performClick();
            assertEquals(ExtraScreen1.class.getName(), nextScreen(s));
            ExtraScreen1 x = Robolectric.buildActivity(ExtraScreen1.class).setup().get();
            x.findViewById(R.id.btn_next).performClick();
            assertEquals(ExtraScreen3.class.getName(), nextScreen(x));
            ExtraScreen3 y = Robolectric.buildActivity(ExtraScreen3.class).setup().get();
            y.findViewById(R.id.btn_next).performClick();
            assertEquals(GBWTSUP_MainActivity.class.getName(), nextScreen(y));

            connectivityChanged();
            s.findViewById(R.id.iv_more).performClick();
            TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_download);
            assertEquals("Visit!", download.getText().toString());
            download.performClick();
            assertEquals("https://s.example", shadowOf(s).getNextStartedActivity().getDataString());

            s.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            assertFalse(s.isFinishing());
            s.onBackPressed();
            assertTrue(s.isFinishing());
        } finally {
            // Restored in finally so a failed assert does not change later tests.
            AppConfig.screen1Enabled = "0";
            AppConfig.screen3Enabled = "0";
            AppConfig.backAdEnabled = "1";
        }
    }
}

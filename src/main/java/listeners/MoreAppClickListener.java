/*
 * Download button handler for the more-apps dialog, acting on the first item of the list it is
 * given. A package name containing "http" is opened as a web address, an item not marked installed
 * opens its store page, and an installed one is launched. A missing browser or store handler ends
 * in a toast instead of a crash.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import ads.MoreAppItem;
import util.S_NetworkUtils;

/**
 * The more-apps dialog's button: visits, installs or opens the app the dialog shows (the first
 * entry), as its label says.
 */
public class MoreAppClickListener implements View.OnClickListener {
    public Activity activity;
    public ArrayList<MoreAppItem> apps;

    public MoreAppClickListener(Activity activity, ArrayList<MoreAppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public void onClick(View v) {
        // Needs a non-empty list; entries after the first are never used here.
        MoreAppItem item = apps.get(0);
        Intent intent;
        if (item.packageName.contains("http")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.packageName));
        } else if (!item.installed) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(S_NetworkUtils.getMarketUrl(item.packageName)));
        } else {
            intent = activity.getPackageManager().getLaunchIntentForPackage(item.packageName);
            // An installed package with no launch intent makes the tap do nothing.
            if (intent == null) {
                return;
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}

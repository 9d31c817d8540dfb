/*
 * Reloads the app-list screen of the activity that created it whenever a broadcast arrives. The
 * activity passes itself to the constructor, registers the receiver in onResume and unregisters it
 * in onPause. onReceive then branches on the type of that stored activity: the first-splash and
 * exit screens reload through their own loadApps, and the second-splash grid is filled directly
 * here.
 */
package com.welmetor.gbapk.progbversion.latestgb.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import android.content.BroadcastReceiver;

import com.welmetor.gbapk.progbversion.latestgb.R;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities.S_ExitActivity;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities.S_FirstSplashActivity;
import com.welmetor.gbapk.progbversion.latestgb.SplashExit.activities.S_SecondSplashActivity;

import java.util.ArrayList;
import java.util.Collections;

import ads.AppConfig;
import ads.MoreAppItem;

import y2.AppListAdapter;

public class S_NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Set only by the one-argument constructor. onReceive goes by this field, not by the context
     * passed with the broadcast.
     */
    public Context context;

    public S_NetworkChangeReceiver(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so every instanceof test in onReceive fails and a broadcast does
     * nothing.
     */
    public S_NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.context instanceof S_FirstSplashActivity) {
            ((S_FirstSplashActivity) this.context).loadApps();
        } else if (this.context instanceof S_SecondSplashActivity) {
            // The second splash has no loadApps here, so its list is fetched, stored in the
            // activity's moreApps field and bound to the grid in place.
            S_SecondSplashActivity activity = (S_SecondSplashActivity) this.context;
            ArrayList<MoreAppItem> list = AppConfig.getInstance(activity).getMoreApps();
            activity.moreApps = list;
            // list is the same object as activity.moreApps, so shuffling it also reorders the screen's
            // list.
            Collections.shuffle(list);
            // The progress bar is hidden in both branches. An empty list leaves the grid's earlier
            // adapter, if any, in place.
            if (list.size() > 0) {
                activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
                activity.adapter = new AppListAdapter(activity, R.layout.s_applist_item_1, list);
                activity.splashAppsList.setAdapter(activity.adapter);
            } else {
                activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
            }
        } else if (this.context instanceof S_ExitActivity) {
            ((S_ExitActivity) this.context).loadApps();
        }

    }
}

/*
 * RecyclerView adapter listing other apps with a layout id chosen by the caller, so the same code
 * serves a grid cell or a row. Each bind splits appName on commas: the first part is the shown
 * name, and the second, if there is one, is a fallback web address. A tap picks its target in this
 * order: a package name containing "http" as a web address, the launch intent of an installed
 * package, then the fallback address or the store page.
 */
package y2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welmetor.gbapk.progbversion.latestgb.R;

import java.util.ArrayList;

import ads.MoreAppItem;
import util.S_NetworkUtils;

/**
 * Grid or row of other apps: icon and name; a tap opens a package that is a web link as it is, the
 * app when installed, else its web link (an appName of the form "Title,url") or its store page.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    public Context context;
    public int layoutId;
    public ArrayList<MoreAppItem> apps;

    public AppListAdapter(Context context, int layoutId, ArrayList<MoreAppItem> apps) {
        this.context = context;
        this.layoutId = layoutId;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MoreAppItem item = apps.get(position);
        // E.g. "Title,url" shows Title and keeps url for the tap, while a plain name gives one
        // part and the store-page fallback.
        final String[] nameParts = item.appName.split(",");
        holder.name.setText(nameParts[0]);
        holder.name.setSelected(true);
        // The launcher icon stands in until the logo loads.
        Glide.with(context).load(item.logoUrl).apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = item.packageName.contains("http") ? new Intent(Intent.ACTION_VIEW, Uri.parse(item.packageName))
                        : context.getPackageManager().getLaunchIntentForPackage(item.packageName);
                // Reached when the package is neither a web address nor launchable. Parts after
                // the second comma are ignored.
                if (intent == null) {
                    String url = nameParts.length > 1 ? nameParts[1] : S_NetworkUtils.getMarketUrl(item.packageName);
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                }
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_item_name);
        }
    }
}

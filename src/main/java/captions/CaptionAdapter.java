/*
 * Supplies grid cells for caption categories from three parallel arrays, where one index gives a
 * category's name, icon resource and count text. getCount reads only the captions array, so icons
 * and counts need at least as many entries.
 */
package captions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * Grid cells of the caption categories: icon, name and count.
 */
public class CaptionAdapter extends BaseAdapter {
    private final Context context;
    private final String[] captions;
    private final int[] icons;
    private final String[] counts;

    public CaptionAdapter(Context context, String[] captions, int[] icons, String[] counts) {
        this.context = context;
        this.captions = captions;
        this.icons = icons;
        this.counts = counts;
    }

    @Override
    public int getCount() {
        return captions.length;
    }

    @Override
    public Object getItem(int position) {
        return captions[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the arrays carry no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is kept as it is, and only its three views are refilled below.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.captions_grid_item, parent, false);
        }
        ((ImageView) view.findViewById(R.id.caption_icon)).setImageResource(icons[position]);
        ((TextView) view.findViewById(R.id.caption_name)).setText(captions[position]);
        ((TextView) view.findViewById(R.id.caption_count)).setText(counts[position]);
        return view;
    }
}

/*
 * Binds a list of InfoItem objects to RecyclerView rows inflated from chat_item_info. The
 * ViewHolder looks up the two text views once, and onBindViewHolder fills them from the item at
 * that position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import java.util.ArrayList;

import model.InfoItem;

/**
 * Shows each info item's title and subtitle.
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    /**
     * The constructor stores this reference as given, so later changes to the list appear only
     * once the adapter is notified.
     */
    public ArrayList<InfoItem> items;

    public InfoAdapter(ArrayList<InfoItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).title);
        holder.subtitleText.setText(items.get(position).subtitle);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One info row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;

        /**
         * Finding the views here, once per holder, keeps repeated binds from searching the row
         * again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_info_title);
            subtitleText = itemView.findViewById(R.id.txt_info_subtitle);
        }
    }
}

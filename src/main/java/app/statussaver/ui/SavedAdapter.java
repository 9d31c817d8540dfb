/*
 * Binds saved status items to RecyclerView rows. Videos get a Glide bitmap thumbnail and images a
 * Picasso one, and every bound row gets delete, open and share listeners. The items list is shared
 * with those listeners, and DeleteFileClickListener removes entries from it and calls
 * notifyDataSetChanged. The context field is set when a row is created and is then used by Glide
 * and all the listeners.
 */
package app.statussaver.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

import java.io.File;
import java.util.List;

public class SavedAdapter extends RecyclerView.Adapter {
    public final List<StatusItem> items;
    public Context context;

    public SavedAdapter(List<StatusItem> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder vHolder = (ItemViewHolder) holder;
        StatusItem item = this.items.get(position);

        // playLayout is made visible only for video items whose path ends in .mp4; for other video
        // names this branch does not set its visibility, so a recycled view keeps its previous
        // state.
        if (item.isVideo) {

            // asBitmap makes Glide load a single still image from the video file for the
            // thumbnail.
            Glide.with(this.context).asBitmap().load(item.file).into(vHolder.thumbnail);
            File file = item.file;

            vHolder.fileName.setText(file.getName());
            vHolder.fileName.setSelected(true);
            Log.d("aaaa_1", "onClick: "+file);
            if (file.getAbsolutePath().endsWith(".mp4"))
            {
                vHolder.playLayout.setVisibility(View.VISIBLE);
            }

        } else {
            Picasso.get().load(item.file)
                    .into(vHolder.thumbnail, null);
            File file = item.file;

            vHolder.fileName.setText(file.getName());
            vHolder.fileName.setSelected(true);
            vHolder.playLayout.setVisibility(View.GONE);
        }

        vHolder.deleteButton.setOnClickListener(new ImageWarningClickListener(this,position));
        vHolder.thumbnail.setOnClickListener(new MediaOpenClickListener(this,position));
        vHolder.shareButton.setOnClickListener(new ShareClickListener(this,item));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.gbwtsup_saved, parent, false);
        return new ItemViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

}

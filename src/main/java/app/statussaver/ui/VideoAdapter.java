/*
 * Binds video status items to RecyclerView rows. Each row gets a Glide bitmap thumbnail, the file
 * name, and open, share and save listeners built around this adapter and the row position. The
 * context field is set in onCreateViewHolder and is read by Glide here and by the listeners when
 * they are clicked.
 */
package app.statussaver.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    public final List<StatusItem> items;
    public Context context;

    public VideoAdapter(List<StatusItem> items, LinearLayout linearLayout) {
        this.items = items;
    }




    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder vHolder = (ItemViewHolder) holder;
        final StatusItem item = items.get(position);


        // this.context was set in onCreateViewHolder, which RecyclerView calls before a newly
        // created holder is bound, so it is available here.
        Glide.with(this.context).asBitmap().load(item.file).into(vHolder.thumbnail);

        final File file = new File(item.path);
        vHolder.fileName.setText(file.getName());
        vHolder.fileName.setSelected(true);

        // The open listener reads the path from items at click time, but the name from the File
        // built here from the same item.
        vHolder.thumbnail.setOnClickListener(new VideoOpenClickListener(this,position,file));
        // the second share listener replaces the first one
        vHolder.shareButton.setOnClickListener(new VideoShareClickListener(this,item));
        vHolder.shareButton.setOnClickListener(new VideoShareChooserClickListener(this,item));
        vHolder.saveButton.setOnClickListener(new VideoSaveClickListener(this,position,item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.gbwtsup_video_items, parent, false);
        return new ItemViewHolder(inflate);
    }
}

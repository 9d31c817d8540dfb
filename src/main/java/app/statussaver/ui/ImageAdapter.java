/*
 * Binds image status items to RecyclerView rows. Each row loads its thumbnail through Picasso,
 * shows the file name, and gets open, save and share listeners that hold this adapter and the row
 * position. The context field is set in onCreateViewHolder from the parent view, so listeners can
 * read it only after at least one row has been created.
 */
package app.statussaver.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

import java.io.File;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter {
    public final List<StatusItem> items;
    public Context context;

    public ImageAdapter(List<StatusItem> items, LinearLayout linearLayout) {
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

        Picasso.get().load(item.file)
                .into(vHolder.thumbnail, null);

        final File file = new File(item.path);
        vHolder.fileName.setText(file.getName());
        vHolder.fileName.setSelected(true);

        // Listeners capture the bound position and look the item up again when clicked, so they
        // read whatever sits at that index in items at click time.
        vHolder.thumbnail.setOnClickListener(new ImageOpenClickListener(this,position,file));
        vHolder.saveButton.setOnClickListener(new ImageSaveClickListener(this,position,item));
        vHolder.shareButton.setOnClickListener(new ImageShareClickListener(this,item));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.gbwtsup_item_view, parent, false);
        return new ItemViewHolder(inflate);
    }

}

/*
 * Holds the views of one list row, looked up once by id so the three adapters can bind data
 * without calling findViewById again.
 */
package app.statussaver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each adapter inflates its own layout, so a view absent from that layout would be null.
     * ImageAdapter and VideoAdapter never touch deleteButton or playLayout.
     */
    public ImageView thumbnail, saveButton, shareButton, deleteButton;
    public LinearLayout playLayout;
    public TextView fileName;

    public ItemViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.ivThumbnail);
        saveButton = view.findViewById(R.id.save);
        shareButton = view.findViewById(R.id.share);

        playLayout = view.findViewById(R.id.ll_play);
        deleteButton = view.findViewById(R.id.btn_delete);
        fileName = view.findViewById(R.id.filename);

    }


}

/*
 * Asks for confirmation before a saved status is deleted. A tap builds a full-screen dialog from
 * the warning layout that cannot be cancelled, and fills its title by file extension. It wires the
 * no button to DismissDialogClickListener and the yes button to DeleteFileClickListener, and both
 * of these cancel the same dialog.
 */
package app.statussaver.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import model.StatusItem;

import java.io.File;

public final class ImageWarningClickListener implements View.OnClickListener {
    public final int position;
    public final SavedAdapter adapter;

    public ImageWarningClickListener(SavedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        final StatusItem item = adapter.items.get(position);
        final Dialog dialog = new Dialog(adapter.context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.gbwtsup_warning_dialog);

        final TextView textTitle = dialog.findViewById(R.id.textTitle);
        TextView imgTitle = dialog.findViewById(R.id.imgTitle);
        imgTitle.setSelected(true);
        final Button buttonNo = dialog.findViewById(R.id.buttonNo);
        final Button buttonYes = dialog.findViewById(R.id.buttonYes);
        File file = item.file;
        // Back presses and outside taps do not close the dialog, so it ends only through one of
        // its two buttons.
        dialog.setCancelable(false);
        // Only names ending in .mp4 or .jpg set the texts; any other extension leaves the layout's
        // own text in both views.
        if (file.getAbsolutePath().endsWith(".mp4")) {
            textTitle.setText(R.string.dummy_text1);
            imgTitle.setText(file.getName());
        } else if (file.getAbsolutePath().endsWith(".jpg")) {
            textTitle.setText(R.string.dummy_text);
            imgTitle.setText(file.getName());
        }
        buttonNo.setOnClickListener(new DismissDialogClickListener(adapter, dialog));
        buttonYes.setOnClickListener(new DeleteFileClickListener(adapter, item, position, dialog));
        dialog.show();
    }

}

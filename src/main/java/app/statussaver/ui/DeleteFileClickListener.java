/*
 * Deletes a saved status file from the warning dialog's yes button. On success it drops the item
 * from the SavedAdapter list, updates the shared empty-state view and closes the dialog. If the
 * delete fails, the list and dialog stay as they are and a toast is shown.
 */
package app.statussaver.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import fragments.SavedFragment;
import model.StatusItem;

public class DeleteFileClickListener implements View.OnClickListener {
    public final StatusItem item;
    public final int position;
    public final Dialog dialog;
    public final SavedAdapter adapter;

    public DeleteFileClickListener(SavedAdapter adapter, StatusItem item, int position, Dialog dialog) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (item.file.delete()) {
            // Runs only after File.delete returned true, so the list never loses an entry whose
            // file is still on disk.
            adapter.items.remove(position);
            SavedFragment.emptyLayout.setVisibility(adapter.items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
            dialog.cancel();
        } else {
            Toast.makeText(adapter.context, "Unable To Delete File", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Closes the warning dialog from its no button by cancelling it, leaving the file and the list as
 * they are.
 */
package app.statussaver.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(SavedAdapter adapter, Dialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}

/*
 * Close button handler for a dialog: a tap dismisses the dialog passed to the constructor.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Closes the more-apps dialog.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    public Dialog dialog;

    public CloseDialogClickListener(Activity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

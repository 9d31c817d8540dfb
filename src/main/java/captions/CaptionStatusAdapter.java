/*
 * Lists status strings in rows inflated from captions_status_item. For each row, getView shows the
 * text and wires two buttons. Copy puts the status on the clipboard and shows a toast, and share
 * sends it as plain text through a chooser.
 */
package captions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.welmetor.gbapk.progbversion.latestgb.R;

/**
 * Rows of status lines, each with a copy and a share button.
 */
public class CaptionStatusAdapter extends BaseAdapter {
    private final Context context;
    private final String[] statuses;

    public CaptionStatusAdapter(Context context, String[] statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getCount() {
        return statuses.length;
    }

    @Override
    public Object getItem(int position) {
        return statuses[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // The list may pass back an old row, so everything below is set again for the new
            // position.
            view = LayoutInflater.from(context).inflate(R.layout.captions_status_item, parent, false);
        }
        // This is final so both click listeners capture this position's status. The listeners are
        // replaced on every call, so a reused row never acts on its old text.
        final String status = statuses[position];
        ((TextView) view.findViewById(R.id.caption_status)).setText(status);
        view.findViewById(R.id.caption_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("status", status));
                Toast.makeText(context, "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.caption_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SEND with type text/plain lets any app that accepts shared text appear in
                // the chooser.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, status);
                // the context is the application context, so the chooser needs a new task
                context.startActivity(Intent.createChooser(intent, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        return view;
    }
}

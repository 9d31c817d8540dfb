/*
 * Shows an array of canned messages, one row per entry. Each bind sets the row's text and replaces
 * its send listener, which passes the activity and that message to S_NetworkUtils.shareToWhatsApp.
 */
package e3;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.gbapk.progbversion.latestgb.R;

import util.S_NetworkUtils;

/**
 * Rows of canned messages; tapping a row's send button shares its message to WhatsApp.
 */
public class CannedMessagesAdapter extends RecyclerView.Adapter<CannedMessagesAdapter.ViewHolder> {
    /**
     * The send call receives this activity, not the parent view's context.
     */
    public Activity activity;
    public String[] messages;

    public CannedMessagesAdapter(Activity activity, String[] messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_canned_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The lambda below captures this value, so a tap sends the message last bound to this row,
        // even after the row is recycled.
        String message = messages[position];
        holder.messageText.setText(message);
        holder.sendButton.setOnClickListener(v -> S_NetworkUtils.shareToWhatsApp(activity, message));
    }

    @Override
    public int getItemCount() {
        return messages.length;
    }

    /**
     * One message row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public View sendButton;

        public ViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.txt_message);
            sendButton = itemView.findViewById(R.id.btn_send_message);
        }
    }
}

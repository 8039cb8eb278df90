/*
 * Keeps its own list of messages instead of BaseAdapter's items and chooses each row's layout from
 * who sent the message.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.ItemMessageHolder;

import java.util.List;

/**
 * Shows ChatMessage rows: the user's own messages on one side, the others' (with the sender's name)
 * and the chatbot's replies and loading bubble on the other. A chat room message is the user's own
 * when it comes from the signed-in user; a chatbot message when its row type is 0.
 */
public class ChatAdapter extends BaseAdapter {
    private final List<?> messages;

    public ChatAdapter(Context context, List<?> messages) {
        super(context);
        this.messages = messages;
    }

    @Override
    public int getItemCount() {
        // Counts its own list, not BaseAdapter's items.
        return messages.size();
    }

    // 0 for the user's own message, 1 for any other
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        // A message with no sender is treated as a chatbot message: row type 0 uses the sent
        // layout, and replies and the loading bubble (1 and 2) use the received layout.
        if (message.getFrom() == null) return message.rowType() == 0 ? 0 : 1;
        AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        // When no user is signed in, every chat room message is shown as received.
        return user != null && message.getFrom().equals(user.getUid()) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses the sent layout; every other type uses the received one.
        int layout = viewType == 0 ? R.layout.item_message_sent : R.layout.item_message_received;
        return new ItemMessageHolder(LayoutInflater.from(getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = (ChatMessage) messages.get(position);
        // The sender's name is prefixed only on received messages that carry a name, so chatbot
        // messages are shown as plain text.
        boolean named = message.getName() != null && getItemViewType(position) == 1;
        ((ItemMessageHolder) holder).getTvContent().setText(named ? message.getName() + ": " + message.getContent() : message.getContent());
    }
}

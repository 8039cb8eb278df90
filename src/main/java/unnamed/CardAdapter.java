/*
 * Binds the list of Sentence cards to flash-card rows and passes the button taps to a Listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.FlashCardHolder;

import java.util.List;

/** The flash cards of a lesson: sentence, translation, score, and read/compare/speak buttons. */
public class CardAdapter extends RecyclerView.Adapter<FlashCardHolder> {
    public interface Listener {
        void onCardSelected(Sentence sentence);

        void onSpeechRequested(Sentence sentence);

        void onRecordRequested(Sentence sentence);
    }

    private final Context context;
    /**
     * The caller's list is kept as given, and updateItem writes into it.
     */
    private final List<Sentence> cards;
    private Listener listener;

    public CardAdapter(Context context, List<Sentence> cards) {
        this.context = context;
        this.cards = cards;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the card at that position and rebinds only that row, so the button handlers pick up
     * the new Sentence.
     */
    public void updateItem(int position, Sentence sentence) {
        cards.set(position, sentence);
        notifyItemChanged(position);
    }

    @Override
    public FlashCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlashCardHolder(LayoutInflater.from(context).inflate(R.layout.item_flashcard, parent, false));
    }

    @Override
    public void onBindViewHolder(FlashCardHolder holder, int position) {
        Sentence card = cards.get(position);
        holder.getTvTitle().setText(card.getText());
        holder.getTvDesc().setText(card.getTranslation());
        // The sentence's score is shown as the rating bar's value.
        holder.getArbRating().setRating(card.getScore());
        // Each handler captures the card at bind time and calls the listener directly, so
        // setListener must be called before any tap.
        holder.getIvRead().setOnClickListener(v -> listener.onCardSelected(card));
        holder.getIvSpeak().setOnClickListener(v -> listener.onSpeechRequested(card));
        holder.getIvCompare().setOnClickListener(v -> listener.onRecordRequested(card));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }
}

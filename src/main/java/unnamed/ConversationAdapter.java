/*
 * Binds each dialogue line, a Question from the items list, into a two-sided chat row. The side
 * comes from the parity of the line's id, and the sentence is rebuilt word by word on every bind.
 * setPlayingIndex marks one row and redraws every row, while updateItem redraws only one, such as
 * after a line's textRecord changes. Taps on either speaker image go to one OnRoleClickListener,
 * which may be unset.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.ConversationHolder;

import java.util.List;

/**
 * The lines of a dialogue: odd ids on the left, even ids on the right, each with its words, its
 * meaning and what the learner said; the line being played is marked. Tapping a speaker picks
 * that side as the learner's (1 for the left, 0 for the right).
 */
public class ConversationAdapter extends BaseAdapter {
    public interface OnRoleClickListener {
        /**
         * turn is 1 when the left speaker is tapped and 0 when the right one is.
         */
        void onRoleClick(int turn);
    }

    /**
     * -1 marks no row, since no position equals it.
     */
    private int playingIndex = -1;
    private OnRoleClickListener onRoleClickListener;

    public ConversationAdapter(Context context, List<Object> items) {
        super(context);
        setItems(items);
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
        // Every row is rebound, so the row marked before loses its frame and the new one gains it.
        notifyDataSetChanged();
    }

    public void updateItem(int position) {
        notifyItemChanged(position);
    }

    public void setOnRoleClickListener(OnRoleClickListener onRoleClickListener) {
        this.onRoleClickListener = onRoleClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationHolder row = (ConversationHolder) holder;
        Question question = (Question) getItems().get(position);
        // Java's % keeps the sign. So id 3 gives 1 and goes left, id 4 gives 0 and goes right, and
        // a negative odd id such as -3 gives -1 and goes right.
        boolean left = question.getId() % 2 == 1;
        row.getLlContentLeft().setVisibility(left ? View.VISIBLE : View.GONE);
        // The unused speaker image is INVISIBLE, not GONE, so it keeps its space and the row keeps
        // the same shape on both sides; an invisible view gets no taps.
        row.getIvPersonLeft().setVisibility(left ? View.VISIBLE : View.INVISIBLE);
        row.getLlContentRight().setVisibility(left ? View.GONE : View.VISIBLE);
        row.getIvPersonRight().setVisibility(left ? View.INVISIBLE : View.VISIBLE);
        row.getFlActive().setVisibility(position == playingIndex ? View.VISIBLE : View.GONE);
        row.getSpvLeft().setVisibility(View.GONE);
        row.getSpvRight().setVisibility(View.GONE);
        row.getLlEnLeft().setVisibility(left ? View.VISIBLE : View.GONE);
        row.llEnRight.setVisibility(left ? View.GONE : View.VISIBLE);
        (left ? row.getFlEnLeft() : row.getFlEnRight()).removeAllViews();
        // split(" ") drops trailing empty parts but keeps inner ones, so "Hi  there" gives three
        // views, the middle one holding only a space.
        for (String word : question.getSentence().split(" ")) {
            TextView tvWord = new TextView(getContext());
            tvWord.setText(word + " ");
            tvWord.setTextColor(Color.parseColor("#212121"));
            (left ? row.getFlEnLeft() : row.getFlEnRight()).addView(tvWord);
        }
        (left ? row.getTvMeanLeft() : row.getTvMeanRight()).setText(question.getMean());
        TextView tvRecording = left ? row.getTvRecordingLeft() : row.getTvRecordingRight();
        // With no recording the view is hidden; setText(null) then just leaves it empty.
        tvRecording.setVisibility(question.getTextRecord() == null ? View.GONE : View.VISIBLE);
        tvRecording.setText(question.getTextRecord());
        // The listeners are set again on every bind, replacing those left from the row's earlier
        // line.
        row.getIvPersonLeft().setOnClickListener(v -> {
            if (onRoleClickListener != null) onRoleClickListener.onRoleClick(1);
        });
        row.getIvPersonRight().setOnClickListener(v -> {
            if (onRoleClickListener != null) onRoleClickListener.onRoleClick(0);
        });
    }
}

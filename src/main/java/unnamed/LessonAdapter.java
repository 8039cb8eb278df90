/*
 * Binds one list that can hold Lesson items, LessonItem dialogue lines and NativeAd items. Each
 * item is sent to a layout by its class: view type 2 for lines, and the base class's types for ads
 * and lessons. A lesson row reports taps through BaseAdapter's reportClicks. setSelectedPosition
 * colours one line row and redraws all rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.meldedex.english.R;
import com.meldedex.english.adapter.holder.AdsFbHolder;
import com.meldedex.english.adapter.holder.LessonHolder;
import com.meldedex.english.adapter.holder.MsgHolder;

import java.util.List;

/**
 * Rows of a level's lessons (number, title, Vietnamese name; a tap is reported) or of a dialogue's
 * lines (speaker, English, Vietnamese; the selected line is marked), with native ad rows.
 */
public class LessonAdapter extends BaseAdapter {
    /**
     * -1 selects no row, since no position equals it.
     */
    private int selectedPosition = -1;

    public LessonAdapter(Context context) {
        super(context);
    }

    /** The level only chose the lessons; the rows look the same for every level. */
    public LessonAdapter(Context context, List<Object> items, int level) {
        super(context);
        setItems(items);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound, so the row selected before loses its colour and the new one gains
        // it.
        notifyDataSetChanged();
    }

    // 1 for a native ad, 2 for a dialogue line, 0 for a lesson
    @Override
    public int getItemViewType(int position) {
        // Any other item gets its view type from BaseAdapter's getItemViewType.
        return getItems().get(position) instanceof LessonItem ? 2 : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (viewType == 1) return createAdHolder(parent);
        if (viewType == 2) return new MsgHolder(inflater.inflate(R.layout.item_msg, parent, false));
        return new LessonHolder(inflater.inflate(R.layout.item_lesson_level, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItems().get(position);
        // Binding tells items apart by class rather than by the holder's view type, so each item's
        // class must agree with the type getItemViewType gave it.
        if (item instanceof NativeAd) {
            bindNativeAd((AdsFbHolder) holder, (NativeAd) item);
        } else if (item instanceof LessonItem) {
            LessonItem line = (LessonItem) item;
            MsgHolder row = (MsgHolder) holder;
            row.getTvAvatar().setText(line.getPerson());
            row.getTvEn().setText(line.getEnText());
            row.getTvVi().setText(line.getViText());
            // The background is set on every bind, so a recycled row never keeps an earlier
            // selection colour.
            row.itemView.setBackgroundResource(position == selectedPosition ? R.color.lesson_selected : android.R.color.transparent);
        } else {
            Lesson lesson = (Lesson) item;
            LessonHolder row = (LessonHolder) holder;
            // The number counts every row before it, ads and lines included.
            row.getTvPosition().setText(String.valueOf(position + 1));
            row.getTvTitle().setText(lesson.getTitle());
            row.getTvDesc().setText(lesson.getVi_());
            reportClicks(holder);
        }
    }
}

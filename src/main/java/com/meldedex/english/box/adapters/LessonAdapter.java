/*
 * Binds each Lesson's name, title, progress and playing state to an item_lesson row. The play
 * button and the row tap each go to the listener with the whole list and the row's position.
 */
package com.meldedex.english.box.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldedex.english.R;
import com.meldedex.english.box.adapters.holders.LessonHolder;

import java.util.List;

import unnamed.Lesson;

/** The lesson rows of a category: play button with progress ring, and a tap to study. */
public class LessonAdapter extends RecyclerView.Adapter<LessonHolder> {
    public interface OnItemClickListener {
        void onPlay(List<Lesson> items, int position);

        void onSelect(List<Lesson> items, int position);
    }

    private final Context context;
    private final List<Lesson> lessons;
    private OnItemClickListener listener;

    public LessonAdapter(Context context, List<Lesson> lessons) {
        this.context = context;
        this.lessons = lessons;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the payload and rebinds the whole row, which redraws the play icon and the progress
     * from the Lesson.
     */
    public void notifyItemChanged(int position, Object payload) {
        notifyItemChanged(position);
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(LayoutInflater.from(context).inflate(R.layout.item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, int position) {
        Lesson lesson = lessons.get(position);
        holder.getTvName().setText(lesson.getName());
        holder.getTvDesc().setText(lesson.getTitle());
        holder.getPvProgress().setPercent(lesson.getProgress());
        // The icon follows lesson.isPlaying(), so a caller switches between play and pause by
        // changing that flag and notifying the row.
        holder.getIvPlay().setImageResource(lesson.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
        // The loading spinner is hidden on every bind, so a rebind always clears it.
        holder.getPbLoading().setVisibility(View.GONE);
        // position is captured at bind time, and the listener is called directly, so
        // setOnItemClickListener must be called before rows can be tapped.
        holder.getRlPlay().setOnClickListener(v -> listener.onPlay(lessons, position));
        holder.itemView.setOnClickListener(v -> listener.onSelect(lessons, position));
    }

    @Override
    public int getItemCount() {
        return lessons.size();
    }
}

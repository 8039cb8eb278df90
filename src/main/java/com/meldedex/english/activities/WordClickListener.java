/*
 * Handles a tap on one word tile in WriteActivity's sentence quiz, reading and updating that
 * activity's shared answer state. A correct tap adds the word to the answer line and removes the
 * tile. Once the line matches the target sentence, it advances the quiz. A wrong tap marks the
 * tile and starts WrongAnswerTimer to restore it.
 */
package com.meldedex.english.activities;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meldedex.english.R;

public class WordClickListener implements View.OnClickListener {

    final WriteActivity activity;
    private final String word;
    final TextView view;

    public WordClickListener(WriteActivity activity, String word, TextView view) {
        this.activity = activity;
        this.word = word;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Tiles are compared by text, not by identity, so any tile with the expected word counts,
        // including a distractor tile spelled the same way.
        if (word.equals(activity.answerWords[activity.correctCount])) {
            activity.correctCount++;
            // The answer line is rebuilt from the first correctCount answer words, joined by
            // single spaces.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < activity.correctCount; i++) {
                sb.append(activity.answerWords[i] + " ");
            }
            activity.tvAnswer.setText(sb.toString().trim());

            activity.flAnswer.removeView(view);

            if (activity.direction == 0) {
                // Example: the target 'Tôi là' splits to ['Tôi','là']; after both taps the rebuilt
                // line reads 'Tôi là', it matches, and the quiz moves on.
                if (activity.tvAnswer.getText().toString().trim().equals(activity.currentWord.getViText().trim())) {
                    activity.skipped = false;
                    activity.moveToNextWord();
                }
            } else {
                if (activity.tvAnswer.getText().toString().trim().equals(activity.currentWord.getEnText().trim())) {
                    activity.skipped = false;
                    activity.moveToNextWord();
                }
            }
        } else {
            // Đổi nền trong trường hợp trả lời sai
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setPadding((int) activity.dpToPx(16), (int) activity.dpToPx(8), (int) activity.dpToPx(16), (int) activity.dpToPx(8)); // Set padding
            view.setBackgroundResource(R.drawable.label_bg_wrong);

            new WrongAnswerTimer(this, 800, 200).start();
        }
    }
}

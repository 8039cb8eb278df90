/*
 * Waits the given time, 800 ms when started by WordClickListener, then resets a wrongly tapped
 * tile to the normal size, padding and label_bg background. The ticks do nothing.
 */
package com.meldedex.english.activities;

import android.os.CountDownTimer;
import android.util.TypedValue;

import com.meldedex.english.R;

class WrongAnswerTimer extends CountDownTimer {
    private final WordClickListener listener;

    WrongAnswerTimer(WordClickListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Khôi phục nền của TextView khi timer kết thúc
        listener.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // These are the same values createWordView uses, so the tile looks as it did before the
        // wrong tap.
        listener.view.setPadding((int) listener.activity.dpToPx(16), (int) listener.activity.dpToPx(8), (int) listener.activity.dpToPx(16), (int) listener.activity.dpToPx(8)); // Set padding
        listener.view.setBackgroundResource(R.drawable.label_bg);
    }
}

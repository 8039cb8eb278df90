// Stand-in for gotev android-speech's SpeechProgressView (not served): the view that shows a
// recording in progress, here a plain view.
package net.gotev.speech.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing here; the library's view animates bars.
 */
public class SpeechProgressView extends View {
    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

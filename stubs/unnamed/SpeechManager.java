// Stand-in for the text-to-speech SDK (not served): speaks nothing, and reports start and success
// to its listener, in order, on the main thread.
package unnamed;

import android.content.Context;

public class SpeechManager extends SpeechPlayer {
    public static SpeechManager getInstance(Context context) throws SpeechException {
        return new SpeechManager();
    }
}

// Stand-in for ExoPlayer's SimpleExoPlayer (not served), under the name the app calls. It decodes
// and plays nothing: prepare() reports BUFFERING then READY, each source counts as DURATION_MS long
// on the looper clock while playWhenReady is set, and the end reports ENDED; stop() reports IDLE.
// Like ExoPlayer, a report made while the listeners are being told of another waits until they are.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {
    public static final long DURATION_MS = 30_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PlayerContract.EventListener> listeners = new ArrayList<>();
    private final Runnable end = this::onEnd;
    private final ArrayDeque<Runnable> reports = new ArrayDeque<>();
    private int state = 1;
    private boolean playWhenReady;
    private long position;
    private long startedAt;
    private float volume = 1f;
    private PlaybackSettings settings = new PlaybackSettings(1f);

    public static class Builder {
        public Builder(Context context) {
        }

        public AudioPlayer build() {
            return new AudioPlayer();
        }
    }

    public void addListener(PlayerContract.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayerContract.EventListener listener) {
        listeners.remove(listener);
    }

    /**
     * The source is never read, where ExoPlayer would load it from its data source.
     */
    public void prepare(PlayableSource source) {
        handler.removeCallbacks(end);
        position = 0;
        report(2);
        report(3);
        schedule();
    }

    public void setPlayWhenReady(boolean play) {
        position = getCurrentPosition();
        playWhenReady = play;
        startedAt = SystemClock.uptimeMillis();
        schedule();
        report(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && state == 3;
    }

    public int getPlaybackState() {
        return state;
    }

    public void stop() {
        handler.removeCallbacks(end);
        position = getCurrentPosition();
        report(1);
    }

    public void seekTo(long ms) {
        position = Math.max(0, Math.min(ms, DURATION_MS));
        startedAt = SystemClock.uptimeMillis();
        schedule();
    }

    public long getCurrentPosition() {
        if (!isPlaying()) return position;
        long p = position + (long) ((SystemClock.uptimeMillis() - startedAt) * settings.speed);
        return Math.min(p, DURATION_MS);
    }

    public long getDuration() {
        return DURATION_MS;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackSettings(PlaybackSettings settings) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.settings = settings;
        schedule();
    }

    /**
     * This only cancels the pending end and drops the listeners, so the player still answers calls
     * afterwards; a released ExoPlayer must not be used again.
     */
    public void release() {
        handler.removeCallbacks(end);
        listeners.clear();
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (isPlaying()) handler.postDelayed(end, (long) ((DURATION_MS - position) / settings.speed));
    }

    private void onEnd() {
        position = DURATION_MS;
        report(4);
    }

    private void report(int newState) {
        state = newState;
        boolean play = playWhenReady, telling = !reports.isEmpty();
        reports.add(() -> {
            for (PlayerContract.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(play, newState);
        });
        if (telling) return;
        while (!reports.isEmpty()) {
            reports.peek().run();
            reports.remove();
        }
    }
}

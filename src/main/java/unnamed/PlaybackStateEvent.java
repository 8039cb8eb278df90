/*
 * Carries one player state code, fixed at construction and read through getType.
 */
package unnamed;

import lombok.Getter;

/** SoundService's player state: 1 idle, 2 buffering, 3 ready, 4 ended, 5 error. */
@Getter
public class PlaybackStateEvent {
    private final int type;

    public PlaybackStateEvent(int type) {
        this.type = type;
    }
}

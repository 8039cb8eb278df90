/*
 * Holds one dialogue line with fixed timing and texts; only textRecord can change.
 * ConversationAdapter hides the recording view while textRecord is null, and DataManager builds
 * these lines from sentences.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of a dialogue lesson as its conversation screen shows it: start and end are in tenths of
 * a second of the lesson audio, textRecord is what the learner said for it.
 */
@Getter
public class Question {
    private final int id;
    private final int start;
    private final int end;
    private final String sentence;
    private final String mean;
    @Setter
    private String textRecord;

    public Question(int id, int start, int end, String sentence, String mean) {
        this.id = id;
        this.start = start;
        this.end = end;
        this.sentence = sentence;
        this.mean = mean;
    }
}

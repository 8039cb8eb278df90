/*
 * Adds to CourseDatabase a view of a lesson's sentences as the Question objects that the
 * conversation screen binds.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The course data that the box screens and the dialogue lessons read and write. */
public class DataManager extends CourseDatabase {
    public DataManager(Context context) {
        super(context);
    }

    /** The lines of a lesson, in order, from its sentences. */
    public List<Question> getMessagesFor(int lessonId) {
        List<Question> questions = new ArrayList<>();
        for (Sentence s : getSentences(lessonId)) {
            // The int casts truncate the float times, so 12.7 becomes 12; each new Question starts
            // with no textRecord.
            questions.add(new Question(s.getId(), (int) s.getStartTime(), (int) s.getEndTime(), s.getText(), s.getTranslation()));
        }
        return questions;
    }
}

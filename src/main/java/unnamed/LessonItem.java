/*
 * One dialogue line, immutable and Serializable so it can be passed between screens; LessonAdapter
 * shows person, enText and viText.
 */
package unnamed;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One line of a dialogue lesson: who says it, its texts, and the second at which it ends in the
 * lesson's sound file.
 */
@Getter
@AllArgsConstructor
public class LessonItem implements Serializable {
    private final int id;
    private final int categoryId;
    private final String person;
    private final String viText;
    private final String enText;
    private final String viUnsign;
    private final String enTime;
}

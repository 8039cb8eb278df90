package unnamed;

import lombok.Getter;
import lombok.Setter;

/**
 * One line of a lesson's conversation, as read from tbl_sentence. start and end are in tenths of a
 * second of the lesson audio; fileName names the user's recording of it.
 */
@Getter
@Setter
public class Sentence {
    private int id;
    private int lessonId;
    private String character;
    private float startTime;
    private float endTime;
    private int favorite;
    private int starPhonetic;
    private String phonetic;
    private String text;
    private String translation;
    private String fileName;
    private int score;
}

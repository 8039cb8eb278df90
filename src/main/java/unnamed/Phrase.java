package unnamed;

import lombok.Getter;

/**
 * A phrase of the phrase lists: its Vietnamese and English texts, its sound file and its stars.
 */
@Getter
public class Phrase {
    public String viText;
    public String enText;
    public String mp3File;
    public int star;
}

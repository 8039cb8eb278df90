/*
 * Holds one phrase, fixed at construction and Serializable so it can travel between screens.
 * favorite and star are plain ints that this class does not check.
 */
package unnamed;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A phrase of a category: its texts in both languages, the name of its sound file, the favourite
 * flag and the 0-5 stars of the user's last try at saying it.
 */
@Getter
@AllArgsConstructor
public class Phrase implements Serializable {
    private final int id;
    private final int categoryId;
    private final String viText;
    private final String enText;
    private final String mp3File;
    private final String unSignVi;
    private final int favorite;
    private final int star;
}

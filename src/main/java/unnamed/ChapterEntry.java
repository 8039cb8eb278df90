/*
 * Holds one immutable chapter record; Lombok generates the constructor and getters.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A chapter of the tips book: its id, the id of its parent chapter (-1 at the top), its title and
 * the asset file that holds its text.
 */
@Getter
@AllArgsConstructor
public class ChapterEntry {
    private final int id;
    private final int parent;
    private final String title;
    private final String content;
}

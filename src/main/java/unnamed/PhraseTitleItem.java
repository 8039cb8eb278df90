/*
 * Holds one phrase category's title row, fixed at construction; process and favorite are plain
 * ints that the class does not check.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A phrase category: its id (the phrases' category_id), its titles and the percent of it played.
 */
@Getter
@AllArgsConstructor
public class PhraseTitleItem {
    private final int titleId;
    private final String viTitle;
    private final String enTitle;
    private final int process;
    private final int favorite;
}

/*
 * Holds one dialogue lesson's title row, fixed at construction; LessonCategoryAdapter shows its
 * titles and gives process to the progress bar.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A dialogue lesson: its id (the lines' category_id), its titles and the percent of it learnt.
 */
@Getter
@AllArgsConstructor
public class LessonTitleItem {
    private final int titleId;
    private final String viTitle;
    private final String enTitle;
    private final int process;
    private final int favorite;
}

/*
 * A plain mutable record of one recent-lesson row, with a getter and setter for each field.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

/** A recently studied lesson, keyed "lesson_<id>", kept in tbl_recent. */
@Getter
@Setter
public class RecentItem {
    private String key;
    private int type;
    private String title;
    private String description;
    private int categoryId;
    private int order;
}

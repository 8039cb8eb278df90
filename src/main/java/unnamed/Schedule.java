/*
 * A plain mutable record of one schedule step; StepAdapter shows its title, description and
 * action.
 */
package unnamed;

import lombok.Getter;
import lombok.Setter;

/** One step of a lesson's schedule, as read from tbl_schedule. */
@Getter
@Setter
public class Schedule {
    private int id;
    private String title;
    private String description;
    private String action;
    private int type;
}

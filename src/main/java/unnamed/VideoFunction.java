/*
 * Immutable row data with Lombok getters; VideoCategoryAdapter uses icon as a drawable resource
 * id.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * One row of a list of functions: an id that says what the row opens, its icon, name and
 * description.
 */
@Getter
@AllArgsConstructor
public class VideoFunction {
    private final int functionId;
    private final int icon;
    private final String functionName;
    private final String description;
}

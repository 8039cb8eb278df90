/*
 * Pairs a phrase category's id with the name shown for it.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A topic of phrases: its id is the category_id of its phrases.
 */
@Getter
@AllArgsConstructor
public class Topic {
    private final int id;
    private final String topicName;
}

/*
 * An immutable pair of an idiom and its meaning, both set by the constructor.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * An idiom and its meaning. SentenceAdapter shows it as a Vocabulary row.
 */
@Getter
@AllArgsConstructor
public class IdiomEntry implements Vocabulary {
    private final String enText;
    private final String viText;
}

/*
 * Holds one grammar exercise, fixed at construction. GrammarAdapter shows q as HTML, and
 * GrammarDataSource fills all six fields from JSON keys of the same names.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A grammar exercise: the question and its four answers A-D as HTML, and the index of the right
 * answer (0 = A ... 3 = D).
 */
@Getter
@AllArgsConstructor
public class GrammarQuestion {
    private final String q;
    private final String a;
    private final String b;
    private final String c;
    private final String d;
    private final String an;
}

/*
 * Holds a grammar topic's three values, fixed at construction; GrammarCategoryAdapter tests enText
 * to tell asset topics from database ones.
 */
package unnamed;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A grammar topic: its id, its title, and "GrammarAssets" for a topic whose page is an asset, or
 * the English title for one from the database.
 */
@Getter
@AllArgsConstructor
public class GrammarEntry {
    private final int id;
    private final String viText;
    private final String enText;
}

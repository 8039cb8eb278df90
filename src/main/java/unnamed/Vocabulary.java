package unnamed;

/**
 * A row of SentenceAdapter with a text in each language.
 */
public interface Vocabulary {
    String getViText();

    String getEnText();
}

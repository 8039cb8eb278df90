/*
 * Gives a row's sentence through getEn and its translation through getVi.
 */
package unnamed;

/**
 * A row of SentenceAdapter holding an example sentence and its translation, as HTML.
 */
public interface Translation {
    String getEn();

    String getVi();
}

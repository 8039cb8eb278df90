package unnamed;

/**
 * The grammar tests' name for the translation request URL of TranslationApi.
 */
public class TranslationUrl {
    public static String build(String from, String to, String text) {
        return TranslationApi.translate(from, to, text);
    }
}

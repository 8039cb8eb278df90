/*
 * Builds the query string by concatenation. Only text is URL-encoded, so from and to must already
 * be URL-safe language codes.
 */
package unnamed;

import android.net.Uri;

/**
 * Builds the translation request URL; its answer is a JSON array holding the translation at [0][0][0].
 */
public class TranslationApi {
    public static String translate(String from, String to, String text) {
        return "https://translate.googleapis.com/translate_a/single?client=gtx&sl=" + from + "&tl=" + to
                + "&dt=t&q=" + Uri.encode(text);
    }
}

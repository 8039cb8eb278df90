/*
 * Builds the URL by plain concatenation. Only text goes through Uri.encode, so a space in it
 * becomes %20, while from and to pass through as given.
 */
package unnamed;

import android.net.Uri;

/**
 * Builds the request URL of the grammar tests' word translation; its answer is a JSON object holding
 * the translation at data.translations[0].translatedText.
 */
public class TranslationUrl {
    public static String build(String from, String to, String text) {
        return "https://translation.googleapis.com/language/translate/v2?source=" + from + "&target=" + to
                + "&q=" + Uri.encode(text);
    }
}

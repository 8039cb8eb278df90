/*
 * Parses the exercise file once, in the constructor, into one list. getQuestions hands that list
 * out as it is, so every caller shares the same list and any change to it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The grammar exercises, read from the asset data/test_grammar.json: an array of objects with the
 * keys q, a, b, c, d and an. The list screen and the detail screen read the same list.
 */
public class GrammarDataSource {
    private static final String TAG = GrammarDataSource.class.getSimpleName();

    private final List<GrammarQuestion> questions = new ArrayList<>();

    public GrammarDataSource(Context context) {
        try {
            JSONArray array = new JSONArray(VietnameseUtils.readAssetUtf8(context.getResources(), "data/test_grammar.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // getString throws on a missing key, which ends the loop. The questions added
                // before that stay, so a bad fifth object leaves four questions.
                questions.add(new GrammarQuestion(o.getString("q"), o.getString("a"), o.getString("b"),
                        o.getString("c"), o.getString("d"), o.getString("an")));
            }
        } catch (Exception e) {
            // Any read or parse failure is only logged, so the list can end up short or empty.
            Log.e(TAG, e.toString());
        }
    }

    public List<GrammarQuestion> getQuestions() {
        return questions;
    }
}

package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The grammar exercises, read from the asset data/test_grammar.json: an array of objects with the
 * keys q, a, b, c, d and an. The list screen and the detail screen read the same list, under two
 * names.
 */
public class GrammarDataSource {
    private static final String TAG = GrammarDataSource.class.getSimpleName();

    private final List<GrammarQuestion> questions = new ArrayList<>();

    public GrammarDataSource(Context context) {
        try (InputStream in = context.getAssets().open("data/test_grammar.json")) {
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                questions.add(new GrammarQuestion(o.getString("q"), o.getString("a"), o.getString("b"),
                        o.getString("c"), o.getString("d"), o.getString("an")));
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    public List<GrammarQuestion> getQuestions() {
        return questions;
    }

    public List<GrammarQuestion> getItems() {
        return questions;
    }
}

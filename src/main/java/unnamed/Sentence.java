package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An example sentence from the sentence search, English and Vietnamese.
 */
public class Sentence extends Translation {

    /**
     * Reads sentences[i].fields.en and .vi of the search answer. A null answer, or one that stops
     * early, gives the sentences read so far.
     */
    public static List<Sentence> parseJson2Object(JSONObject json) {
        List<Sentence> list = new ArrayList<>();
        try {
            JSONArray sentences = json.getJSONArray("sentences");
            for (int i = 0; i < sentences.length(); i++) {
                JSONObject fields = sentences.getJSONObject(i).getJSONObject("fields");
                Sentence sentence = new Sentence();
                sentence.setEn(fields.getString("en"));
                sentence.setVi(fields.getString("vi"));
                list.add(sentence);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}

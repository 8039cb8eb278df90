/*
 * One class serves both database sentences and search examples; as a Translation it returns text
 * as English and translation as Vietnamese. Sentences built by parseJson2Object get only text and
 * translation, so their id stays 0 and each has the file name "0".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A sentence and its translation: one line of a lesson's conversation, as read from tbl_sentence,
 * or an example sentence from the sentence search. start and end are in tenths of a second of the
 * lesson audio; its file name, from its id, names the user's recording of it and its score.
 */
@Getter
@Setter
public class Sentence implements Translation {
    private int id;
    private int lessonId;
    private String character;
    private float startTime;
    private float endTime;
    private int favorite;
    private int starPhonetic;
    private String phonetic;
    private String text;
    private String translation;
    private int score;

    public String getFileName() {
        // The file name is the id as text, so id 42 gives "42".
        return String.valueOf(id);
    }

    @Override
    public String getEn() {
        return text;
    }

    @Override
    public String getVi() {
        return translation;
    }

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
                sentence.setText(fields.getString("en"));
                sentence.setTranslation(fields.getString("vi"));
                list.add(sentence);
            }
        } catch (Exception e) {
            // The stack trace is the only sign of a failed parse, since the caller gets a list
            // either way.
            e.printStackTrace();
        }
        return list;
    }
}

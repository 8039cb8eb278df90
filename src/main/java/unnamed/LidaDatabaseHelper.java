/*
 * Reads and updates the lida.sqlite content database. Each list or search method runs one query,
 * walks the cursor row by row, and builds one model object per row, passing chosen text columns
 * through decrypt first. Every query and update method catches any exception and logs or prints
 * it. A query therefore returns whatever rows it built before the failure instead of throwing.
 * onUpgrade adds the process and favorite columns that the two title readers and the progress
 * updaters use.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class LidaDatabaseHelper extends DatabaseHelper {

    /**
     * Log tag for the errors that the Log.e-based readers catch.
     */
    public final String tag;

    public LidaDatabaseHelper(Context context) {
        // Opens lida.sqlite at schema version 2, with no cursor factory.
        super(context, "lida.sqlite", null, 2);
        this.tag = LidaDatabaseHelper.class.getSimpleName();
    }

    /**
     * Base64-decodes the input, then decrypts it with DESede in CBC mode with PKCS5 padding and a
     * fixed 8-byte IV, and returns the plaintext read as UTF-8. The key is rebuilt on every call,
     * which means once per encrypted column per row. Any decoding, key or padding failure
     * propagates as a checked exception to the calling reader.
     */
    public static String decrypt(String strEncrypted) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Base64Decoder base64Decoder = new Base64Decoder();
        byte[] buf = base64Decoder.decode(strEncrypted);
        // 24-byte triple DES key: the last 8 bytes repeat the first 8
        byte[] arrayBytes = Arrays.copyOf(MessageDigest.getInstance("").digest("".getBytes("utf-8")), 24);
        // The loop overwrites slots 16 to 23 with slots 0 to 7, whatever copyOf left there; i is
        // the target index and j the source.
        int i = 16;
        for (int j = 0; j < 8; j++) {
            arrayBytes[i] = arrayBytes[j];
            i += 1;
        }
        SecretKeySpec key = new SecretKeySpec(arrayBytes, "DESede");
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        Cipher decipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        decipher.init(Cipher.DECRYPT_MODE, key, iv);
        // doFinal removes the PKCS5 padding and throws BadPaddingException when the padding does
        // not check out, which ends the caller's row loop.
        return new String(decipher.doFinal(buf), "UTF-8");
    }

    /**
     * Runs the same four ALTER statements whatever oldVersion and newVersion are. It adds process
     * and favorite, each defaulting to 0, to both title tables, so existing rows read 0 for both.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("ALTER TABLE lesson_titles ADD process INTEGER default 0");
        db.execSQL("ALTER TABLE lesson_titles ADD favorite INTEGER default 0");
        db.execSQL("ALTER TABLE phrase_titles ADD process INTEGER default 0");
        db.execSQL("ALTER TABLE phrase_titles ADD favorite INTEGER default 0");
    }

    /**
     * Builds one LessonTitleItem per lesson_titles row in ascending id order. Both text columns
     * are decrypted, and process and favorite are read as plain ints.
     */
    public List<LessonTitleItem> getLessonTitles() {
        List<LessonTitleItem> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM lesson_titles ORDER BY id ASC", null);
            // A row that fails to decrypt throws out of the loop, so the list holds only the rows
            // before it. For example, a failure on the third row returns two items.
            while (rs.moveToNext()) {
                int id = rs.getInt(rs.getColumnIndex(""));
                String viText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("viText")));
                String enText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("enText")));
                int process = rs.getInt(rs.getColumnIndex("process"));
                int favorite = rs.getInt(rs.getColumnIndex("favorite"));
                result.add(new LessonTitleItem(id, viText, enText, process, favorite));
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return result;
    }

    /**
     * Returns the content of the first grammars row with that id, read as stored without decrypt.
     * If no row matches or the query fails, the initial value is returned unchanged.
     */
    public String getGrammarContent(int grammarId) {
        String content = "";
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM grammars WHERE id = " + grammarId, null);
            if (rs.moveToNext()) {
                content = rs.getString(rs.getColumnIndex("content"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Same row walk as getLessonTitles, over grammars, keeping the id and the two decrypted text
     * columns.
     */
    public List<GrammarEntry> getGrammars() {
        List<GrammarEntry> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM grammars ORDER BY id ASC", null);
            while (rs.moveToNext()) {
                int id = rs.getInt(rs.getColumnIndex(""));
                String viText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("viText")));
                String enText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("enText")));
                result.add(new GrammarEntry(id, viText, enText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets star on the phrases row with that id. Both arguments are ints, so they enter the SQL as
     * numeric literals; an id with no row changes nothing.
     */
    public boolean updatePhraseStar(int id, int value) {
        try {
            getWritableDatabase().execSQL("UPDATE phrases SET star = " + value + " where id = " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A categoryId of -1 searches every category, and any other value restricts the search to that
     * category_id. The key is wrapped as %key%, so it matches anywhere in unsign_vi; for example,
     * key "an" matches any value containing "an".
     */
    public List<Phrase> searchPhrases(int categoryId, String key) {
        String str;
        List<Phrase> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs;
            if (categoryId == -1) {
                str = "SELECT * FROM phrases WHERE unsign_vi LIKE ? ORDER BY id ASC";
            } else {
                str = "SELECT * FROM phrases WHERE category_id = " + categoryId + " AND unsign_vi LIKE ? ORDER BY id ASC";
            }
            // the search text is bound as a parameter, not spliced into the SQL
            rs = db.rawQuery(str, new String[]{"%" + key + "%"});
            while (rs.moveToNext()) {
                int id = rs.getInt(rs.getColumnIndex(""));
                int phraseCategoryId = rs.getInt(rs.getColumnIndex("category_id"));
                // In this table only vi_text and mp3_file are decrypted; en_text and unsign_vi are
                // read as stored.
                String viText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("vi_text")));
                String enText = rs.getString(rs.getColumnIndex("en_text"));
                String mp3File = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("mp3_file")));
                String unSignVi = rs.getString(rs.getColumnIndex("unsign_vi"));
                int favorite = rs.getInt(rs.getColumnIndex("favorite"));
                int star = rs.getInt(rs.getColumnIndex("star"));
                result.add(new Phrase(id, phraseCategoryId, viText, enText, mp3File, unSignVi, favorite, star));
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return result;
    }

    /**
     * Same pattern as getLessonTitles over phrase_titles, using the vi_title and en_title columns.
     */
    public List<PhraseTitleItem> getPhraseTitles() {
        List<PhraseTitleItem> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM phrase_titles ORDER BY id ASC", null);
            while (rs.moveToNext()) {
                int id = rs.getInt(rs.getColumnIndex(""));
                String viTitle = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("vi_title")));
                String enTitle = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("en_title")));
                int process = rs.getInt(rs.getColumnIndex("process"));
                int favorite = rs.getInt(rs.getColumnIndex("favorite"));
                result.add(new PhraseTitleItem(id, viTitle, enTitle, process, favorite));
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return result;
    }

    /**
     * Uses the same -1 category rule and %key% matching as searchPhrases, here on
     * lessons.vi_unsign.
     */
    public List<LessonItem> searchLessons(int categoryId, String key) {
        String str;
        List<LessonItem> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs;
            if (categoryId == -1) {
                str = "SELECT * FROM lessons WHERE vi_unsign LIKE ? ORDER BY id ASC";
            } else {
                str = "SELECT * FROM lessons WHERE category_id = " + categoryId + " AND vi_unsign LIKE ? ORDER BY id ASC";
            }

            // the search text is bound as a parameter, not spliced into the SQL
            rs = db.rawQuery(str, new String[]{"%" + key + "%"});
            while (rs.moveToNext()) {
                int id = rs.getInt(rs.getColumnIndex(""));
                String viText = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("viText")));
                String enText = rs.getString(rs.getColumnIndex("enText"));
                String viUnsign = rs.getString(rs.getColumnIndex("vi_unsign"));
                String person = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("person")));
                String endTime = rs.getString(rs.getColumnIndex("endTime"));
                // The category passed on is the categoryId argument, not a column value, so a
                // search with -1 gives every item -1 as its category.
                result.add(new LessonItem(id, categoryId, person, viText, enText, viUnsign, endTime));
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return result;
    }

    /**
     * Stores progress on a phrase_titles row. A failure is only printed, so the caller gets no
     * signal.
     */
    public void updatePhraseProcess(int id, int process) {
        try {
            getWritableDatabase().execSQL("UPDATE phrase_titles SET process = " + process + " where id = " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as updatePhraseProcess, but for lesson_titles.
     */
    public void updateLessonProcess(int id, int process) {
        try {
            getWritableDatabase().execSQL("UPDATE lesson_titles SET process = " + process + " where id = " + id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the idioms table in id order. Neither column is decrypted, and no id is kept.
     */
    public List<IdiomEntry> getPhrases() {
        List<IdiomEntry> result = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM idioms ORDER BY id ASC", null);
            while (rs.moveToNext()) {
                String enText = rs.getString(rs.getColumnIndex("en_text"));
                String viText = rs.getString(rs.getColumnIndex("vi_text"));
                result.add(new IdiomEntry(enText, viText));
            }
        } catch (Exception e) {
            Log.e(tag, e.toString());
        }
        return result;
    }

    /**
     * Lists the videos of one category in id order, decrypting path and both titles. VideoItem
     * receives enTitle before viTitle, the reverse of the order they are read.
     */
    public List<VideoItem> getVideos(int categoryId) {
        List<VideoItem> videos = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor rs = db.rawQuery("SELECT * FROM video WHERE categoryId = " + categoryId + " ORDER BY id ASC", null);
            while (rs.moveToNext()) {
                String path = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("path")));
                String viTitle = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("viTitle")));
                String enTitle = LidaDatabaseHelper.decrypt(rs.getString(rs.getColumnIndex("enTitle")));
                videos.add(new VideoItem(path, enTitle, viTitle));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videos;
    }
}

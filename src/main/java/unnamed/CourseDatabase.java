/*
 * Reads course, category, lesson, schedule and sentence rows from SQLite into model objects, and
 * writes progress, status, scores and recent items back. Lesson names, titles and descriptions,
 * and sentence phonetics and translations, are stored encrypted; the readers pass them through
 * decrypt, which rebuilds a Triple DES key from the three key-part fields on every call. Every
 * method catches any exception, logs it through Logger and calls close() in finally. A reader can
 * therefore return a partial list, and a writer fails without telling its caller. Because decrypt
 * reads the key parts on each call, changing them affects all later lesson and sentence reads.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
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

public class CourseDatabase extends DatabaseHelper {

    /**
     * The three parts are joined in order and hashed to form the decryption key, so changing any
     * of them changes the key for every later lesson and sentence read.
     */
    public String keyPart1 = "";
    public String keyPart2 = "";
    public String keyPart3 = "";

    public CourseDatabase(Context ctx) {
        super(ctx, "", null, 1);
    }

    /**
     * Returns the categories of one course in id order. If a row fails to map, the rows read
     * before it are returned and the error is only logged.
     */
    public List<Category> getCategories(int courseId) {
        List<Category> categories = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from tbl_category where course = " + courseId + " order by id asc", null);
            while (cursor.moveToNext()) {
                Category category = new Category();
                category.setId(cursor.getInt(cursor.getColumnIndex("")));
                category.setName(cursor.getString(cursor.getColumnIndex("name")));
                category.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
                category.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
                category.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                categories.add(category);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
        return categories;
    }

    /**
     * Reverses the storage encoding in four steps: Base64-decodes the text, hashes the UTF-8 bytes
     * of keyPart1 + keyPart2 + keyPart3, forms a 24-byte DESede key from the digest, and decrypts
     * in CBC mode with PKCS5 padding. The plaintext is returned as UTF-8. Any failure, such as bad
     * Base64 or bad padding, is thrown to the caller.
     */
    public final String decrypt(String text) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        int i;
        byte[] textBytes = Base64.decode(text, Base64.DEFAULT);
        byte[] digestOfPassword = MessageDigest.getInstance("").digest((this.keyPart1 + this.keyPart2 + this.keyPart3).getBytes("utf-8"));
        // Arrays.copyOf cuts the digest to 24 bytes, or pads it with zero bytes if it is shorter;
        // bytes 16 to 23 are then overwritten by the loop.
        byte[] keyBytes = Arrays.copyOf(digestOfPassword, 24);
        // the third DESede key reuses the first eight bytes
        int j = 16;
        // With j starting at 16, the pairs copied are 0 to 16, 1 to 17, and so on up to 7 to 23.
        for (i = 0; i < 8; i++) {
            keyBytes[j] = keyBytes[i];
            j++;
        }
        SecretKeySpec key = new SecretKeySpec(keyBytes, "DESede");
        // CBC needs an eight-byte IV to match DESede's 64-bit block; the array here is left
        // zero-filled.
        IvParameterSpec iv = new IvParameterSpec(new byte[8]);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return new String(cipher.doFinal(textBytes), "UTF-8");
    }

    /**
     * Returns the lessons of one level ordered by their order column, decrypting name, title and
     * description for each row. If decrypt fails on row k, the error is logged and only the k-1
     * earlier lessons are returned.
     */
    public List<Lesson> getLessons(int level) {
        List<Lesson> lessons = new ArrayList<>();
        try {
            String query;
            SQLiteDatabase db = getReadableDatabase();
            // Level 5 is a special case that fetches every lesson whose level is not 6, rather
            // than only lessons of level 5.
            if (level == 5) {
                query = "select * from tbl_lesson where level <> 6 order by [order] asc";
            } else {
                // Square brackets quote the order column, whose name is an SQL keyword.
                query = "select * from tbl_lesson where level = " + level + " order by [order] asc";
            }
            Cursor cursor = db.rawQuery(query, null);
            while (cursor.moveToNext()) {
                Lesson lesson = new Lesson();
                lesson.setId(cursor.getInt(cursor.getColumnIndex("")));
                // The level set here is the requested one, not the stored one, so with level 5
                // every returned lesson reports level 5 even if its row holds 1 or 3.
                lesson.setLevel(level);
                lesson.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
                lesson.setName(decrypt(cursor.getString(cursor.getColumnIndex(""))));
                lesson.setTitle(decrypt(cursor.getString(cursor.getColumnIndex("title"))));
                lesson.setDescription(decrypt(cursor.getString(cursor.getColumnIndex(""))));
                lesson.setOrder(cursor.getInt(cursor.getColumnIndex("order")));
                lesson.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
                lesson.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                lesson.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                lessons.add(lesson);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
        return lessons;
    }

    /**
     * Sets one lesson's progress. A missing id updates no row, and a failure is only logged, so
     * the caller cannot tell whether the write happened.
     */
    public void updateLessonProgress(int lessonId, int progress) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("update tbl_lesson set progress = " + progress + " where id = " + lessonId);
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
    }

    /**
     * Returns the schedules of one type in id order; try-with-resources closes the cursor even
     * when mapping throws.
     */
    public List<Schedule> getSchedules(int type) {
        List<Schedule> schedules = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM tbl_schedule where type = " + type + " order by id asc", null)) {
            while (cursor.moveToNext()) {
                Schedule schedule = new Schedule();
                schedule.setId(cursor.getInt(cursor.getColumnIndex("")));
                schedule.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                schedule.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
                schedule.setAction(cursor.getString(cursor.getColumnIndex("action")));
                schedule.setType(type);
                // The test reads back the type assigned from the argument. It keeps all rows for a
                // type of 3 or less and, as long as getType returns what was set, none for a type
                // such as 4.
                if (schedule.getType() <= 3) {
                    schedules.add(schedule);
                }
            }
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
        return schedules;
    }

    /**
     * Stores the starPhonetic flag of one sentence; errors are logged and not reported back.
     */
    public void updateSentenceStarPhonetic(int sentenceId, int status) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            db.execSQL("update tbl_sentence set starPhonetic = " + status + " where id = " + sentenceId);
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
    }

    /**
     * Returns the sentences of one lesson in id order with their start and end times. Phonetic and
     * translation are decrypted, while the sentence text is read as stored.
     */
    public List<Sentence> getSentences(int lessonId) {
        List<Sentence> sentences = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM tbl_sentence where lesson = " + lessonId + " order by id asc", null)) {
            while (cursor.moveToNext()) {
                Sentence sentence = new Sentence();
                sentence.setId(cursor.getInt(cursor.getColumnIndex("")));
                sentence.setLessonId(lessonId);
                sentence.setCharacter(cursor.getString(cursor.getColumnIndex("character")));
                sentence.setStartTime(cursor.getInt(cursor.getColumnIndex("start")));
                sentence.setEndTime(cursor.getInt(cursor.getColumnIndex("end")));
                sentence.setFavorite(cursor.getInt(cursor.getColumnIndex("favorite")));
                sentence.setStarPhonetic(cursor.getInt(cursor.getColumnIndex("starPhonetic")));
                sentence.setPhonetic(decrypt(cursor.getString(cursor.getColumnIndex("phonetic"))));
                sentence.setText(cursor.getString(cursor.getColumnIndex("sentence")));
                sentence.setTranslation(decrypt(cursor.getString(cursor.getColumnIndex(""))));
                sentences.add(sentence);
            }
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
        return sentences;
    }

    /**
     * Returns every course in id order, with the same partial-list behaviour on errors as the
     * other readers.
     */
    public List<Course> getCourses() {
        List<Course> courses = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from tbl_course order by id asc", null);
            while (cursor.moveToNext()) {
                Course course = new Course();
                course.setId(cursor.getInt(cursor.getColumnIndex("")));
                course.setName(cursor.getString(cursor.getColumnIndex("name")));
                course.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
                course.setProgress(cursor.getInt(cursor.getColumnIndex("progress")));
                course.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
                courses.add(course);
            }
            cursor.close();
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
        return courses;
    }

    /**
     * Binds status and id as arguments instead of building them into the SQL text, unlike the
     * progress and starPhonetic updates.
     */
    public void updateLessonStatus(int lessonId, int status) {
        try {
            getWritableDatabase().execSQL("update tbl_lesson set status = ? where id = ?", new Object[]{status, lessonId});
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
    }

    /**
     * Sets the score on every sentence row whose fileName matches; no match leaves the table
     * unchanged.
     */
    public void saveScore(String fileName, int score) {
        try {
            getWritableDatabase().execSQL("update tbl_sentence set score = ? where fileName = ?", new Object[]{score, fileName});
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
    }

    /**
     * Writes a recent item, replacing any row that clashes with it on a unique or primary key. The
     * favorite flag is stored as 1 or 0.
     */
    public void saveRecent(RecentItem item, boolean favorite) {
        try {
            // The column names key, desc and order are bracketed because they are SQL keywords.
            getWritableDatabase().execSQL("insert or replace into tbl_recent ([key], type, title, [desc], categoryId, [order], favorite) values (?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{item.getKey(), item.getType(), item.getTitle(), item.getDescription(), item.getCategoryId(), item.getOrder(), favorite ? 1 : 0});
        } catch (Exception e) {
            Logger.log(e.toString());
        } finally {
            close();
        }
    }
}

/*
 * Makes sure the database file exists before SQLiteOpenHelper opens it. Both open calls first copy
 * the asset into place if no file is there, and only then hand over to the platform helper. The
 * copy is written to a ".part" file and renamed at the end, so a copy cut short never leaves a
 * half-written file under the real name.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of the app's database helpers. The database ships as the asset of the same name and is
 * copied to the databases folder before it is first opened, so no subclass creates tables. The
 * shipped file carries its version, so a subclass's onUpgrade runs only for an older file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String name;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        copyFromAssets();
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        copyFromAssets();
        return super.getWritableDatabase();
    }

    private void copyFromAssets() {
        File file = context.getDatabasePath(name);
        // Once the file exists the asset is never read again, so a newer asset reaches only a
        // fresh install or a cleared data folder.
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the asset, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            Log.e("DatabaseHelper", "No database asset " + name + ": " + e);
            // No partial file is left behind. The open call that follows then finds no file, and
            // SQLiteOpenHelper creates an empty database, since onCreate adds no tables.
            part.delete();
            return;
        }
        part.renameTo(file);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

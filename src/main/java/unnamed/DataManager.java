package unnamed;

import android.content.Context;

/** The course data that the box screens read and write. */
public class DataManager extends CourseDatabase {
    public DataManager(Context context) {
        super(context);
    }
}

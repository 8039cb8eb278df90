// Stand-in for the Firebase Realtime Database's DatabaseReference and Query (not served): a path in
// the in-memory RealtimeDatabase, optionally limited to its last children, whose child listeners are
// added and removed here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final RealtimeDatabase database;
    private final List<String> path;
    private final int limit;

    DatabaseReference(RealtimeDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    public DatabaseReference push() {
        List<String> child = new ArrayList<>(path);
        child.add(database.newKey());
        return new DatabaseReference(database, child, 0);
    }

    /**
     * Returns nothing, where Firebase returns a Task for the write.
     */
    public void setValue(Object value) {
        database.write(path, value);
    }

    public DatabaseReference limitToLast(int limit) {
        return new DatabaseReference(database, path, limit);
    }

    public ChildListener addChildEventListener(ChildListener listener) {
        database.listen(path, limit, listener);
        return listener;
    }

    /** Stops the listener that this path and limit were given. */
    public void removeEventListener(ChildListener listener) {
        database.unlisten(path, limit, listener);
    }
}
